/*
 * Runs a media browser service that owns one MediaSessionCompat, created in onCreate and released
 * in onDestroy, and hands its token to connecting browsers. Transport controls from the session
 * are forwarded as key codes to EvviLorRegistry.dispatch, and the published playback state changes
 * only when that call returns true. Custom commands arrive in onCommand and are routed by name to
 * handlers that set metadata, toggle the active flag, record progress or switch between playing
 * and paused. The shared progress field carries the last reported position into later state
 * updates; skip and stop reset it to zero.
 */
package com.pelvotor.lib.mediasession

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.media.MediaBrowserServiceCompat
import app.evvilor.EvviLorRegistry
import app.log.PageType
import app.logcore.Logger
import media.MediaMetadataHelper
import java.util.function.BiConsumer

/**
 * Bridges media-session transport controls and custom commands to EvviLorRegistry, and publishes
 * playback state from a single session created in onCreate.
 */
class MediaControlService : MediaBrowserServiceCompat() {

    companion object {
        /**
         * Tag passed to every Logger.debug call in this service.
         */
        private val logTag = PageType.MEDIA_SERVICE
    }

    /**
     * Null until createSession runs in onCreate; every use goes through a safe call, so a command
     * that arrives without a session does nothing.
     */
    private var session: MediaSessionCompat? = null

    /**
     * Last reported position. Only handleProgressUpdate raises it, and play, pause and the
     * playing-state command reuse it as their position. A successful skip resets it to 0, and stop
     * resets it without any check.
     */
    private var progress: Long = 0L

    /**
     * Transport callbacks change the published state only when EvviLorRegistry.dispatch returns
     * true; custom commands go through the handlers map.
     */
    private inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        // Custom session commands, keyed by command name
        private val handlers = HashMap<String, BiConsumer<Bundle, ResultReceiver>>()

        /**
         * Builds a state at normal speed with the same action mask used by every state in this
         * class and publishes it; it does not change progress.
         */
        fun updatePlaybackState(state: Int, currentPosition: Long) {
            PlaybackStateCompat.Builder()
                .setState(state, currentPosition, 1.0f)
                .setActions(566L)
                .build()
                .also {
                    applyPlaybackState(it)
                }
        }

        /**
         * The handlers are registered once for each callback instance, so onCommand can find them
         * from the first command on.
         */
        init {
            handlers["set metadata"] = BiConsumer<Bundle, ResultReceiver> { bundle, _ ->
                session?.also {
                    // Reads the controller's extras back, or uses an empty Bundle when there are
                    // none, and writes them to the session before the metadata is updated from the
                    // command's bundle.
                    val currentExtras = it.controller?.extras ?: Bundle()
                    it.setExtras(currentExtras)

                    MediaMetadataHelper.updateSessionMetadata(this@MediaControlService, it, bundle)
                }
            }

            handlers["set active"] = BiConsumer<Bundle, ResultReceiver> { bundle, _ ->
                session?.also {
                    // The flag is read under the same key as the command name; if that key is
                    // absent, the session becomes inactive.
                    val active =  bundle.getBoolean("set active", false)
                    it.isActive = active

                    // On deactivation, metadata is updated with null instead of a bundle.
                    if (!active) {
                        MediaMetadataHelper.updateSessionMetadata(this@MediaControlService, it, null)
                    }
                }
            }

            handlers["update progress"] = BiConsumer<Bundle, ResultReceiver> { bundle, _ ->
                handleProgressUpdate(bundle)
            }

            handlers["update playing state"] = BiConsumer<Bundle, ResultReceiver> { bundle, _ ->

                val isPlaying = bundle.getBoolean("KEY_PLAYING_STATE")
                Logger.debug(logTag, "<updatePlayingState> isPlaying = $isPlaying")

                // A missing KEY_PLAYING_STATE reads as false, which gives the paused state. Both
                // branches use the stored progress, not a value from the bundle.
                if (isPlaying) {
                    updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, progress)
                } else {
                    updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, progress)
                }
            }
        }

        /**
         * Unknown command names are ignored. A null extras becomes an empty Bundle and a null
         * receiver becomes a ResultReceiver with no handler, so handlers never get null arguments.
         */
        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            handlers[command]?.accept(extras ?: Bundle(), cb ?: ResultReceiver(null))
        }

        override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
            Logger.debug(logTag, "onMediaButtonEvent() called, mediaButtonIntent.action=${mediaButtonIntent.action}")
            // Only logs here; the base implementation still turns the button intent into the
            // matching transport callback, such as onPlay or onPause.
            return super.onMediaButtonEvent(mediaButtonIntent)
        }

        override fun onPause() {
            // The paused state is published only when the registry reports the key as handled;
            // otherwise the previous state stays.
            if (EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_PAUSE)) {
                updatePlaybackState(PlaybackStateCompat.STATE_PAUSED, progress)
            }
        }

        override fun onPlay() {
            if (EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_PLAY)) {
                updatePlaybackState(PlaybackStateCompat.STATE_PLAYING, progress)
            }
        }

        override fun onSkipToNext() {
            // Only the position is reset. No state is published here, so clients see the zero
            // position only with the next state update.
            if (EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_NEXT)) {

                progress = 0L
            }
        }

        override fun onSkipToPrevious() {
            if (EvviLorRegistry.dispatch(KeyEvent.KEYCODE_MEDIA_PREVIOUS)) {
                progress = 0L
            }
        }

        override fun onStop() {
            // The reset runs before the state is built, so the stopped state always carries
            // position 0. Unlike the other transport callbacks, this one does not consult
            // EvviLorRegistry.
            progress = 0L

            session?.also {
                val playbackState = PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_STOPPED, progress, 1f)
                    .setActions(566L)
                    .build()
                applyPlaybackState(playbackState)
            }
        }
    }

    /**
     * Stores KEY_PROGRESS and republishes a playing state only while the session is already
     * STATE_PLAYING; otherwise the update is dropped and progress keeps its old value. For
     * example, while playing with KEY_PROGRESS 42000, progress becomes 42000 and the state carries
     * 42000 plus the whole bundle as extras.
     */
    private fun handleProgressUpdate(bundle: Bundle) {

        session?.also {
            val sessionState = it.controller?.playbackState?.state

            if (sessionState == PlaybackStateCompat.STATE_PLAYING) {
                progress = bundle.getLong("KEY_PROGRESS")

                val playbackState = PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_PLAYING, progress, 1f)
                    .setExtras(bundle)
                    .setActions(566L)
                    .build()
                applyPlaybackState(playbackState)
            }
        }
    }

    private fun createSession() {
        // Inside apply, the right-hand sessionToken is the session's own token. Assigning it to
        // the service lets browsers that connect through onGetRoot reach this session.
        session = MediaSessionCompat(this, "MediaControlService").apply {

            setCallback(MediaSessionCallback())

            this@MediaControlService.sessionToken = sessionToken

            setExtras(Bundle())
        }
    }

    /**
     * Detaches the callback and deactivates the session before releasing it.
     */
    private fun releaseSession() {
        session?.let {
            it.setCallback(null)
            it.isActive = false
            it.release()
        }
    }

    private fun applyPlaybackState(playbackState: PlaybackStateCompat) {
        // Any exception from logging or from setPlaybackState is printed and swallowed, so callers
        // never see a failure.
        try {
            Logger.debug(logTag, "setPlaybackState mPlaybackState = $playbackState")
            session?.setPlaybackState(playbackState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        Logger.debug(logTag, "onGetRoot called")
        // Every client gets the same root id with no extras, whatever its package or uid.
        return BrowserRoot("__ROOT__", null)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.debug(logTag, "onCreate")
        // The session is created right after the base onCreate, so it exists before any command or
        // transport callback can arrive.
        createSession()
    }

    override fun onDestroy() {
        releaseSession()
        super.onDestroy()
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Sends an empty list for any parent id, so browsers see no items.
        result.sendResult(mutableListOf())
    }

}
