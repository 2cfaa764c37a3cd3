package session

import app.account2.UserManager
import app.user.state.UserLogoutEvent
import org.greenrobot.eventbus.EventBus

/**
 * Logout: drops the signed-in user and tells every screen that listens for UserLogoutEvent.
 */
class LoginCancelEvent {
    fun notifyCancelled() {
        UserManager.logout()
        EventBus.getDefault().post(UserLogoutEvent())
    }
}
