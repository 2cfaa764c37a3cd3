package com.pelvotor.module.audio.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds exactly one non-null PlayInfo, annotated with the name play_info.
 */
data class Details(
    @c_2("play_info") val playInfo: PlayInfo
)
