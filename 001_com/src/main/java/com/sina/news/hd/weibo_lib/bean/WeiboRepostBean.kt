/*
 * Repost reply; inside this class, Statuses refers to the nested type below, not to the one in the
 * package.
 */
package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName

data class WeiboRepostBean(
    @SerializedName("errmsg")
    val errmsg: String,
    @SerializedName("errno")
    val errno: Int,
    val statuses: Statuses?
) {
    /**
     * Keeps only the id, text and creation time, all of them nullable.
     */
    data class Statuses(
        val id: Long?,
        val text: String?,
        val created_at: String?
    )
}
