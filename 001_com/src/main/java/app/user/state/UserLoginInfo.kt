/*
 * Holds a nullable user together with a separate logged-in flag.
 */
package app.user.state

import com.pelvotor.lib.base.manager.user.bean.SNUser

class UserLoginInfo(val user: SNUser?, val isLoggedIn: Boolean)
