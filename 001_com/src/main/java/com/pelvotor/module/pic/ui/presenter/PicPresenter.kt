/*
 * Fetches a picture-set article and delivers it to the attached NewsContentView. requestPicArticle
 * sends a NewsContentRequest through ApiManager, and the callback passes the result to onApi.
 * onApi reports a non-200 status as an error and otherwise passes the result to
 * handleContentResponse to be checked. View callbacks, whether success or error, run on the UI
 * thread. The readers hasPicData, getPicAlt and getNewsTitle walk the nested NewsContent fields
 * null-safely and fall back to false or an empty string.
 */
package com.pelvotor.module.pic.ui.presenter

import api.request.ApiManager
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.module.pic.bean.NewsContent
import app.logcore.Logger
import app.news.pic.NewsContentView
import app.pics.NewsContentRequest
import app.fragment.ThreadUtils as UiThreadUtils
import app.fragment.StringUtils
import app.fragment.ThreadUtils

class PicPresenter : BaseHDPresenter<NewsContentView>() {

    fun requestPicArticle(mNewsId: String, link: String?, postt: String?) {
        val request = NewsContentRequest()
        // Ids that contain "-web-" are sent with the link only; every other id, including an empty
        // one, is sent together with the link.
        if (!StringUtils.isEmpty(mNewsId) && mNewsId.contains("-web-")) {
            request.setLink(link)
        } else {
            request.setNewsId(mNewsId)
            request.setLink(link)
        }
        request.setPostt(postt)
        ApiManager.getInstance().executeWithListener(request) { baseRequest ->
            val response = baseRequest as? NewsContentRequest
            onApi(response)
        }
    }

    private fun onApi(request: NewsContentRequest?) {
        if (request == null) {
            return
        }
        if (request.httpStatus != 200) {
            logEvent("pic", "result", "PicArticleApi", "HttpCode: " + request.errorCode)
            runOnMainThread(Runnable {
                view?.getNewsContentDataError()
            })
            return
        }

        logSuccess("pic", "result", "PicArticleApi")

        // 更新UI必须在主线程运行
        if (!handleContentResponse(request)) {
            UiThreadUtils.runOnUiThread {
                view?.getNewsContentDataError()
            }
        }
    }

    /**
     * 处理图集正文数据回调，内部包含数据校验
     * @return 是否处理成功
     */
    private fun handleContentResponse(request: NewsContentRequest): Boolean {
        if (!isViewAttached()) {
            return false
        }
        val content = request.result as? NewsContent
        if (!hasPicData(content)) {
            return false
        }
        runOnMainThread {
            // hasPicData has already rejected null, but that check does not smart-cast inside the
            // lambda, so the null test is repeated here.
            if (content != null) {
                view?.setAdapterNewsContent(content)
            }
        }
        return true
    }

    fun hasPicData(newsContent: NewsContent?): Boolean {
        if (null == newsContent?.data?.picsModule?.getOrNull(0)?.data) {
            Logger.debug("Get NewsContent data error")
            return false
        }
        return true
    }

    fun getPicAlt(newsContent: NewsContent?, position: Int): String {
        // getOrNull turns an out-of-range position into "", so with three pictures both position 3
        // and position -1 give an empty string.
        return newsContent?.data?.picsModule?.getOrNull(0)?.data?.getOrNull(position)?.alt ?: ""
    }

    fun getNewsTitle(newsContent: NewsContent?): String {
        return newsContent?.data?.title ?: ""
    }

    private fun runOnMainThread(runnable: Runnable) {
        if (ThreadUtils.isMainThread()) {
            runnable.run()
        } else {
            UiThreadUtils.runOnUiThread(runnable)
        }
    }
}
