/*
 * Both public methods intercept a continuation and dispatch it through resumeCancellableWith,
 * which is imported as b. If starting throws, the exception is reported to the completion first
 * and then rethrown to the caller.
 */
package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith as b

/**
 * Starts coroutines through cancellable dispatch. If starting fails, the completion is
 * resumed with the exception and the exception is rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
object CoroutineStarter {

    @JvmStatic
    fun resumeUnit(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            // The continuation resumed here is not the completion, so a failure is reported to the
            // separate completion passed in.
            continuation.intercepted().b(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    @JvmStatic
    fun <R, T> startCoroutineCancellable(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)? = null
    ) {
        try {
            // createCoroutineUnintercepted wraps block without running it; the body runs only when
            // the intercepted continuation is resumed.
            block.createCoroutineUnintercepted(receiver, completion)
                .intercepted()
                .b(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    /**
     * The completion is resumed before the throw, so it sees the failure even if the caller
     * catches the exception.
     */
    private fun <T> resumeWithException(completion: Continuation<T>, e: Throwable) {
        completion.resumeWith(kotlin.Result.failure(e))
        throw e
    }
}
