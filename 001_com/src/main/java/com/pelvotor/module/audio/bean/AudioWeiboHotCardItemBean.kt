/*
 * Represents one audio card as an IPlayInfo, built by convert from a WeiboAudioHotBean item and
 * compared by id, which holds the item's media id.
 */
package com.pelvotor.module.audio.bean

import android.net.Uri
import com.sina.news.hd.weibo_lib.bean.WeiboAudioHotBean
import app.log.PageType
import app.logcore.Logger

class AudioWeiboHotCardItemBean : IPlayInfo {
    var mid: String? = null
    var title: String? = null
    var newsId: String? = null
    var audioUrl: String? = null
    var cover: String? = null
    var author: String? = null
    var flag = 0
    var totalTime = 0

    override fun getUrl(): String? {
        return audioUrl
    }

    override fun setUrl(url: String?) {
        audioUrl = url
    }

    override fun getId(): String? {
        return newsId
    }

    private fun <E> mapToUri(value: E): Uri? {
        if (value == null || value.toString().isEmpty()) return null
        val v = value.toString()
        try {
            return Uri.parse(v)
        } catch (ignored: Exception) {
        }
        return null
    }

    override fun getAudioCover(): String? {
        return cover
    }

    override fun getAuthorName(): String? {
        return author
    }

    val weiboFlag: Int
        get() = flag

    override fun getDuration(): Int {
        return totalTime
    }

    override fun getPlayerTitle(): String? {
        return title
    }

    override fun getChannel(): String? {
        return "weibo_hot"
    }

    override fun getMId(): String? {
        return mid
    }

    /**
     * Equality needs exactly the same class and equal ids. hashCode also uses only id, so two
     * beans with the same media id match in sets and maps even when their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || AudioWeiboHotCardItemBean::class != other::class) {
            return false
        }
        return id == (other as IPlayInfo).id
    }

    override fun hashCode(): Int {
        var result = 17
        // A null id hashes as 0, which gives 17 * 31 = 527.
        result = 31 * result + (if (id == null) 0 else id.hashCode())
        return result
    }

    companion object {
        @JvmStatic
        fun convert(data: WeiboAudioHotBean.Data.Item?): AudioWeiboHotCardItemBean? {
            // Returns null for null input or when any step throws; the exception is logged under
            // AUDIO_WEIBO_HOT and not rethrown.
            if (data == null) return null
            return try {
                val infoBean = AudioWeiboHotCardItemBean()
                infoBean.audioUrl = data.audio_url
                infoBean.title = data.hot_word
                infoBean.newsId = "" + data.media_id
                infoBean.mid = data.mid.toString() + ""
                infoBean.flag = data.flag
                // Turns seconds into milliseconds before the Int conversion; for example, 95
                // seconds becomes 95000.
                infoBean.totalTime =  (data.playtime_seconds * 1000).toInt()
                // Missing user or topic info leaves author or cover null instead of failing.
                infoBean.author = data.user_info?.name
                infoBean.cover = data.topic_info?.image?.url
                infoBean
            } catch (e: Exception) {
                Logger.errorThrowable(PageType.AUDIO_WEIBO_HOT, e, "parse bean exception")
                null
            }
        }
    }
}
