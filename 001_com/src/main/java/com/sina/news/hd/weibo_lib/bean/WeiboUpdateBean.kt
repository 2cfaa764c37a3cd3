/*
 * Gson model of an update reply, mapping errmsg, errno and a nullable result flag.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboUpdateBean(
    @SerializedName("errmsg")
    val errmsg: String,
    @SerializedName("errno")
    val errno: Int,
    @SerializedName("result")
    val result: Boolean?
)
