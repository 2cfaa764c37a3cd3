package com.pelvotor.module.video.bean

import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.hd_video_lib.bean.IVideoBean
import u6.c_2
import app.device.NumberUtils

/**
 * url and channel are declared in the body, so equals, hashCode, toString and copy ignore them; a
 * copy starts with both empty.
 */
data class WeiboVideoBean(
    val mid: Long, var midStr: String,
    @c_2("media_id")
    val mediaId: Long,
    @c_2("media_idStr")
    var mediaIdStr: String,
    val uid: String,
    var username: String,
    @c_2("avatar_url")
    var avatarUrl: String,
    var title: String,
    @c_2("img_url")
    var imgUrl: String,
    val duration: Int,
    @c_2("video_type")
    val videoType: Int,
    @c_2("public_time")
    val publicTime: Int,
    @c_2("play_count")
    var playCount: Int,

    ) : BaseCardBean(), IVideoBean {
    override fun getAuthor(): String {
        return username
    }

    override fun getAvatar(): String {
        return avatarUrl
    }

    /**
     * Only mediaIdStr is returned here and updated by setId; mediaId is a val and keeps its
     * constructed value.
     */
    override fun getId(): String {
        return mediaIdStr
    }

    override fun getLayoutStyle(): Int {
        return 11
    }

    /**
     * Same split as getId: setNewsId changes midStr, never mid.
     */
    override fun getNewsId(): String {
        return midStr
    }

    override fun getNewsImgUrl(): String {
        return imgUrl
    }

    /**
     * Decimal text of playCount, e.g. 1200 becomes "1200"; setPlayNum converts it back.
     */
    override fun getPlayNum(): String {
        return playCount.toString()
    }

    override fun getState(): Int {
        return readState
    }

    /**
     * Always empty, whatever was passed to setVSource.
     */
    override fun getVSource(): String {
        return ""
    }

    override fun getVideoTitle(): String {
        return title;
    }

    override fun getVideoUrl(): String {
        return url;
    }

    override fun setAuthor(author: String) {
        username = author
    }

    override fun setAvatar(avatar: String) {

        avatarUrl = avatar

    }

    override fun setId(id: String) {
        mediaIdStr = id
    }

    override fun setNewsId(newsId: String) {
        midStr = newsId
    }

    override fun setNewsImgUrl(newsImgUrl: String) {
        imgUrl = newsImgUrl
    }

    override fun setPlayNum(playNumber: String) {
        playCount = NumberUtils.parseInt(playNumber)
    }

    override fun setState(state: Int) {
        readState = state
    }

    override fun setVSource(vSource: String) {
        // The source is not stored for this bean
    }

    override fun setVideoTitle(videoTitle: String) {
        title = videoTitle
    }

    override fun setVideoUrl(videoUrl: String) {
        url = videoUrl
    }

    var url: String = ""
    var channel: String = ""
}
