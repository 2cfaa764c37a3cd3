/*
 * Routed player service that forwards next, previous, pause and resume to VideoPlaybackController,
 * but only while the app is in the foreground as judged from the stored application context. init
 * stores that context; until it runs, the check is given null. isPlaying skips the foreground
 * check, and release does nothing.
 */
package com.pelvotor.hd_video_lib.helper

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.service.IPlayerService
import app.account2.ActivityStack
import app.videoplayer.VideoPlaybackController

@Route(path = "/video_lib/video_player.sv")
class VideoPlayerService : IPlayerService {

    private var appContext: Context?=null


    override fun next() {
        if (!ActivityStack.isAppInForeground(appContext)) return
        VideoPlaybackController.next()
    }

    override fun pause() {
        if (!ActivityStack.isAppInForeground(appContext)) return
        VideoPlaybackController.pause()
    }

    override fun previous() {
        if (!ActivityStack.isAppInForeground(appContext)) return
        VideoPlaybackController.previous()
    }

    override fun resume() {
        if (!ActivityStack.isAppInForeground(appContext)) return
        VideoPlaybackController.resume()
    }

    override fun init(context: Context?) {
        this.appContext = context?.applicationContext
    }

    override fun isPlaying(): Boolean {
        return VideoPlaybackController.isPlaying()
    }

    override fun release() {
    }
}
