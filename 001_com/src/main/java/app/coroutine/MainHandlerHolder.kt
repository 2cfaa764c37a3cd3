/*
 * Creates main-thread Handlers, calling Handler.createAsync reflectively when async is requested,
 * and builds the shared main dispatcher from an async main-looper Handler once, when the object is
 * first used.
 */
package app.coroutine

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerHolder {

    @Volatile
    private var choreographer:Choreographer? = null

    // Handler.createAsync is looked up reflectively
    internal fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            Handler(looper)
        }
    }

    /**
     * runCatching turns any failure in the reflective Handler creation or in building the
     * HandlerContext into null, so callers must handle a missing dispatcher.
     */
    @JvmField
    val mainDispatcher: SafeMainDispatcher? = runCatching {
        HandlerContext(
            createHandler(
                Looper.getMainLooper(),
                true
            )
        )
    }.getOrNull()
}
