/*
 * Listens on the event bus between onCreate and onDestroy and asks the view to rebuild its user
 * info when a login event does not report a logged-in user or when a logout event arrives.
 */
package com.pelvotor.module.weibo.home.presenter

import androidx.lifecycle.LifecycleOwner
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.utils.kotlinx.addIfAbsent
import com.pelvotor.lib.base.utils.kotlinx.removeIfPresent
import pm.c_2 as EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.state.UserLoginInfo
import app.user.state.UserLogoutEvent
import app.user.UserInfoView

class WeiboHomePresenter : AbsPresenter<UserInfoView>() {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        EventBus.getDefault().addIfAbsent(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        EventBus.getDefault().removeIfPresent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserLoginInfo?) {
        // A null event, or one whose isLoggedIn is null or false, fails the check against true, so
        // it also rebuilds the user info.
        if (event?.isLoggedIn != true) {
            view.initUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserLogoutEvent?) {
        view.initUserInfo()
    }

}
