package app.video.cache

import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import api.FeedListApi
import api.request.ApiManager
import app.log.PageType
import app.logcore.Logger
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.module.video.bean.WeiboVideoResponse
import feed.base.BaseFeedModel
import java.net.HttpURLConnection

/**
 * One video channel's list and its loader. A refresh asks for the first page and replaces the
 * list; a load-more asks for the next page and appends it. The list is observable, so the pagers
 * and players that show it follow every change. Results reach the callback on the main thread.
 */
class VideoCache(val channelId: String) : BaseFeedModel<BaseFeedModel.FeedModelCallback>(false) {

    val items: ObservableArrayList<IVideoBean> = ObservableArrayList()

    private var page = 0
    private var loading = false
    private var requestId = 0

    fun getVideos(): List<IVideoBean> = items

    fun getVideoList(): MutableList<IVideoBean> = items

    fun videoList(): List<IVideoBean> = items

    fun toObservableList(): ObservableList<IVideoBean> = items

    /** Shows what is cached, or loads the first page when nothing is. */
    fun initData(params: Map<String, String>) {
        if (items.isEmpty()) {
            refresh(params)
        } else {
            callback?.onRefreshSuccess(items.filterIsInstance<BaseCardBean>())
        }
    }

    override fun refresh(params: Map<String, String>) {
        request(0, true)
    }

    override fun loadMore(params: Map<String, String>) {
        request(page + 1, false)
    }

    fun loadMore() {
        loadMore(mutableMapOf())
    }

    override fun getModelName(): String {
        return "VideoCache"
    }

    private fun request(nextPage: Int, isRefresh: Boolean) {
        // A load-more waits for the running request: a second one would ask for the same page.
        // A refresh takes over from whatever runs, and the older answer is dropped.
        if (loading && !isRefresh) return
        loading = true
        val id = ++requestId
        val api = FeedListApi()
        api.setChannel(channelId)
        if (!isRefresh) api.setPage(nextPage)
        ApiManager.getInstance().executeWithListener(api) { result ->
            Handler(Looper.getMainLooper()).post {
                if (id == requestId) handleResponse(result, nextPage, isRefresh)
            }
        }
    }

    private fun handleResponse(api: FeedListApi, nextPage: Int, isRefresh: Boolean) {
        loading = false
        val response = api.result as? WeiboVideoResponse
        if (api.httpStatus != HttpURLConnection.HTTP_OK || response == null || response.status != 0) {
            Logger.debug(PageType.VIDEO, "video feed $channelId failed, http ${api.httpStatus}")
            if (isRefresh) callback?.onError("video feed error") else callback?.onLoadMoreError("video feed error")
            return
        }
        val data = response.data.items
        data.forEach { it.channel = channelId }
        if (isRefresh) {
            if (data.isEmpty()) {
                callback?.onFinish()
                return
            }
            page = 0
            items.clear()
            items.addAll(data)
            callback?.onRefreshSuccess(data)
        } else {
            if (data.isEmpty()) {
                callback?.onLoadMoreError("no more videos")
                return
            }
            page = nextPage
            items.addAll(data)
            callback?.onLoadMoreSuccess(data)
        }
    }
}
