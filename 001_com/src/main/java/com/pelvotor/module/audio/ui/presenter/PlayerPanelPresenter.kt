/*
 * Drives play and pause from the player panel and records listening time. Each start or resume
 * stores the current time on AppInitializer and logs a play event. Each pause of a playing item
 * logs an end event with the time elapsed since that stored stamp. togglePlayback picks its action
 * from AudioPlayerManager.status.
 */
package com.pelvotor.module.audio.ui.presenter

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.lib.base.utils.kotlinx.orDefault
import com.pelvotor.module.audio.R
import com.pelvotor.module.audio.manager.PlaybackManager
import app.fragment.StatisticsLogger
import app.util2.AppContext
import app.util2.NetworkUtils
import app.audio4.AudioItemView
import app.playlist.AudioPlayerManager
import app.AppInitializer
import toast.ToastUtils

/**
 * State values from AudioPlayerManager.status: 1 playing, 2 paused, 0 stopped.
 */
open class PlayerPanelPresenter : BaseHDPresenter<AudioItemView?>() {

    //音频播放开始，end暂停

    private fun startAudioLog(id: String) {
        // endAudioLog reads this stamp, so an end must follow its start for the duration to be
        // meaningful: a start at 10000 ms and a pause at 25000 ms gives 15000.
        AppInitializer.getInstance().setTimestamp(System.currentTimeMillis())
        StatisticsLogger.logAudioPlay(id)
        println("audio_xyz audioStartLog newsId=$id")
    }

    private fun endAudioLog(id: String) {
        StatisticsLogger.logAudioEnd(id, System.currentTimeMillis() - AppInitializer.getInstance().getTimestamp())
        println("audio_xyz audioEndLog newsId=" + id + ",time=" + (System.currentTimeMillis() - AppInitializer.getInstance().getTimestamp()))
    }

    // 播放状态：1 播放中，2 暂停，0 停止
    fun pauseAndLog() {
        // The end event is logged only while playing, so pausing twice logs only once.
        if (AudioPlayerManager.getInstance().status == 1) {
            var currentPlayInfo = PlaybackManager.getCurrentPlayInfo()
            endAudioLog(currentPlayInfo?.id.orDefault(""))
        }
        AudioPlayerManager.getInstance().pause()
    }

    fun togglePlayback() {
        val status: Int = AudioPlayerManager.getInstance().status
        // Without a network a play or resume is refused with a toast, but an item that is playing
        // can still be paused.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication())) {
            logEvent("audioNews", "control", "playToggle", "isNetworkAvailable false")
            ToastUtils.show(R.string.audio_news_no_network)
            if (status != 1) {
                return
            }
        }
        if (status == 1) {
            pauseAndLog()
        } else if (status == 2) {
            AudioPlayerManager.getInstance().resume()
            var currentPlayInfo = PlaybackManager.getCurrentPlayInfo()
            startAudioLog(currentPlayInfo?.id.orDefault(""))
        } else {
            // Status 0 does nothing. Any status other than 0, 1 and 2 seeks to the current
            // position and logs a start.
            if (status != 0) {
                AudioPlayerManager.getInstance().seekTo(AudioPlayerManager.getInstance().position)
                var currentPlayInfo = PlaybackManager.getCurrentPlayInfo()
                startAudioLog(currentPlayInfo?.id.orDefault(""))
            }
        }
    }


}
