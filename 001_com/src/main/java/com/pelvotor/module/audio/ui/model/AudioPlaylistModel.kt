package com.pelvotor.module.audio.ui.model

import recycler.binding.ObservableListCallback
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlaybackManager

object AudioPlaylistModel : BasePlayInfoModel("audio_playlist") {

    private var cachedModel: BasePlayInfoModel? = null

    // The observer of the last loadData, dropped by the next one or by a channel switch while it
    // still waits for an insert.
    private var channelObserver: ObservableListCallback<IPlayInfo>? = null

    // Callers write AudioPlaylistModel.instance (Java: getInstance())
    @JvmStatic
    val instance: AudioPlaylistModel get() = this

    override fun loadData() {
        // Does nothing until loadChannel has set a channel model whose canLoad allows it.
        val channelModel = cachedModel
        if (channelModel == null || !channelModel.canLoad()) {
            return
        }

        // Items added to the channel's list from `start` on are appended to this playlist
        channelObserver?.unobserve()
        val observer = ObservableListCallback<IPlayInfo>()
        channelObserver = observer
        observer.setListener { infos, start, count ->
            if (infos != null) {
                appendPlayInfos(infos.subList(start, start + count).toMutableList())
            }
        }
        // Observing before loadData means items the channel adds while loading reach this
        // playlist.
        observer.observe(channelModel.getPlayInfos())
        channelModel.loadData()
    }

    fun loadChannel(channelId: String, block: ((List<IPlayInfo>) -> Unit)? = null) {
        if (channelId.isEmpty()) {
            return
        }

        // For the same channel, cached items are reused without a fetch. An empty cache leaves the
        // current list unchanged.
        if (channelId == cachedModel?.channelId) {
            val infos = cachedModel?.getPlayInfos()
            if (infos != null && !infos.isEmpty()) {
                replacePlayInfos(infos)
            }
            block?.invoke(getPlayInfos())
            return
        }

        // Set before the fetch returns, so a later loadData follows the new channel.
        channelObserver?.unobserve()
        cachedModel = PlaybackManager.getChannelModel(channelId)
        PlaybackManager.fetchPlaylist(channelId) { playlist ->
            replacePlayInfos(playlist)
            block?.invoke(getPlayInfos())
        }
    }
}
