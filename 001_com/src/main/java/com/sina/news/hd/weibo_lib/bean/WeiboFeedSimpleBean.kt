/*
 * Feed reply shape using the same alternate key names as WeiboDetailBean, with a traceid string
 * added.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboFeedSimpleBean(
    val data: Statuses?,
    @SerializedName(value = "msg", alternate = ["errmsg"])
    val msg: String,
    @SerializedName(value = "status", alternate = ["errno"])
    val status: Int,
    val traceid: String
)
