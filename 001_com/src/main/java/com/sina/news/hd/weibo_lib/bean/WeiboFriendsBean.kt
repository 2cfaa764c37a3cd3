/*
 * Friends feed reply; statuses and errmsg may be null, but errno may not.
 */
package com.sina.news.hd.weibo_lib.bean

data class WeiboFriendsBean(
    val statuses: List<Statuses.FeedSimpleData>?,
    val errno: Int,
    val errmsg: String?
)
