/*
 * Card-pool view that receives a loaded User, error text, and notice that loading has finished.
 */
package app.user

import cardpool.CardPoolView
import com.pelvotor.lib.base.manager.user.bean.User

interface UserView : CardPoolView {
    fun showUser(user: User)
    fun showError3(message: String)
    fun onUserLoaded()
}
