package rd

import org.greenrobot.eventbus.EventBus

/**
 * Posted when a re-login dialog is closed without a login.
 */
class LoginCancelEvent {
    fun post() {
        EventBus.getDefault().post(this)
    }
}
