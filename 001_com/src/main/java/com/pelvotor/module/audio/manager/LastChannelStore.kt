/*
 * Saves the last played channel in the audio preferences and reads it back, falling back to
 * weibo_hot. Every read also refreshes an in-memory copy.
 */
package com.pelvotor.module.audio.manager

import app.fragment.PreferenceUtils
import app.store.PrefKey

object LastChannelStore {

    private var lastChannel = ""

    fun setLastChannel(channel: String) {
        this.lastChannel = channel
    }

    /**
     * Writes only to preferences and leaves the in-memory field unchanged.
     */
    fun saveLastChannel(channel: String) {
        PreferenceUtils.putString(PrefKey.AUDIO, "last_channel", channel)
    }

    fun getLastChannel(): String {
        val channel = PreferenceUtils.getString2(PrefKey.AUDIO, "last_channel", "weibo_hot")
        setLastChannel(channel)
        return channel
    }

}
