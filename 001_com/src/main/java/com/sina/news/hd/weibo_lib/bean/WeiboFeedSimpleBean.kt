package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * convert() builds this by position (data, msg, status, traceid), so reordering these parameters
 * breaks it.
 */
data class WeiboFeedSimpleBean(
    val data: Statuses?,
    @c_2(value = "msg", alternate = ["errmsg"])
    val msg: String,
    @c_2(value = "status", alternate = ["errno"])
    val status: Int,
    val traceid: String
)
