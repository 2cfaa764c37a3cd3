/*
 * Holds the cancel-like response parsed by Gson; result is nullable, so a response without it maps
 * to null.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboCancelLikeBean(
    @SerializedName("errmsg")val errmsg: String,
    @SerializedName("errno")val errno: Int,
    @SerializedName("result")val result: Boolean?
)
