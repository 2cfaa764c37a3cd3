package com.sina.news.hd.weibo_lib.bean

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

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
    @SerializedName("create_time") val createTime: String,
    /**
     * 摘要语音地址
     */
    @SerializedName("summary_audio_yunyan") val summaryAudioYunyan: String,
    /**
     * 摘要语音地址
     */
    @SerializedName("summary_audio_yunxi") val summaryAudioYunxi: String,
    val isRisk: Int
) : BaseBean
