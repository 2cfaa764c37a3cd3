/*
 * Registers under the CoroutineExceptionHandler key, so a context holding it receives uncaught
 * coroutine exceptions, which handleException drops without logging or rethrowing.
 */
package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this
    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
