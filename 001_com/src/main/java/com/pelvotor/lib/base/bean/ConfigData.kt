/*
 * Groups channel lists by content kind, plus WmUid entries; any list may be null.
 */
package com.pelvotor.lib.base.bean

import com.sina.sinaapilib.bean.BaseBean

data class ConfigData(
    var audioNews: List<ConfigChannel>?,
    // 新闻
    var news: List<ConfigChannel>?,
    // 视频
    var video: List<ConfigChannel>?,
    // 微博流量包
    var wmUid: List<WmUid>?,
    // 微博
    var weibo: List<ConfigChannel>?,
) : BaseBean()
