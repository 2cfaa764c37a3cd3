/*
 * Forwards a channel feed's initial load, load-more and refresh requests to a model taken from
 * VideoConfigManager's cache by channel id, and turns the model's callbacks back into view
 * updates. loadData registers this presenter as the model's callback, so the success, error and
 * finish callbacks can only arrive after it runs. Error and empty results are passed to the view
 * on the main thread. Before a refresh's cards are shown, the currently playing video is moved to
 * the front of this channel's cached video list.
 */
package com.pelvotor.module.video.ui.v4.feed.presenter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.log.PageType
import app.logcore.Logger
import app.playback.PlaybackTarget
import app.video.config.VideoConfigManager
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.feed.presenter.BaseFeedPresenter
import model.VideoFeedModel

class VideoFeedPresenter(private val channel: ChannelBean?) : BaseFeedPresenter<PlaybackTarget, VideoFeedModel>() {

    companion object {
        private val logType: PageType = PageType.FEED
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun createModel(): VideoFeedModel {
        // Falls back to an empty id when the channel or its id is null; onRefreshSuccess and
        // VideoFeedFragment.pickVideo look up the video list with the same key.
        return VideoConfigManager.getVideoCache(channel?.id ?: "")
    }

    override fun loadData() {
        model.setCallback(this)
    }

    override fun onStart() {
    }

    override fun initData(params: Map<String, String>) {
        // 开始请求
        view.showLoading()
        Logger.debug(logType, "presenter:${model.javaClass.name} initData($params)")
        // The loading state is shown before the request starts, so a fast callback cannot be
        // hidden behind it.
        model.initData(params)
    }

    override fun loadMore(params: Map<String, String>) {
        Logger.debug(logType, "presenter:${model.javaClass.name} loadMore($params)")
        model.loadMore(params)
    }

    override fun refresh(params: Map<String, String>) {
        // 开始请求
        view.showLoading()
        Logger.debug(logType, "presenter:${model.javaClass.name} refresh($params)")
        model.refresh(params)
    }

    override fun onRefreshSuccess(data: List<BaseCardBean>) {
        // Move the currently playing video of this channel to the front of its cached list
        if (VideoConfigManager.getCurrentVideoData().value != null && channel != null &&
            TextUtils.equals(VideoConfigManager.getClearData().value, channel.id)
        ) {
            val videoList = VideoConfigManager.getVideoCache(channel.id ?: "").getVideoList()
            // Matches by id, so a different bean object for the same video still counts. Example:
            // for list [A, B, C] with current B the list becomes [B, A, C]; with current D, absent
            // from the list, it becomes [D, A, B, C].
            val findVideoBean = videoList.find {
                it.id == VideoConfigManager.getCurrentVideoData().value!!.id
            }
            if (findVideoBean != null) {
                videoList.remove(findVideoBean)
                videoList.add(0, findVideoBean)
            } else {
                videoList.add(0, VideoConfigManager.getCurrentVideoData().value!!)
            }
        }
        // Only the cached video list is reordered; the cards passed in are shown in the order they
        // arrived.
        view?.setCards(data)
    }

    override fun onLoadMoreError(message: String) {
        runOnMainThread {
            view?.showTitle(message)
        }
    }

    override fun onLoadMoreSuccess(data: List<BaseCardBean>) {
        view?.addCards(data)
    }

    override fun onError(message: String) {
        // The new Exception is never thrown; it only puts the caller's stack trace into the
        // warning log.
        Logger.warnThrowable(logType, Exception(), "refreshError() called")
        runOnMainThread {
            notifyRefreshError(message)
        }
    }

    override fun onFinish() {
        Logger.warnThrowable(logType, Exception(), "refreshEmpty() called")
        runOnMainThread {
            notifyRefreshEmpty()
        }
    }

    private fun runOnMainThread(runnable: Runnable) {
        // Runs the view call inline on the main thread; from any other thread it is posted to the
        // main looper.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /**
     * 通知无数据
     */
    private fun notifyRefreshEmpty() {
        view?.showEmpty3()
    }

    private fun notifyRefreshError(message: String) {
        view?.showMessage(message)
    }
}
