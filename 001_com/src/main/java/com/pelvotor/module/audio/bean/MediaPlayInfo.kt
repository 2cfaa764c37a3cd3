package com.pelvotor.module.audio.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * mediaId and details are non-null; details may hold several entries or none.
 */
data class MediaPlayInfo(
    @c_2("media_id") val mediaId: String,
    val details: List<Details>
)
