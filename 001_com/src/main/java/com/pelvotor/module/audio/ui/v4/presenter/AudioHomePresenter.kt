/*
 * Builds the channel tab list for the current audio channel from the shared config and shows it
 * only when it changes. The config observer is attached on resume and removed on pause, so updates
 * arrive only between those calls. The last list shown is kept for comparison.
 */
package com.pelvotor.module.audio.ui.v4.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.channel2.ChannelType
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.lib.base.bean.ConfigData
import com.pelvotor.lib.base.utils.kotlinx.equalsBy
import app.config2.ConfigManager
import contract.AudioHomeView

class AudioHomePresenter : BaseHDPresenter<AudioHomeView>() {
    var channel: ChannelBean? = null
    private var channels: List<ChannelBean> = mutableListOf()
    private val configObserver = Observer<ConfigData?> { config ->
        val result = mutableListOf<ChannelBean>()
        // Only the news and Weibo audio channel ids produce tabs. Any other id, or a null channel,
        // leaves the view untouched. News gets a fixed hot-search tab placed first.
        val channels = when (channel?.id) {
            ChannelType.NewsAudioChannel.name -> {
                result += ChannelBean("weibo_hot", "热搜")
                config?.audioNews ?: ArrayList()
            }
            ChannelType.WeiboAudioChannel.name -> config?.weibo ?: ArrayList()
            else -> return@Observer
        }
        val newChannels = channels.filterNotNull().map { ChannelBean(it.column, it.title) }
        result += newChannels
        // If equalsBy matches the new list to the last one by id, nothing is pushed to the view.
        if (result.equalsBy(this.channels) { it1, it2 -> it1.id == it2.id }) {
            return@Observer
        }
        this.channels = result
        view.showChannels(result)
    }

    override fun isRegisterEnabled(): Boolean = false

    override fun onResume(source: LifecycleOwner) {
        ConfigManager.configData.observe(source, configObserver)
    }

    override fun onPause(source: LifecycleOwner) {
        ConfigManager.configData.removeObserver(configObserver)
    }
}
