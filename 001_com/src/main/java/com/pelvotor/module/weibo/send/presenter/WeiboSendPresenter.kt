/*
 * Sends a status built from text and a picture id, reports the result to CommentSendView, and
 * publishes a number derived from the screen content size. sendWeibo checks the network, then
 * checks that text or picId is non-empty, then hands a SendStatusRequest to ApiManager with
 * handleSendResult as the callback. onCreate ties a content-size observer to the owner's
 * lifecycle, and that observer sets state through dispatchBySizeBucket.
 */
package com.pelvotor.module.weibo.send.presenter

import android.text.TextUtils
import android.util.SizeF
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.request.ApiBase
import api.request.ApiManager
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.comment.CommentSendView
import app.log.PageType
import app.logcore.Logger
import weibo.R
import app.util2.AppContext
import app.util2.NetworkUtils
import app.weibo.request.SendStatusRequest
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import org.json.JSONObject
import toast.ToastUtils

class WeiboSendPresenter : BaseHDPresenter<CommentSendView>() {

    /**
     * Holds 3 or 5 once a size arrives and has no value before that, while state exposes it
     * read-only.
     */
    private val mutableState = MutableLiveData<Int>()
    val state: LiveData<Int> = mutableState


    fun sendWeibo(text: String?, picId: String?) {
        // The network check comes first, so an offline send with empty content reports
        // onNetworkError rather than onSendContentEmpty.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication().applicationContext)) {
            Logger.debug(PageType.NETWORK, "WeiboSendPresenter.sendWeibo: network is not available")
            view?.onNetworkError()
            return
        }
        // Text "" with picId null stops here, while text null with picId "p1" goes on to the
        // request.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(picId)) {
            view?.onSendContentEmpty()
            return
        }

        with(SendStatusRequest()) {
            setContent(text)
            setPicId(picId)
            // Inside with, this is the SendStatusRequest itself, and that object is what
            // executeWithListener receives.
            ApiManager.getInstance().executeWithListener(this
            ) { apiBase -> handleSendResult(apiBase) }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The first listener publishes 3 and the other two both publish 5, and the observer stops
        // with the owner's lifecycle.
        ScreenManager.contentSizeLiveData.observe(owner) { size ->
            dispatchBySizeBucket(
                size,
                ShowStateThreeListener(),
                ShowStateFiveListener(),
                ShowStateFiveAltListener()
            )
        }
    }

    private inner class ShowStateThreeListener : (SizeF) -> Unit {
        override fun invoke(it: SizeF) {
            publishStateThree(it)
        }

        fun publishStateThree(size: SizeF) {
            mutableState.value = 3
        }
    }

    private inner class ShowStateFiveListener : (SizeF) -> Unit {
        override fun invoke(it: SizeF) {
            publishStateFive(it)
        }

        fun publishStateFive(size: SizeF) {
            mutableState.value = 5
        }
    }

    private inner class ShowStateFiveAltListener : (SizeF) -> Unit {
        override fun invoke(it: SizeF) {
            publishStateFiveAlt(it)
        }

        fun publishStateFiveAlt(size: SizeF) {
            mutableState.value = 5
        }
    }

    private fun handleSendResult(apiBase: ApiBase?) {
        view.dismissLoading()
        // Any other result type, null included, only dismisses the loading state.
        if (apiBase is SendStatusRequest) {
            val response = apiBase.getResult()
            try {
                // A missing "id" or a body that does not parse throws into the catch, so it fails
                // the same way as an empty id.
                val jsonResponse = JSONObject(response.toString())
                val weiboId = jsonResponse.getString("id")
                if (!weiboId.isNullOrEmpty()) {
                    view?.onSendSuccess()
                    ToastUtils.showToast(R.string.forward_success)
                    Logger.debug(PageType.WEIBO_FORWARD, "send onSuccess")
                } else {
                    view.onSendFailed()
                    ToastUtils.showToast(R.string.forward_failed)
                    Logger.debug(PageType.WEIBO_FORWARD, "send onFailed")
                }
            } catch (e: Exception) {
                view.onSendFailed()
                ToastUtils.showToast(R.string.forward_failed)
                Logger.debug(PageType.WEIBO_FORWARD, "send onFailed" + e.message)
            }
            Logger.debug(PageType.WEIBO_FORWARD, "weiboSendApi " + response)
        }
    }
}
