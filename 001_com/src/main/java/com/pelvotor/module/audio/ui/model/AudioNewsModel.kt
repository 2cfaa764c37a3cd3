/*
 * Loads one channel's audio news list page by page through AudioListRequest and feeds the results
 * into BasePlayInfoModel's play list. onRelease runs a pull-down refresh that fetches page 1 and
 * replaces the list, while doLoadMore fetches the next page and appends it. Both run in a
 * coroutine, stop with a toast when there is no network, and build a request from ChannelFeedCache
 * counters. They then await the response and route it by load type to a handler that reports the
 * outcome to the listener. pageIndex is shared state: a refresh resets it to 1, a load more
 * increments it before sending, and a failed load more decrements it again.
 */
package com.pelvotor.module.audio.ui.model

import com.pelvotor.lib.base.utils.kotlinx.awaitResponse
import com.pelvotor.module.audio.bean.AudioNewsBean
import com.pelvotor.module.audio.bean.AudioNewsInfo
import app.account2.ChannelFeedCache
import app.device.JsonUtils
import kotlinx.coroutines.launch
import app.log.PageType
import app.logcore.Logger
import app.audio.AudioListRequest
import res.R
import app.fragment.ThreadUtils
import toast.ToastUtils
import app.util2.AppContext
import app.util2.NetworkUtils
import java.util.LinkedList

class AudioNewsModel(override val channelId: String) : BasePlayInfoModel(channelId) {
    /**
     * Starts at 0, so a load more before any refresh requests page 1.
     */
    private var pageIndex: Int = 0

    /**
     * Guards against overlapping load-more requests. A call made while one is in flight returns
     * without sending anything, and the flag is cleared only after the response is handled.
     */
    private var loadingMore: Boolean = false

    override fun doLoadMore() {
        // 启动协程处理网络请求
        launch {
            // 检查网络状态
            if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())) {
                // Unlike a refresh without network, no listener callback is made here; only a log
                // entry and a toast.
                logEvent(
                    "audioNews",
                    "request",
                    "loadMoreNetData",
                    "isNetworkAvailable false"
                )
                ToastUtils.show(R.string.network_error)
                return@launch
            }
            if (!loadingMore) {
                loadingMore = true
                val request = createLoadMoreRequest(AudioListRequest.Trigger.UserPullUp)
                request.awaitResponse()
                handleResponse(request)
                loadingMore = false
            }
        }
    }

    /**
     * 创建上拉加载另外请求
     * @param trigger 触发事件
     */
    private fun createLoadMoreRequest(trigger: AudioListRequest.Trigger): AudioListRequest {
        val cache = ChannelFeedCache.getInstance()
        // The current size of the play list is sent as the list count.
        val listSizeCount = playInfos.size
        val request = AudioListRequest()
        request.setLoadType(AudioListRequest.LoadType.LoadMore)
            .setPage(++pageIndex)
            .setColumn(channelId)
            .setPullDirection("up")
            .setPullTimes(cache.getPullUpCount2(channelId) + 1)
            .setReplacedFlag(cache.hasReplace2(channelId))
            .setTrigger(trigger)
            .setBehavior("manual")
            .setLastTimestamp(cache.getLastTimeStamp(channelId))
            .setListCount(listSizeCount)
            .setUpTimes(cache.getUpTimes2(channelId) + 1)
            .setDownTimes(cache.getDownTimes2(channelId))
            .setRequestTag(hashCode())
        return request
    }

    private fun createRefreshRequest(trigger: AudioListRequest.Trigger): AudioListRequest {
        val request = AudioListRequest()
        // Only the ContentOverTime and NoContent triggers count as automatic.
        val behavior =
            if (trigger == AudioListRequest.Trigger.ContentOverTime || trigger == AudioListRequest.Trigger.NoContent) {
                "auto"
            } else {
                "manual"
            }
        val cache = ChannelFeedCache.getInstance()
        var pullDownTimes = cache.getPullDownCount2(channelId) + 1
        var upTimes = cache.getUpTimes2(channelId)
        var downTimes = cache.getDownTimes2(channelId) + 1
        // These triggers restart the counters at 1, 0 and 0. Otherwise cached counts of pull-down
        // 3, up 2 and down 4 give 4, 2 and 5.
        if (trigger == AudioListRequest.Trigger.ContentOverTime ||
            trigger == AudioListRequest.Trigger.NoContent ||
            trigger == AudioListRequest.Trigger.ReloadBar
        ) {
            pullDownTimes = 1
            upTimes = 0
            downTimes = 0
        }
        request.setLoadType(AudioListRequest.LoadType.Refresh)
            .setPage(1.also { pageIndex = it })
            .setColumn(channelId)
            .setPullDirection("down")
            .setPullTimes(pullDownTimes)
            .setReplacedFlag(cache.hasReplace2(channelId))
            .setLoadingAdTimestamp(0)
            .setBehavior(behavior)
            .setLastTimestamp(cache.getLastTimeStamp(channelId))
            .setTrigger(trigger)
            .setListCount(0)
            .setUpTimes(upTimes)
            .setDownTimes(downTimes)
            .setRequestTag(hashCode())
        return request
    }

    override fun onRelease() {
        launch {
            if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())) {
                // onLoadStart is also the callback for a failed refresh result, so the listener
                // treats no network the same way as that failure.
                listener?.onLoadStart()
                logEvent(
                    "audioNews",
                    "request",
                    "refreshAudioListData",
                    "isNetworkAvailable false"
                )
                ToastUtils.show(R.string.network_error)
                return@launch
            }
            // Refresh has no in-flight guard and always uses the UserPullDown trigger.
            val request = createRefreshRequest(AudioListRequest.Trigger.UserPullDown)
            request.awaitResponse()
            handleResponse(request)
        }
    }

    /**
     * 处理api返回数据
     * @param request AudioListRequest 对象
     */
    private fun handleResponse(request: AudioListRequest) {
        // A load type other than Refresh or LoadMore is ignored.
        val loadType = request.getLoadType()
        if (loadType == AudioListRequest.LoadType.Refresh) {
            handleRefreshResponse(request)
        }
        if (loadType == AudioListRequest.LoadType.LoadMore) {
            handleLoadMoreResponse(request)
        }
    }

    /**
     * 处理下拉刷新返回数据
     * @param request [AudioListRequest] 对象
     */
    private fun handleRefreshResponse(request: AudioListRequest) {
        // Success is judged by the result code, while the HTTP code is only logged on failure.
        if (request.getResultCode() == 200) {
            logSuccess(
                "audioNews",
                "result",
                "AudioNewsApi"
            )
            // A missing or unexpected response type is reported as an empty refresh.
            if (null == request.getResponse() || (request.getResponse() !is AudioNewsBean)) {
                listener?.refreshEmpty()
                Logger.error(PageType.AUDIO_HOME, "AudioNewsApi: api data null")
            } else {
                val response = request.getResponse() as AudioNewsBean
                val audioList = response.data?.list
                if (null != audioList) {
                    val result = LinkedList<AudioNewsInfo>()
                    for (bean in audioList) {
                        val info = bean.convertToAudioNewsInfo()
                        // contains compares with equals, so a duplicate keeps its first position
                        // and the later copy is only logged; the scan is linear for each item.
                        if (!result.contains(info)) {
                            result.add(info)
                        } else {
                            Logger.warn(
                                PageType.AUDIO_HOME,
                                "Audio 接口返回一条重复数据"+JsonUtils.toJson(info)
                            )
                        }
                    }
                    // The current list is replaced only when the response carried a list, even an
                    // empty one.
                    this.replacePlayInfos(result)
                    listener?.setRefreshing(true)
                } else {
                    listener?.refreshEmpty()
                    Logger.error(PageType.AUDIO_HOME, "AudioNewsApi: AudioNewsBean null")
                }
            }
        } else {
            listener?.onLoadStart()
            logEvent(
                "audioNews", "result",
                "AudioNewsApi",
                "HttpCode: ${request.getHttpCode()}"
            )
        }
    }

    /**
     * 处理上拉加载返回数据
     * @param request [AudioListRequest] 对象
     */
    private fun handleLoadMoreResponse(request: AudioListRequest) {
        if (request.getResultCode() != 200) {
            // Undoes the increment from createLoadMoreRequest so the next attempt asks for the
            // same page.
            pageIndex--
            listener?.onLoadFinish()
            logEvent(
                "audioNews",
                "result",
                "AudioNewsApi",
                "HttpCode: ${request.getHttpCode()}"
            )
        } else {
            logSuccess("audioNews", "result", "AudioNewsApi")
            if (null == request.getResponse() || (request.getResponse() !is AudioNewsBean)) {
                listener?.onLoadFinish()
                Logger.error(PageType.AUDIO_HOME, "AudioNewsApi: api data null")
            } else {
                val response = request.getResponse() as AudioNewsBean
                val audioList = response.data?.list
                if (null != audioList) {
                    // Unlike a refresh, loaded pages are not checked for duplicates before
                    // appending.
                    val data: MutableList<AudioNewsInfo> = ArrayList()
                    for (bean in audioList) {
                        val audioNewsInfo = bean.convertToAudioNewsInfo()
                        data.add(audioNewsInfo)
                    }
                    // The append and the listener update are done on the UI thread.
                    ThreadUtils.runOnUiThread {
                        appendPlayInfos(data)
                        listener?.setRefreshing(false)
                    }
                } else {
                    listener?.onLoadFinish()
                    Logger.error(PageType.AUDIO_HOME, "AudioNewsApi: AudioNewsBean null")
                }
            }
        }
    }

}
