/*
 * Playback states published by PlaybackManager, which starts at UNKNOWN.
 */
package com.pelvotor.module.audio.manager

enum class PlayState {
    UNKNOWN,
    PLAYING,
    PAUSE,
    LOADING,
}
