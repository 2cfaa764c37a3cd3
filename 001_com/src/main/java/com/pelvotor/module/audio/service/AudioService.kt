/*
 * Hosts the audio binder as an Android service. onBind creates one AudioServiceController on the
 * first bind and returns that same instance to later binds. START_STICKY asks the system to
 * recreate the service after it is killed, and onDestroy destroys the controller before the
 * service finishes.
 */
package com.pelvotor.module.audio.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.pelvotor.module.audio.bean.IPlayInfo
import app.logcore.Logger
import app.log.PageType
import app.audio2.AudioServiceController

class AudioService : Service() {

    private var binder: AudioServiceController<IPlayInfo>? = null

    override fun onBind(intent: Intent): IBinder? {
        if (binder == null) {
            binder = AudioServiceController(this)
        }
        return binder
    }

    // The intent is null when the system restarts the sticky service
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug(LOG_CATEGORY, "AudioNewService onStartCommand()")
        return START_STICKY
    }

    override fun onDestroy() {
        binder?.destroy()
        super.onDestroy()
        Logger.debug(LOG_CATEGORY, "AudioNewService onDestroy()")
    }


    companion object {
        private val LOG_CATEGORY = PageType.AUDIO
    }

}
