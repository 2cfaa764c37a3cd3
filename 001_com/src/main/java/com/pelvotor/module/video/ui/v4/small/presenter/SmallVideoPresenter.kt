/*
 * Serves the small-video fragment by fetching more items into the channel's video cache and
 * mapping a video id to its page position in that cache.
 */
package com.pelvotor.module.video.ui.v4.small.presenter

import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import feed.fetch
import app.player.callback.PlayerCallback
import app.video.config.VideoConfigManager

class SmallVideoPresenter(private val channel: ChannelBean?) : BaseHDPresenter<PlayerCallback>() {

    fun loadMore() {
        channel?.let {
            val cache = VideoConfigManager.getVideoCache(it.id)
            cache.fetch()
        }
    }

    fun findVideoIndex(id: String): Int {
        val channel = channel ?: return 0
        val cache = VideoConfigManager.getVideoCache(channel.id)
        val videos = cache.videoList()
        val index = videos.indexOfFirst { it.id == id }
        // An id that is not found gives -1, which is clamped to 0; an empty list makes the range
        // 0..0, so the result is also 0.
        return index.coerceIn(0, (videos.size - 1).coerceAtLeast(0))
    }
}
