/*
 * Holds the reply to a delete request as read from JSON; only result is nullable, so an absent
 * value reads as null.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboDestroyBean(
    @SerializedName("errmsg")
    val errmsg: String,
    @SerializedName("errno")
    val errno: Int,
    @SerializedName("result")
    val result: Boolean?
)
