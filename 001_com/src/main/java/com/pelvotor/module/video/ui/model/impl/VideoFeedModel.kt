/*
 * Loads one channel's video feed page by page into the inherited videos list and reports each
 * outcome to the view callbacks. A refresh resets the page counter and sends a request with no
 * page set. A load-more advances the counter first and sends that page. Both paths end in
 * handleResponse, which handles an HTTP failure, a result of the wrong type and an empty page
 * differently from a page with data.
 */
package com.pelvotor.module.video.ui.model.impl

import api.FeedListApi
import com.pelvotor.module.video.bean.WeiboVideoResponse
import java.net.HttpURLConnection
import java.util.concurrent.atomic.AtomicInteger
import app.log.PageType
import app.logcore.Logger
import api.request.ApiManager
import videobase.VideoBasePresenter

class VideoFeedModel(private val channel: String) : VideoBasePresenter() {
    /**
     * Page of the latest load-more. It is zero after a refresh, so the next load-more asks for
     * page 1.
     */
    private val pageCounter = AtomicInteger(0)
    companion object {
        private val logCategory = PageType.VIDEO
    }

    init {
        onRefreshCallback = {
            pageCounter.set(0)
            val api = FeedListApi().apply { setChannel(channel) }
            ApiManager.getInstance().executeWithListener(api) { result ->
                if (result is FeedListApi) handleResponse(result, isRefresh = true)
            }
        }

        onLoadMoreCallback = {
            val page = pageCounter.incrementAndGet()
            val api = FeedListApi().apply {
                setChannel(channel)
                // The counter advances before the request is sent and is stepped back if this
                // page fails, so the same page is requested again.
                setPage(page)
            }
            ApiManager.getInstance().executeWithListener(api) { result ->
                if (result is FeedListApi) {
                    if (result.httpStatus != HttpURLConnection.HTTP_OK || result.result !is WeiboVideoResponse) {
                        // compareAndSet steps back only if no later load-more has moved the
                        // counter. For example, a failed page 3 returns the counter to 2 only
                        // while it still reads 3.
                        pageCounter.compareAndSet(page, page - 1)
                    }
                    handleResponse(result, isRefresh = false)
                }
            }
        }
    }

    private fun handleResponse(api: FeedListApi, isRefresh: Boolean) {
        if (api.httpStatus != HttpURLConnection.HTTP_OK) {
            logApiFailure("feed", "result", if (isRefresh) "refresh" else "loadMore", "HttpCode: ${api.errorCode}")
            Logger.error(logCategory, "onRefreshApi error, HttpCode: ${api.httpStatus}")
            // A failed refresh calls showContent, while a failed load-more calls showError.
            if (isRefresh) view?.showContent() else view?.showError()
            return
        }
        logApiSuccess("feed", "result", "FeedListApi")
        val response = api.result as? WeiboVideoResponse
        if (response == null) {
            if (isRefresh) view?.showContent() else view?.showError()
            return
        }
        val data = response.data.items
        // On an empty page, a refresh reports empty and a load-more calls showLoading. Neither
        // changes videos.
        if (data.isEmpty()) {
            if (isRefresh) view?.refreshEmpty()
            else view?.showLoading()
            return
        }
        // videos is changed inside runOnMainThread. On a refresh the list is cleared first, so the
        // new page replaces the old items instead of following them.
        runOnMainThread {
            if (isRefresh) videos.clear()
            videos.addAll(data)
            view?.refreshContent(isRefresh)
        }
    }
}
