package com.sina.news.hd.weibo_lib.bean

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName as c_2

/**
 * 详情页留声机数据
 */
data class Audio(
    val name: String,
    /**
     * 摘要
     */
    val summary: String,
    /**
     * 创建时间
     */
    @c_2("create_time") val createTime: String,
    /**
     * 摘要语音地址
     */
    @c_2("summary_audio_yunyan") val summaryAudioYunyan: String,
    /**
     * 摘要语音地址
     */
    @c_2("summary_audio_yunxi") val summaryAudioYunxi: String,
    val isRisk: Int
) : BaseBean
