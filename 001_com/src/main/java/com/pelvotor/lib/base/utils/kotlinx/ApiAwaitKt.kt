/*
 * Bridges the callback-based ApiManager into coroutines. awaitResponse suspends until the execute
 * callback hands back the finished ApiBase. Cancelling the coroutine asks ApiManager to cancel the
 * same request.
 */
package com.pelvotor.lib.base.utils.kotlinx

import api.request.ApiBase
import api.request.ApiManager

import app.logcore.Logger

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun ApiBase.awaitResponse():ApiBase {
    return suspendCancellableCoroutine {
        ApiManager.getInstance().execute(this@awaitResponse){api->
            it.resume(api)
        }
        // runCatching means a failure inside cancel is only logged and never escapes the
        // cancellation handler.
        it.invokeOnCancellation {
            kotlin.runCatching {
                ApiManager.getInstance().cancel(this@awaitResponse)
            }.onFailure {
                Logger.warn("apiBase invokeOnCancellation ${this@awaitResponse}")
            }
        }

    }
}
