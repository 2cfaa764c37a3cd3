/*
 * Watches the channel list in VideoConfigManager while the host is resumed, and passes it to the
 * view only when its sequence of channel ids differs from the last list it passed. Observing
 * starts in onResume and stops in onPause.
 */
package com.pelvotor.module.video.ui.v4.home.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.video.config.VideoConfigManager
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.lib.base.utils.kotlinx.equalsBy
import news.channel.callback.ChannelListCallback

class VideoHomePresenter : BaseHDPresenter<ChannelListCallback>() {

    /**
     * The last list sent to the view; it starts empty and is the baseline that each new emission
     * is compared against.
     */
    private var channelList: MutableList<ChannelBean> = mutableListOf()

    private val channelListener = Observer<MutableList<ChannelBean>> { onChannelsUpdated(it) }

    override fun isRegisterEnabled(): Boolean = false


    override fun onPause(source: LifecycleOwner) {
        VideoConfigManager.getChannelList().removeObserver(channelListener)
    }

    override fun onResume(source: LifecycleOwner) {
        VideoConfigManager.getChannelList().observe(source, channelListener)
    }

    private fun onChannelsUpdated(channels: MutableList<ChannelBean>) {
        // 频道 id 顺序未变时不刷新
        if (channels.equalsBy(channelList) { it1, it2 -> it1.id == it2.id }) {
            return
        }
        // Stored before the view call, so a repeat emission with the same ids is dropped.
        channelList = channels
        view.setChannels(channels)
    }

}
