package com.pelvotor.module.video.bean

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is a val, so equality covers url, bitrate and the rest.
 */
data class WeiboVideoPlayInfoBean(
    val type: Int,
    val mime: String,
    val protocol: String,
    val label: String,
    val url:String,
    val bitrate:Int,
    @c_2("prefetch_range")
    val prefetchRange:String
):BaseBean
