package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * statuses here is the nested Statuses below, not the shared Statuses type.
 */
data class WeiboRepostBean(
    @c_2("errmsg")
    val errmsg: String,
    @c_2("errno")
    val errno: Int,
    val statuses: Statuses?
) {
    data class Statuses(
        val id: Long?,
        val text: String?,
        val created_at: String?
    )
}
