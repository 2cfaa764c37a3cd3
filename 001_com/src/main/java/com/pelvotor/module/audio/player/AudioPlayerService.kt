/*
 * Exposes playback controls through the router-registered IPlayerService by forwarding each call
 * to the AudioPlayerManager singleton. The next action adds a debounce and an end-of-list check
 * against PlaybackManager before the player is advanced.
 */
package com.pelvotor.module.audio.player

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.service.IPlayerService
import com.pelvotor.module.audio.manager.PlaybackManager
import app.logcore.Logger
import app.log.PageType
import app.playlist.AudioPlayerManager
import app.drawables.StringResources
import toast.ToastUtils
import app.util2.ClickDebounce

@Route(path = "/audio/audio_player.sv")
class AudioPlayerService : IPlayerService {

    override fun init(context: Context?) {

    }

    override fun resume() {
        AudioPlayerManager.getInstance().resume()
    }

    override fun pause() {
        AudioPlayerManager.getInstance().stop()
    }

    override fun next() {
        if (ClickDebounce.isFastClick()) {
            Logger.debug(PageType.AUDIO, "<onClick> ivNextBtn, drop event by fast click")
            return
        }
        // Returning here leaves the player untouched, and the toast is the only feedback when the
        // list has no further item.
        if (!PlaybackManager.hasNext()) {
            ToastUtils.show(StringResources.audio_list_play_finish)
            return
        }
        if (AudioPlayerManager.getInstance().position == -1) {
            AudioPlayerManager.getInstance().seekTo(1)
        } else {
            AudioPlayerManager.getInstance().next()
        }
    }

    override fun previous() {
        AudioPlayerManager.getInstance().playPrevious()
    }

    override fun release() {

    }

    override fun isPlaying(): Boolean {
        return AudioPlayerManager.getInstance().isPlaying
    }

}
