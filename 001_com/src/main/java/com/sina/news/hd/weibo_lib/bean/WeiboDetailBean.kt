package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * data is nullable. msg and status each also list errmsg and errno as alternate keys.
 */
data class WeiboDetailBean(
    @c_2(value = "msg", alternate = ["errmsg"])
    val msg: String,
    @c_2(value = "status", alternate = ["errno"])
    val status: Int,
    val data: Statuses?
)
