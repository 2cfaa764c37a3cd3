package com.pelvotor.module.audio.bean

import u6.c_2

/**
 * mediaId and details are non-null; details may hold several entries or none.
 */
data class MediaPlayInfo(
    @c_2("media_id") val mediaId: String,
    val details: List<Details>
)
