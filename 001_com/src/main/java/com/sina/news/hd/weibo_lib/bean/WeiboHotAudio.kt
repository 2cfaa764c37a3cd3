/*
 * One ranked hot entry with its text, images and Audio payload.
 */
package com.sina.news.hd.weibo_lib.bean

import com.common.lib.base.bean.BaseBean

data class WeiboHotAudio(
    val mid: String,
    val rank: Int,
    val text: String,
    val icon: String,
    val pic: String,
    val audio: Audio
) : BaseBean
