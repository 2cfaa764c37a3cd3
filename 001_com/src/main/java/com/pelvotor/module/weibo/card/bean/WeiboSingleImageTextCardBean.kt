/*
 * Builds a single-image card bean. It takes an image from pic_infos and a video body from the
 * first url object when that object's type is "video".
 */
package com.pelvotor.module.weibo.card.bean

import com.sina.news.hd.weibo_lib.bean.Statuses

class WeiboSingleImageTextCardBean(
    data: Statuses.FeedSimpleData, ownerId: Int, var hasVideo: Boolean
) : WeiboTextCardBean(data, ownerId) {

    var imageBean: WeiboCardImageBean? = null
    var videoObject: Statuses.UrlObject.Object.ObjectBody? = null

    init {
        data.pic_infos?.let {
            // Each non-null entry overwrites imageBean, so when there are several pictures the
            // last one in key order is kept.
            for (picId in it.keys) {
                it[picId]?.let { info ->
                    imageBean = WeiboCardImageBean()
                    imageBean?.imageId = picId
                    imageBean?.setImageUrl(
                        info.thumbnail?.url, info.bmiddle?.url, info.large?.url
                    )
                    if (data.gif_ids?.contains(picId) == true) {
                        imageBean?.imageTag = WeiboCardImageBean.TAG_GIF
                    } else {
                        imageBean?.imageTag = WeiboCardImageBean.TAG_NULL
                    }
                }
            }
        }
        // Only the first url object is checked, and any other type leaves videoObject null.
        // hasVideo comes from the caller and is not derived here.
        data.url_objects?.getOrNull(0)?.let { urlObject ->
            if ("video" == urlObject.`object`?.object_type) {
                videoObject = urlObject.`object`?.`object`
            }
        }
    }

    override fun getLayoutStyle(): Int {
        return 5
    }

}
