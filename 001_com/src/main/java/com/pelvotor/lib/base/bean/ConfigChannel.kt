/*
 * One config channel entry; Gson fills title from title or name, and column from column, channel
 * or id.
 */
package com.pelvotor.lib.base.bean

import com.sina.sinaapilib.bean.BaseBean
import com.google.gson.annotations.SerializedName

data class ConfigChannel(
    @SerializedName(value = "title", alternate = ["name"])
    val title: String?,
    // 链接唯一id
    // 微博、视频fid，新闻、音频对应column
    @SerializedName(value = "column", alternate = ["channel", "id"])
    val column: String?,
    val img: String?,
) : BaseBean()
