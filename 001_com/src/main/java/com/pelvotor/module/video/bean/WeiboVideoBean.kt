/*
 * Adapts a Gson-decoded video record to the IVideoBean interface used by card and video code. Each
 * interface property reads and writes a constructor field under another name, such as author to
 * username or id to mediaIdStr, so both views share one store.
 */
package com.pelvotor.module.video.bean

import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.google.gson.annotations.SerializedName
import app.device.NumberUtils

data class WeiboVideoBean(
    val mid: Long, var midStr: String,
    @SerializedName("media_id")
    val mediaId: Long,
    @SerializedName("media_idStr")
    var mediaIdStr: String,
    val uid: String,
    var username: String,
    @SerializedName("avatar_url")
    var avatarUrl: String,
    var title: String,
    @SerializedName("img_url")
    var imgUrl: String,
    val duration: Int,
    @SerializedName("video_type")
    val videoType: Int,
    @SerializedName("public_time")
    val publicTime: Int,
    @SerializedName("play_count")
    var playCount: Int,

    ) : BaseCardBean(), IVideoBean {
    override var author: String
        get() = username
        set(author) {
            username = author
        }

    override var avatar: String?
        get() = avatarUrl
        set(avatar) {

            // The backing fields are non-null Strings, so a null from the interface is stored as
            // an empty string; the newsId, newsImgUrl, videoTitle and videoUrl setters do the
            // same.
            avatarUrl = avatar ?: ""

        }

    override var id: String
        get() = mediaIdStr
        set(id) {
            mediaIdStr = id
        }

    override fun getLayoutStyle(): Int {
        return 11
    }

    override var newsId: String?
        get() = midStr
        set(newsId) {
            midStr = newsId ?: ""
        }

    override var newsImgUrl: String?
        get() = imgUrl
        set(newsImgUrl) {
            imgUrl = newsImgUrl ?: ""
        }

    override var playNum: String?
        get() = playCount.toString()
        set(playNumber) {
            // Reads format playCount as decimal text, so 1500 gives "1500"; writes parse the text
            // back into playCount through NumberUtils.
            playCount = NumberUtils.parseInt(playNumber)
        }

    override var state: Int
        get() = readState
        set(state) {
            // Delegates to the inherited readState rather than a field of this class.
            readState = state
        }

    override var vSource: String?
        get() = ""
        set(vSource) {
            // The source is not stored for this bean
        }

    override var videoTitle: String?
        get() = title
        set(videoTitle) {
            title = videoTitle ?: ""
        }

    override var videoUrl: String?
        get() = url
        set(videoUrl) {
            url = videoUrl ?: ""
        }

    /**
     * Declared in the body, so url and channel are left out of the generated equals, hashCode,
     * toString and copy.
     */
    var url: String = ""
    var channel: String = ""
}
