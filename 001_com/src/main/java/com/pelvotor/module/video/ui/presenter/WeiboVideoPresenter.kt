/*
 * Presents one channel's feed by driving a lazily built VideoFeedModel and turning the model's
 * view callbacks into VideoListView calls. The channel id is read only once, when model is first
 * accessed. A failed refresh becomes onLoadMore and an empty refresh becomes showEmpty. A
 * successful reload first pins the current video to the top of this channel's cached list and then
 * calls onRetry, while a successful load-more calls onRefresh.
 */
package com.pelvotor.module.video.ui.presenter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.module.video.ui.model.impl.VideoFeedModel
import app.log.PageType
import app.logcore.Logger
import videobase.VideoBasePresenter
import app.video.config.VideoConfigManager
import app.video.VideoListView

class WeiboVideoPresenter : BaseHDPresenter<VideoListView>() {

    companion object {
        private val feedType = PageType.FEED
    }
    private var channel: ChannelBean? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * channel is read here on first access only. A null channel gives the model an empty id.
     */
    private val model by lazy {
        VideoFeedModel(channel?.id.orEmpty()).apply {
            view = object : VideoBasePresenter.ViewCallback {
                // The model's loading and error signals are dropped.
                override fun showLoading() {}
                override fun showError() {}

                override fun refreshEmpty(showRetry: Boolean) {
                    Logger.warn(feedType, "refreshEmpty() called" + Thread.currentThread().stackTrace.contentToString())
                    runOnMainThread {
                        this@WeiboVideoPresenter.view?.showEmpty()
                    }
                }

                // The model calls this when a refresh fails. The list view receives onLoadMore on
                // the main thread.
                override fun showContent() {
                    Logger.warn(feedType, "refreshError() called" + Thread.currentThread().stackTrace.contentToString())
                    runOnMainThread {
                        this@WeiboVideoPresenter.view?.onLoadMore()
                    }
                }

                override fun refreshContent(isReload: Boolean) {
                    if (isReload) {
                        // Pinning happens only when a current video exists and this presenter has
                        // a channel.
                        if (VideoConfigManager.getCurrentVideoData().value != null && this@WeiboVideoPresenter.channel != null) {
                            // Move the current video to the top of this channel's cached list
                            if (TextUtils.equals(VideoConfigManager.getClearData().value, this@WeiboVideoPresenter.channel?.id)) {
                                val videos = VideoConfigManager.getVideoCache(this@WeiboVideoPresenter.channel?.id.orEmpty()).items
                                // The lookup matches by id. A found entry moves to index 0, and
                                // otherwise the current video is inserted there, so it appears
                                // once at the top. For example, [A, B, C] with current C becomes
                                // [C, A, B].
                                val contained = videos.find { iVideoBean ->
                                    iVideoBean.id == VideoConfigManager.getCurrentVideoData().value!!.id
                                }
                                if (contained != null) {
                                    videos.remove(contained)
                                    videos.add(0, contained)
                                } else {
                                    videos.add(0, VideoConfigManager.getCurrentVideoData().value!!)
                                }
                            }
                        }
                        // A reload ends in onRetry, and a load-more ends in onRefresh.
                        this@WeiboVideoPresenter.view?.onRetry()
                    } else {
                        this@WeiboVideoPresenter.view?.onRefresh()
                    }
                }
            }
        }
    }
}
