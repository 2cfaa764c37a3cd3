package com.sina.news.hd.weibo_lib.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * result is nullable while errmsg and errno are not, so callers must handle a missing result.
 */
data class WeiboDestroyBean(
    @c_2("errmsg")
    val errmsg: String,
    @c_2("errno")
    val errno: Int,
    @c_2("result")
    val result: Boolean?
)
