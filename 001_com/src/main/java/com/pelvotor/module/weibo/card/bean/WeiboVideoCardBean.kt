/*
 * Builds a video card bean from the first url object. When url_objects is null or empty, it falls
 * back to page_info.
 */
package com.pelvotor.module.weibo.card.bean

import app.log.PageType
import app.logcore.Logger
import com.sina.news.hd.weibo_lib.bean.Statuses

class WeiboVideoCardBean(data: Statuses.FeedSimpleData, ownerId: Int) : WeiboTextCardBean(data, ownerId) {

    var videoObject: Statuses.UrlObject.Object.ObjectBody? = null
    var playCount: Int = 0

    init {
        // Both "video" and "adFeedVideo" objects supply the body. Any other type leaves
        // videoObject null and skips the fallback, because the elvis branch runs only when there
        // is no first url object.
        data.url_objects?.getOrNull(0)?.let { urlObject ->
            if ("video" == urlObject.`object`?.object_type) {
                videoObject = urlObject.`object`?.`object`
            } else if ("adFeedVideo" == urlObject.`object`?.object_type) {
                videoObject = urlObject.`object`?.`object`
            }
        } ?: let {
            Logger.debug(PageType.WEIBO_VIDEO, "url_objects null and load page_info")
            // The fallback body holds only the page picture and the stream's duration and URL from
            // page_info. Its other fields are null or zero.
            videoObject = Statuses.UrlObject.Object.ObjectBody(
                null,
                null,
                null,
                Statuses.UrlObject.Object.ObjectBody.Image(0, null, data.page_info?.page_pic, 0),
                Statuses.UrlObject.Object.ObjectBody.Stream(
                    data.page_info?.media_info?.duration,
                    null,
                    0,
                    data.page_info?.media_info?.stream_url,
                    0
                ),
                null
            )
        }
        // playCount is read from the first url object, so when url_objects is null or empty it is
        // 0.
        playCount = data.url_objects?.getOrNull(0)?.play_count ?: 0
    }

    override fun getLayoutStyle(): Int {
        return 7
    }

}
