package event

import pm.c_2

/**
 * Registers and unregisters on the app's event bus, each only when needed.
 */
object EventBusHelper {
    @JvmStatic
    fun register(subscriber: Any) {
        if (!c_2.getDefault().isRegistered(subscriber)) c_2.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        if (c_2.getDefault().isRegistered(subscriber)) c_2.getDefault().unregister(subscriber)
    }
}
