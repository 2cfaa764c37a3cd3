/*
 * Base view contract that adds a single hook for setting up user information.
 */
package app.user

import mvp.BaseView

interface UserInfoView : BaseView {
    fun initUserInfo()
}
