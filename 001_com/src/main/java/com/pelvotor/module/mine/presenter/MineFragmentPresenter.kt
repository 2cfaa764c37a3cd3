/*
 * Presenter that connects EventBus events to account handling and to a PlaybackProgressListener
 * view. notifyLogin and notifyLogout post a LoginStateEvent, which onEventAsync receives off the
 * main thread and passes to AccountManager. UserInfoEvent updates reach the view on the main
 * thread. The subscriber methods receive events only while this object is registered with the
 * default EventBus.
 */
package com.pelvotor.module.mine.presenter

import account.AccountManager
import app.playback2.PlaybackProgressListener
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragmentPresenter : BaseHDPresenter<PlaybackProgressListener>() {

    /**
     * ASYNC delivery runs handleLogin or handleLogout on a background thread, never on the
     * poster's thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventAsync(event: AccountManager.LoginStateEvent?) {
        if (event != null) {
            if (event.isLoggedIn()) {
                AccountManager.getInstance().handleLogin()
            } else {
                AccountManager.getInstance().handleLogout()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(info: AccountManager.UserInfoEvent?) {
        if (info != null) {
            // A progress event updates the position, and any other UserInfoEvent is treated as
            // carrying the duration.
            if (info.isProgress()) {
                view?.setProgress(info.progress())
            } else {
                view?.setDuration(info.duration())
            }

        }
    }

    fun notifyLogout() {
        EventBus.getDefault().post(AccountManager.LoginStateEvent(false))
    }

    fun notifyLogin() {
        EventBus.getDefault().post(AccountManager.LoginStateEvent(true))
    }

}
