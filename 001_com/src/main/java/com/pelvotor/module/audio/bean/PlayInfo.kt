/*
 * Holds the playable url read from a play_info object.
 */
package com.pelvotor.module.audio.bean

data class PlayInfo(
    var url: String
)
