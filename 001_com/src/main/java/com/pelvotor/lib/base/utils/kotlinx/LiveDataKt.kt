/*
 * Suspends until UserManager.GSID_LIVEDATA yields a gsid. A non-empty current value resumes at
 * once. Otherwise a forever observer waits for the next change, removes itself and resumes with
 * that value.
 */
package com.pelvotor.lib.base.utils.kotlinx

import androidx.lifecycle.Observer

import app.account2.UserManager

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

suspend inline fun awaitValue():String {
    return suspendCancellableCoroutine {
        val value =
        UserManager.GSID_LIVEDATA.value
        val gsid = value as String?
        if (!gsid.isNullOrEmpty()){
            it.resume(gsid)
        }else{
            val observer = object: Observer<String?>{
                override fun onChanged(value: String?) {
                    UserManager.GSID_LIVEDATA.removeObserver(this)
                    it.resume(value as String)
                }
            }

            // LiveData requires observeForever to be called on the main thread, so this branch
            // must run there.
            UserManager.GSID_LIVEDATA.observeForever(observer)
            // Removing the observer on cancellation keeps it from staying registered on the shared
            // LiveData after the caller is gone.
            it.invokeOnCancellation {
                UserManager.GSID_LIVEDATA.removeObserver(observer)
            }
        }
    }
}
