/*
 * Gson model for one details entry that wraps its play_info object.
 */
package com.pelvotor.module.audio.bean

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("play_info") val playInfo: PlayInfo
)
