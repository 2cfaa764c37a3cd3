/*
 * Routed fragment that shows one channel's videos as a grid of cards, with a presenter built from
 * its channel. The channel must be set before newPresenter runs, because the presenter keeps the
 * value it is given. The grid's column count follows ScreenManager's content size, which is
 * observed only between onResume and onPause. A host can register a callback through
 * onVideosLoaded; pickVideo then reports a picked video's position within the channel's cached
 * list.
 */
package com.pelvotor.module.video.ui.v4.feed.ui.fragment

import android.util.SizeF
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.cardpool.ui.CardPoolAdapter
import app.feed.ui.BaseFeedFragment
import app.playback.PlaybackTarget
import app.video.config.VideoConfigManager
import app.video2.VideoListCallback
import app.videocard.VideoCardProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.video.ui.v4.feed.presenter.VideoFeedPresenter
import recycler.binding.GridSpacingItemDecoration

@Route(path = "/video/weibo_video_feed.pg")
class VideoFeedFragment : BaseFeedFragment<VideoFeedPresenter, CardPoolAdapter>(), PlaybackTarget, VideoListCallback {

    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null

    /** Given by the v2 video home's pager: a picked video then plays in the home's top player. */
    private var resultCallback: ((Int, List<IVideoBean>, String) -> Unit)? = null

    override fun onVideosLoaded(callback: (Int, List<IVideoBean>, String) -> Unit) {
        resultCallback = callback
    }

    /** Hands a picked video of this channel to the host's player; false when no host takes it. */
    fun pickVideo(video: IVideoBean): Boolean {
        val callback = resultCallback ?: return false
        val videos = VideoConfigManager.getVideoCache(channel?.id ?: "").getVideoList()
        // indexOfFirst gives -1 when the video is not in the cached list, and the callback is
        // still called. Example: for list [A, B, C], picking C calls callback(2, [A, B, C],
        // channelId).
        callback(videos.indexOfFirst { it.id == video.id }, videos, channel?.id ?: "")
        return true
    }

    private val sizeListener = Observer<SizeF> { onSizeChanged(it) }

    // Pick the grid column count from the current content size
    private fun onSizeChanged(size: SizeF) {
        // Small sizes get 3 columns; large and xlarge sizes both get 5.
        size.dispatchBySizeBucket(
            onSmall = {
                updateSpanCount(3)
            }, onLarge = {
                updateSpanCount(5)
            }, onXlarge = {
                updateSpanCount(5)
            })
    }

    private fun updateSpanCount(spanCount: Int) {
        recyclerView?.let {
            // A layout manager is created only when none is set yet; a manager that is not a
            // GridLayoutManager keeps its layout.
            if (it.layoutManager == null) {
                it.layoutManager = GridLayoutManager(it.context, spanCount)
            } else {
                (it.layoutManager as? GridLayoutManager)?.apply {
                    this.spanCount = spanCount
                }
            }
            // Makes the spacing decoration recompute item offsets for the new column count.
            it.invalidateItemDecorations()
        }
    }

    override fun initView(parent: View) {
        super.initView(parent)
        // Adds 12dp of spacing, converted to pixels, between grid items.
        recyclerView?.addItemDecoration(GridSpacingItemDecoration(12.dpToPx().toInt()))
    }

    override fun createAdapter(): CardPoolAdapter {
        return CardPoolAdapter(context!!, VideoCardProvider())
    }

    override fun onPause() {
        super.onPause()
        // The observer is removed on pause and added again on resume, so column changes are
        // applied only while the fragment is resumed.
        ScreenManager.contentSizeLiveData.removeObserver(sizeListener)
    }

    override fun onResume() {
        super.onResume()
        ScreenManager.contentSizeLiveData.observe(this, sizeListener)
    }

    override fun newPresenter(): VideoFeedPresenter {
        return VideoFeedPresenter(channel)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The grid starts with 4 columns and switches to 3 or 5 once the content size LiveData
        // delivers a value.
        return GridLayoutManager(context, 4)
    }
}
