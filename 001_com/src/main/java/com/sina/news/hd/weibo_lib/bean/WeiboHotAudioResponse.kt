/*
 * Wraps the list of hot audio entries with status, message, service details and a response time.
 */
package com.sina.news.hd.weibo_lib.bean

import com.common.lib.base.bean.BaseBean

data class WeiboHotAudioResponse(
    val status: Int,
    val msg: String,
    val service: String,
    val uni: String,
    val localUni: String,
    val resTime : Long,
    val data: List<WeiboHotAudio>?
) : BaseBean
