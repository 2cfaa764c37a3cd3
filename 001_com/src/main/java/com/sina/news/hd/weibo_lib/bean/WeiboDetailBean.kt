/*
 * Holds a detail reply; the alternate names let either msg and status or errmsg and errno keys
 * fill the same two fields.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboDetailBean(
    @SerializedName(value = "msg", alternate = ["errmsg"])
    val msg: String,
    @SerializedName(value = "status", alternate = ["errno"])
    val status: Int,
    val data: Statuses?
)
