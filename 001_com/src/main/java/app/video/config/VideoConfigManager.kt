package app.video.config

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.config2.ConfigManager
import app.log.PageType
import app.logcore.Logger
import app.video.cache.VideoCache
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.bean.ConfigData

/**
 * VideoConfig — 视频配置状态（LiveData 模式）
 *
 * LiveData 接口：
 *   - channelData：完整频道列表（来自 ConfigManager 视频配置）
 *   - currentVideoData：当前选中的视频
 *   - channelIdData：当前选中的视频 ID
 *   - clearData：清理信号
 */
object VideoConfigManager {

    // ── Channel list（完整列表，来自 ConfigManager 的视频配置）──
    private val channelList: MediatorLiveData<MutableList<ChannelBean>> = MediatorLiveData()

    // ── Video cache map（频道 ID → VideoCache，每频道一份独立播放状态）──
    private val videoCaches: MutableMap<String, VideoCache> = mutableMapOf()

    // ── Current selected video ID ──
    private val channelIdLiveData: MutableLiveData<String> = MutableLiveData()

    // ── Current video（由 channelIdLiveData 派生）──
    private val currentVideoLiveData: MediatorLiveData<IVideoBean> = MediatorLiveData()

    // ── Clear signal ──
    private val clearLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        // 当 ConfigManager.configData 变化时，更新频道列表
        channelList.addSource(ConfigManager.configData) { configData: ConfigData? ->
            val list = mutableListOf<ChannelBean>()
            // A null config or null entries yield an empty list rather than keeping the previous
            // one.
            configData?.video?.filterNotNull()?.forEach { channelConfig ->
                list.add(ChannelBean(channelConfig.column, channelConfig.title, channelConfig.img))
            }
            channelList.postValue(list)
        }

        // ── currentVideo：从选中的视频 ID 派生 ──
        // 空字符串清空当前视频；否则在各频道的 VideoCache 中查找该 ID 的视频。
        currentVideoLiveData.addSource(channelIdLiveData) { channelId: String? ->
            if (channelId == "") {
                currentVideoLiveData.setValue(null)
                return@addSource
            }

            // 遍历所有频道的 VideoCache，找到 ID 匹配的视频
            channelList.value?.forEach { channel ->
                val cache = getVideoCache(channel.id)
                cache.getVideos().firstOrNull { it.id == channelId }?.let {
                    getCurrentVideoData().setValue(it)
                    return@addSource
                }
            }
        }

        // ── 日志：currentVideoData 值变化 ──
        currentVideoLiveData.observeForever { video: IVideoBean? ->
            Logger.debug(PageType.VIDEO, "VideoConfig.current value changed: " + video)
        }
    }

    // ── Video cache access ──

    @JvmStatic
    fun getVideoCache(channelId: String): VideoCache {
        // Caches are created lazily, one per channel id, and kept for the object's lifetime, so
        // repeated calls return the same instance.
        return videoCaches[channelId]
            ?: VideoCache(channelId).also { videoCaches[channelId] = it }
    }

    @JvmStatic
    fun clearSelection() {
        // The clear signal is set before the id is emptied; the empty id then clears the current
        // video through the mapping in init.
        clearLiveData.setValue("")
        // Also clear currentVideo so the UI stops playing.
        channelIdLiveData.setValue("")
    }

    /** Find channel by id. */
    fun findChannel(channelId: String?): ChannelBean? {
        // Null or empty ids return null without consulting the channel list, which may itself be
        // unset.
        if (channelId.isNullOrEmpty()) return null
        return channelList.value?.find { it.id == channelId }
    }

    // ── Getters for LiveData ──

    @JvmStatic
    fun getChannelList(): MediatorLiveData<MutableList<ChannelBean>> = channelList

    @JvmStatic
    fun getCurrentVideoData(): MediatorLiveData<IVideoBean> = currentVideoLiveData

    @JvmStatic
    fun getChannelIdData(): MutableLiveData<String> = channelIdLiveData

    @JvmStatic
    fun getClearData(): MutableLiveData<String> = clearLiveData
}
