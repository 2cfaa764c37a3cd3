/*
 * Flattens a FeedSimpleData into display fields for the detail page, turning nulls into empty
 * strings, zero or false. Every picture in pic_infos becomes an image bean, and the ones in
 * gif_ids are tagged for GIF loading. The video fields are filled only when the app config enables
 * video and the first url object has a video type.
 */
package com.pelvotor.module.weibo.detail.bean

import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.module.weibo.card.bean.WeiboCardImageBean
import com.sina.news.hd.weibo_lib.bean.Statuses
import app.store.AppConfig

class WeiboDetailDataBean(data: Statuses.FeedSimpleData) {

    var mid = ""
    var headerTime = ""
    var text = ""
    var imageList = listOf<WeiboCardImageBean>()
    var user: User? = null
    var retweeted: Statuses.FeedSimpleData? = null
    var hasVideo = false
    var videoObject: Statuses.UrlObject.Object.ObjectBody? = null
    var repostNum = 0
    var commentNum = 0
    var praiseNum = 0
    var praised = false
    var playCount = 0

    init {
        mid = data.idstr ?: ""
        user = data.user
        headerTime = data.created_at ?: ""
        // For long text the fallback order is longText content, then text, then an empty string.
        text = if (data.isLongText) {
            data.longText?.longTextContent ?: data.text ?: ""
        } else {
            data.text ?: ""
        }
        // A null pic_infos gives an empty list, and the list follows the map's iteration order.
        imageList = data.pic_infos?.let { pic_infos ->
            mutableListOf<WeiboCardImageBean>().apply {
                pic_infos.entries.forEach { entry ->
                    WeiboCardImageBean().also {
                        it.imageId = entry.key
                        it.setImageUrl(
                            entry.value.thumbnail?.url,
                            entry.value.bmiddle?.url,
                            entry.value.large?.url
                        )
                        it.imageTag =
                            if (data.gif_ids?.contains(entry.key) == true) "动图" else ""
                    }.run { add(this) }
                }
            }
        } ?: listOf()
        retweeted = data.retweeted_status
        // With video disabled, hasVideo stays false and videoObject stays null, but playCount
        // below is still read from url_objects.
        if (AppConfig.videoEnabled) {
            val objectDetail = data.url_objects?.getOrNull(0)?.`object`
            if ("video" == objectDetail?.object_type || "adFeedVideo" == objectDetail?.object_type) {
                hasVideo = true
                // hasVideo can be true while videoObject stays null. WeiboCardImageView.setData
                // then finds no image URL and hides the play button.
                objectDetail?.`object`?.let {
                    videoObject = it
                }
            }
        }
        repostNum = data.reposts_count
        commentNum = data.comments_count
        praiseNum = data.attitudes_count
        praised = data.liked ?: false
        playCount = data.url_objects?.getOrNull(0)?.play_count ?: 0
    }
}
