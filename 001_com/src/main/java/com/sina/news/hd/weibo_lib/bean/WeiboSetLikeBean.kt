/*
 * Gson model of a like reply: errmsg and errno map to those JSON keys, while id, idStr, created_at
 * and status are nullable.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboSetLikeBean(
    @SerializedName("errmsg")
    val errmsg: String,
    @SerializedName("errno")
    val errno: Int,
    val id: Long?,
    val idStr: String?,
    val created_at: String?,
    val status: Statuses?
)
