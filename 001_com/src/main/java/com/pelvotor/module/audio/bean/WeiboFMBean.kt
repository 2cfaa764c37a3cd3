/*
 * Holds one audio item that Gson parses from JSON, with serialized names mapping the snake-case
 * keys onto fields, and exposes it to the player through IPlayInfo. A non-empty URL set by a
 * caller takes precedence. Otherwise the first media detail's URL is copied in on first read.
 */
package com.pelvotor.module.audio.bean

import com.google.gson.annotations.SerializedName

class WeiboFMBean: IPlayInfo {

    var mid = ""
    var title = ""

    @SerializedName("public_time")
    var publicTime = 0L

    @SerializedName("playcount")
    var playCount = 0

    @SerializedName("duration")
    var durationBySec = 0

    @SerializedName("username")
    var username = ""

    @SerializedName("avatar_url")
    var avatarUrl = ""

    @SerializedName("image_url")
    var imageUrl = ""

    var channelId: String = ""

    @SerializedName("mediaplay_info")
    var mediaPlayInfo: MediaPlayInfo? = null

    var audioUrl = ""

    override fun setUrl(url: String?) {
        // A null or empty URL is ignored, so any earlier address is kept.
        if (url.isNullOrEmpty()) return
        audioUrl = url
    }

    // 未设置地址时取媒体信息中第一条的播放地址
    override fun getUrl(): String {
        if (audioUrl.isEmpty()) {
            // If no detail has a URL the field stays empty, and the lookup runs again on the next
            // call.
            audioUrl = mediaPlayInfo?.details?.getOrNull(0)?.playInfo?.url ?: ""
        }
        return audioUrl
    }

    override fun getId(): String = mid

    override fun getPlayerTitle(): String = title

    override fun getChannel(): String = channelId

    override fun getAuthorName(): String = username

    override fun getAudioCover(): String = imageUrl

    /**
     * The JSON gives seconds; 90 becomes 90000 milliseconds.
     */
    override fun getDuration(): Int = durationBySec * 1000
}
