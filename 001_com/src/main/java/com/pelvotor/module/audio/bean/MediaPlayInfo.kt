/*
 * Gson model that pairs a media_id with its list of details entries.
 */
package com.pelvotor.module.audio.bean

import com.google.gson.annotations.SerializedName

data class MediaPlayInfo(
    @SerializedName("media_id") val mediaId: String,
    val details: List<Details>
)
