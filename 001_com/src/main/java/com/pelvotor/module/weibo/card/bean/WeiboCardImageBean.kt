/*
 * Holds one image's id, its three URL sizes and a display tag, and is Serializable.
 */
package com.pelvotor.module.weibo.card.bean

import java.io.Serializable

class WeiboCardImageBean : Serializable {

    companion object {
        const val TAG_NULL = ""
        const val TAG_LONG = "长图"
        const val TAG_GIF = "动图"

        const val LONG_RATIO = 2.5f
    }

    var imageId: String = TAG_NULL
    var thumbnailUrl: String = TAG_NULL
    var bMiddleUrl: String = TAG_NULL
    var largeUrl: String = TAG_NULL
    var imageTag: String = TAG_NULL

    /**
     * Null URLs are stored as TAG_NULL, so the fields stay non-null.
     */
    fun setImageUrl(thumbnail: String?, bmiddle: String?, large: String?) {
        thumbnailUrl = thumbnail ?: TAG_NULL
        bMiddleUrl = bmiddle ?: TAG_NULL
        largeUrl = large ?: TAG_NULL
    }
}
