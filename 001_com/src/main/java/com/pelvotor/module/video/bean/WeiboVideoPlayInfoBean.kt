/*
 * Gson-decoded description of one playable stream: its type, MIME, protocol, label, URL, bitrate
 * and prefetch range.
 */
package com.pelvotor.module.video.bean

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class WeiboVideoPlayInfoBean(
    val type: Int,
    val mime: String,
    val protocol: String,
    val label: String,
    val url:String,
    val bitrate:Int,
    @SerializedName("prefetch_range")
    val prefetchRange:String
):BaseBean
