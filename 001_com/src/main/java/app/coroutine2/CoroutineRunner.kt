package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.b0_2
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.n1_2
import kotlinx.coroutines.s_2
import rl.h_2

object CoroutineRunner {

    /**
     * Runs [block] at once in the current thread with the completion's context applied,
     * then resumes [completion] with its result or failure unless it suspended.
     */
    @JvmStatic
    fun <R, T> startCoroutineUndispatched(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ) {
        val probedCompletion = h_2.a(completion)
        val value = try {
            val context = completion.context
            // The returned old value is handed back in finally, so it is restored even when the
            // block throws.
            val oldValue = b0_2.c(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, probedCompletion)
            } finally {
                b0_2.a(context, oldValue)
            }
        } catch (e: Throwable) {
            // A synchronous throw fails the completion and returns instead of reaching the caller.
            probedCompletion.resumeWith(Result.failure(e))
            return
        }
        // On suspension the block resumes the completion itself later, so nothing is done here.
        if (value !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            probedCompletion.resumeWith(Result.success(value as T))
        }
    }

    /**
     * Runs [block] at once with this coroutine as its completion and returns its result,
     * or [COROUTINE_SUSPENDED] if the result is not available yet.
     */
    @JvmStatic
    fun <T, R> w_2<T>.runCoroutineUndispatched(
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            // A throw is turned into a result value so it follows the same path as a return.
            s_2(e)
        }

        // Suspension is passed straight up and the result arrives later.
        if (result === COROUTINE_SUSPENDED)
            return COROUTINE_SUSPENDED

        when (val state = this@runCoroutineUndispatched.U(result)) {
            n1_2.b ->
                return COROUTINE_SUSPENDED

            is s_2 ->
                throw state.a
            else ->
                return n1_2.h(state)
        }
    }
}
