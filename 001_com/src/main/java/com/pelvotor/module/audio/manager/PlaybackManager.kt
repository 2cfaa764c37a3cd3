/*
 * Keeps app-wide audio playback state as LiveData singletons that screens and the media session
 * observe. Channel lists are rebuilt from ConfigManager's config data. Each change of the current
 * play info updates the current channel, the saved last channel, the has-previous flag and media
 * session metadata, and can trigger a prefetch of the shared playlist. Per-channel list models are
 * created on demand and cached by channel id, so all callers share one model per channel. On first
 * access it restores the last channel's playlist on the main thread and selects that playlist's
 * first item.
 */
package com.pelvotor.module.audio.manager

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.audio.CategoryType
import app.audio3.MediaSessionMetadata
import app.config2.ConfigManager
import app.drawables.DrawableIds
import app.log.PageType
import app.logcore.Logger
import app.media3.MediaSessionHelper
import app.fragment.ThreadUtils
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.bean.ConfigData
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.ui.model.AudioNewsModel
import com.pelvotor.module.audio.ui.model.AudioPlaylistModel
import com.pelvotor.module.audio.ui.model.BasePlayInfoModel
import com.pelvotor.module.audio.ui.model.WeiboFMModel
import com.pelvotor.module.audio.ui.model.WeiboHotModel
import java.util.LinkedList
import kotlin.math.max
import media.MediaType2
import media.PlayMode
import recycler.binding.ObservableListCallback

object PlaybackManager {

    // Java callers write PlaybackManager.instance
    @JvmField
    val instance = this

    // 微博频道
    @JvmField
    val weiboChannel = MediatorLiveData<List<ChannelBean>>()

    // 新闻频道
    @JvmField
    val newsChannel = MediatorLiveData<List<ChannelBean>>()

    // 当前播放频道
    @JvmField
    val currentChannel = MediatorLiveData<String?>()

    // 当前播放的信息
    @JvmField
    val currentPlayInfo = MutableLiveData<IPlayInfo?>()

    // 播放/暂停状态
    @JvmField
    val playState = MutableLiveData<PlayState>()

    // 播放列表索引
    @JvmField
    val playlistIndex = MediatorLiveData<Int>()

    // 播放列表大小
    @JvmField
    val playlistSize = MutableLiveData<Int>()

    // 是否有上一首
    @JvmField
    val hasPrevious = MediatorLiveData<Boolean>()

    // 频道列表大小
    @JvmField
    val channelSize = MediatorLiveData<Int>()

    // 播放进度与总时长（毫秒）：与 playlistIndex / playlistSize 是同一份数据
    @JvmField
    val progress = playlistIndex

    @JvmField
    val duration = playlistSize

    /**
     * Keyed by channel id. Entries are only added, never removed, so a channel keeps one model for
     * the life of the process.
     */
    private val playlistCache = mutableMapOf<String, BasePlayInfoModel>()

    init {
        playState.value = PlayState.UNKNOWN

        // All observers are attached with observeForever on this singleton and are never removed.
        observeWeiboChannel()
        observeNewsChannel()
        observePlayInfo()
        observeCurrentChannel()
        observePlayback()

        // The restore sets currentPlayInfo.value, which LiveData allows only on the main thread.
        ThreadUtils.runOnMainThread {
            loadLastPlaylist()
        }

        // 是否有上一首
        hasPrevious.addSource(currentPlayInfo)  { info ->
            if (info != null) updateHasPrevious(info)
        }
        hasPrevious.observeForever { logHasPrevious(it) }
    }

    fun getCurrentPlayInfo() = currentPlayInfo.value

    fun getCurrentInfo() = getCurrentPlayInfo()

    fun getPlayingInfo() = getCurrentPlayInfo()

    /**
     * duration shares this LiveData, so the playlist size is read here.
     */
    fun getTotalDuration() = getPlaylistSize()

    // 微博频道的音频地址需先换成带签名的地址（SsigRequest）
    @JvmStatic
    fun needsUrlReplace(channel: String?) = isWeiboChannel(channel)

    // 设置过一次，如果值一致，则不再设置
    @JvmStatic
    fun setPlaylistSize(size: Int) {
        if (size < 0) return
        // postValue applies later on the main thread, so two quick calls with the same new size
        // can both post before value changes.
        if (playlistSize.value != size) {
            playlistSize.postValue(size)
        }
    }

    @JvmStatic
    fun getPlaylistSize(): Int {
        return playlistSize.value ?: 0
    }

    @JvmStatic
    fun setPlaylistIndex(index: Int) {
        if (index < 0) return
        // A null size counts as 0. With size 5, index 5 is still accepted and 6 is dropped.
        if (index > (playlistSize.value ?: 0)) return
        playlistIndex.postValue(index)
    }

    fun getChannelModel(channel: String): BasePlayInfoModel {
        var model = playlistCache[channel]
        if (model == null) {
            model = when {
                channel == "audio_playlist" -> AudioPlaylistModel.instance
                // This is checked before isWeiboChannel, so weibo_hot gets its own model even if
                // it is listed among the weibo channels.
                channel == "weibo_hot" -> WeiboHotModel()
                isWeiboChannel(channel) -> WeiboFMModel(channel)
                else -> AudioNewsModel(channel)
            }

            // The audio_playlist entry caches the shared instance, so that channel and
            // prefetchMoreIfNearEnd use the same list.
            playlistCache[channel] = model
        }
        return model
    }

    // 根据当前播放的信息判断是否有下一首
    // 频道还能继续加载时有下一首，否则当前播放的不是列表最后一条时有下一首
    fun hasNext(): Boolean {
        val playingInfo = getCurrentPlayInfo() ?: return false
        val channel = playingInfo.channel ?: return false
        val channelModel = getChannelModel(channel)
        // 可以加载
        if (channelModel.canLoad() && channelModel.isAutoLoad()) return true
        // Example: if the model cannot load more and the current item equals its last item, there
        // is no next item.
        return !IPlayInfo.equals(playingInfo, channelModel.playInfos.lastOrNull())
    }

    private fun observeWeiboChannel() {
        // The list is rebuilt on every config emission, and the new list replaces the old one.
        weiboChannel.addSource(ConfigManager.configData) { cfg ->
            buildWeiboChannels(cfg)
        }
        weiboChannel.observeForever { logWeiboChannels(it) }
    }

    private fun observeNewsChannel() {
        newsChannel.addSource(ConfigManager.configData) { cfg ->
            buildNewsChannels(cfg)
        }
        newsChannel.observeForever { logNewsChannels(it) }
    }

    private fun observeCurrentChannel() {
        currentChannel.addSource(currentPlayInfo) {
            if (it != null) onCurrentInfoChanged(it)
        }
        currentChannel.observeForever {
            logCurrentChannel(it)
        }
    }

    private fun onCurrentInfoChanged(it: IPlayInfo) {
        // An item from the same channel as before causes no post and no preference write. Because
        // postValue is asynchronous, a second quick change may still compare against the old
        // value.
        if (currentChannel.value != it.channel) {
            currentChannel.postValue(it.channel)
            LastChannelStore.saveLastChannel(it.channel)
        }
    }

    private fun observePlayInfo() {
        currentPlayInfo.observeForever {
            prefetchMoreIfNearEnd(it)
        }
    }

    private fun observePlayback() {
        playState.observeForever { onPlayStateChanged(it) }
        currentPlayInfo.observeForever {
            recordPlayInfo(it)
        }
    }

    private fun onPlayStateChanged(playState: PlayState?) {
        // PAUSE and UNKNOWN leave the session and metadata as they are.
        if (playState == PlayState.LOADING || playState == PlayState.PLAYING) {
            // 激活媒体会话
            MediaSessionHelper.setActive(true)
            PlayMode.mode = MediaType2.AUDIO
            MediaSessionMetadata.update(getCurrentPlayInfo())
        }
    }

    private fun buildWeiboChannels(cfg: ConfigData?) {
        val channels = LinkedList<ChannelBean>()
        // A null config or null weibo list yields an empty list, and null hosts are skipped.
        cfg?.weibo?.let {
            for (host in it) {
                host ?: continue
                val bean = ChannelBean(host.column, host.title, host.img)
                channels.add(bean)
            }
        }
        weiboChannel.value = channels
        updateChannelSize()
    }

    private fun logWeiboChannels(list: List<ChannelBean>?) {
        Logger.debug(PageType.AUDIO, "weiboChannel: $list")
    }

    private fun buildNewsChannels(cfg: ConfigData?) {
        val channels = LinkedList<ChannelBean>()
        // weibo_hot always comes first, even when the config has no news entries.
        channels.add(ChannelBean("weibo_hot", "热搜", DrawableIds.icon_weibo_hot_cover))
        cfg?.audioNews?.filterNotNull()?.let {
            for (item in it) {
                channels.add(ChannelBean(item.column, item.title, item.img))
            }
        }
        newsChannel.value = channels
        updateChannelSize()
    }

    private fun updateChannelSize() {
        // The size is set only once both lists are non-empty, so each builder calls this and
        // whichever list fills second sets it. Example: 4 weibo and 7 news channels give 7.
        if (weiboChannel.value.isNullOrEmpty()) return
        if (newsChannel.value.isNullOrEmpty()) return
        val size = max(weiboChannel.value?.size ?: 0, newsChannel.value?.size ?: 0)
        if (channelSize.value == size) return
        channelSize.value = size
    }

    private fun logNewsChannels(list: List<ChannelBean>?) {
        Logger.debug(PageType.AUDIO, "newsChannel: $list")
    }

    private fun loadLastPlaylist() {
        // If the loaded list is empty, getOrNull yields null, which the channel and has-previous
        // observers ignore.
        AudioPlaylistModel.instance.loadChannel(LastChannelStore.getLastChannel()) {
            currentPlayInfo.value = AudioPlaylistModel.instance.playInfos.getOrNull(0)
        }

        // This runs right after the load is started, not after the callback.
        updateChannelSize()
    }

    private fun prefetchMoreIfNearEnd(info: IPlayInfo?) {
        info ?: return
        // 获取播放列表
        val channel = AudioPlaylistModel.instance
        val list = channel.playInfos
        // 查找播放的位置
        val index = list.indexOfFirst { it.id == info.id }
        // 距离播放列表结束
        if (index >= 0 && index >= list.size - 3) {
            channel.refresh()
        }
    }

    fun isWeiboChannel(channel: String?): Boolean {
        if (channel.isNullOrEmpty())return false
        val cache = weiboChannel.value
        if (cache.isNullOrEmpty()) {
            // Until the weibo list from config arrives, membership comes from CategoryType.lookup.
            // After that, only configured weibo ids count.
            return CategoryType.lookup.find(channel) != null
        } else {
            return cache.any { it.id == channel }
        }
    }

    private fun updateHasPrevious(info: IPlayInfo) {
        val channel = info.channel
        val model = getChannelModel(channel)
        val playList = model.playInfos
        val headInfo = playList.firstOrNull()
        // 当前播放的是第一条
        if (info.id == headInfo?.id) {
            hasPrevious.postValue(false)
            return
        }
        hasPrevious.postValue(true)
    }

    private fun recordPlayInfo(info: IPlayInfo?) {
        // This runs on every change, including null.
        MediaSessionMetadata.update(info)
    }

    private fun logHasPrevious(b: Boolean?) {
        Logger.debug(PageType.AUDIO, "hasPrev = $b")
    }

    private fun logCurrentChannel(s: String?) {
        Logger.debug(PageType.AUDIO, "currentChannel: $s")
    }

    fun fetchPlaylist(channelId: String, callback: (List<IPlayInfo>) -> Unit) {
        val channelModel = getChannelModel(channelId)
        val playlist = channelModel.playInfos
        // A non-empty list is returned at once. Otherwise the callback runs each time the listener
        // reports a non-empty list for the model's list.
        if (playlist.isEmpty()) {
            val listCallback = ObservableListCallback<IPlayInfo>()
            listCallback.setListener { newList, start, count ->
                if (newList.isNullOrEmpty()) return@setListener
                callback.invoke(newList)
            }
            listCallback.observe(playlist)
            channelModel.onRelease()
        } else {
            callback.invoke(playlist)
        }
    }

}
