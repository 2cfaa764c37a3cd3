/*
 * Links the app's playback to a media session hosted by MediaControlService. connect builds a
 * MediaBrowserCompat, and once it connects, BrowserConnectionCallback subscribes to the root and
 * creates the MediaControllerCompat kept in controller. setActive, updateProgress, updateState and
 * setMetadata send custom commands through that controller, and they do nothing while it is null.
 * The init block routes hardware media keys straight to the player service, apart from the session
 * connection. browser, controller and sessionListener are shared state that connect replaces and
 * disconnect clears.
 */
package app.media3

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent.KEYCODE_MEDIA_NEXT
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS
import app.base.AppBaseLibModule
import app.evvilor.EvviLorRegistry
import app.fragment.BackgroundExecutor
import app.log.PageType
import app.logcore.Logger
import com.pelvotor.lib.mediasession.MediaControlService
import media.PlayerServiceProvider

object MediaSessionHelper {

    private var browser: MediaBrowserCompat? = null

    private var sessionListener: SessionListener? = null

    /**
     * Runs controller callbacks, and the ResultReceivers passed with each command, on the main
     * thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val browserConnectionCallback: BrowserConnectionCallback by lazy {
        BrowserConnectionCallback()
    }

    private val browserSubscriptionCallback: BrowserSubscriptionCallback by lazy {
        BrowserSubscriptionCallback()
    }

    private val controllerCallback: ControllerCallback by lazy {
        ControllerCallback()
    }

    private val logCategory = PageType.MEDIA_SESSION
    /**
     * Taken once when the object is initialised, and used for the browser, its service
     * ComponentName and the controller.
     */
    private val appContext: Application = AppBaseLibModule.getApplication()

    private var controller: MediaControllerCompat? = null

    /**
     * Only logs, and states other than paused, playing and the two skipping states are ignored.
     */
    class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            when (state.state) {
                PlaybackStateCompat.STATE_PAUSED -> {
                    Logger.debug(logCategory, "onPlaybackStateChanged() called, state = STATE_PAUSED")
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    Logger.debug(logCategory, "onPlaybackStateChanged() called, state = STATE_PLAYING")
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
                    Logger.debug(logCategory, "onPlaybackStateChanged() called, state = STATE_SKIPPING_TO_PREVIOUS")
                }
                PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                    Logger.debug(logCategory, "onPlaybackStateChanged() called, state = STATE_SKIPPING_TO_NEXT")
                }
            }
        }
    }

    class BrowserConnectionCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            Logger.debug(logCategory, "MediaBrowser连接成功")
            // Reads the current browser, and if disconnect has already cleared it, the callback
            // does nothing.
            val ticket = browser ?: return
            if (ticket.isConnected) {
                val parentId = ticket.root
                // Drops any existing subscription on the root before subscribing again with
                // browserSubscriptionCallback, which keeps the base class behaviour.
                ticket.unsubscribe(parentId)
                ticket.subscribe(parentId, browserSubscriptionCallback)
            }
            // If the controller cannot be built from the session token, the error is printed and
            // sessionListener is not told of the connection.
            try {
                controller = MediaControllerCompat(
                    appContext,
                    ticket.sessionToken
                )
                controller?.registerCallback(
                    controllerCallback,
                    mainHandler
                )
                sessionListener?.onConnected()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onConnectionFailed() {
            Logger.error(logCategory, "MediaBrowser连接失败")
        }
    }

    class BrowserSubscriptionCallback : MediaBrowserCompat.SubscriptionCallback() {}

    // Route hardware media keys to the player service
    init {
        // Each handler returns true only when a player service was found and it acted on the key.
        EvviLorRegistry.register(KEYCODE_MEDIA_NEXT) {
            handleNext()
        }

        EvviLorRegistry.register(KEYCODE_MEDIA_PREVIOUS) {
            handlePrevious()
        }

        EvviLorRegistry.register(KEYCODE_MEDIA_PLAY) {
            handlePlay()
        }

        EvviLorRegistry.register(KEYCODE_MEDIA_PAUSE) {
            handlePause()
        }

        EvviLorRegistry.register(KEYCODE_MEDIA_PLAY_PAUSE) {
            handlePlayPause()
        }
    }

    @JvmStatic
    fun setActive(isActive: Boolean) {
        // With no controller yet, for example before onConnected, the command is dropped and not
        // queued.
        controller?.run {
            val bundle = Bundle()
            bundle.putBoolean("set active", isActive)
            sendCommand("set active", bundle, ResultReceiver(mainHandler))
        }
    }

    @JvmStatic
    fun updateProgress(currPosition: Long) {
        Logger.debug(logCategory, "updateProgress currPosition = $currPosition")
        controller?.run {
            val bundle = Bundle()
            // Each call allocates a fresh Bundle and ResultReceiver, and the receiver's result is
            // not read here.
            bundle.putLong("KEY_PROGRESS", currPosition)
            sendCommand("update progress", bundle, ResultReceiver(mainHandler))
        }
    }

    @JvmStatic
    fun updateState(isPlaying: Boolean) {
        Logger.debug(logCategory, "<updateState> isPlaying = $isPlaying")

        controller?.run {
            val bundle = Bundle()
            bundle.putBoolean("KEY_PLAYING_STATE", isPlaying)
            sendCommand("update playing state", bundle, ResultReceiver(mainHandler))
        }
    }

    private fun handleNext(): Boolean {
        Logger.debug(logCategory, "KeyEvent.KEYCODE_MEDIA_NEXT received")
        PlayerServiceProvider.getPlayerService()?.run {
            next()
            return true
        }
        return false
    }

    private fun handlePrevious(): Boolean {
        Logger.debug(logCategory, "KeyEvent.KEYCODE_MEDIA_PREVIOUS received")
        PlayerServiceProvider.getPlayerService()?.run {
            previous()
            return true
        }
        return false
    }

    private fun handlePlay(): Boolean {
        Logger.debug(logCategory, "KeyEvent.KEYCODE_MEDIA_PLAY received")
        PlayerServiceProvider.getPlayerService()?.run {
            // PLAY while already playing returns false instead of resuming again.
            if (!isPlaying()) {
                resume()
                return true
            }
        }
        return false
    }

    private fun handlePause(): Boolean {
        Logger.debug(logCategory, "KeyEvent.KEYCODE_MEDIA_PAUSE received")
        PlayerServiceProvider.getPlayerService()?.run {
            if (isPlaying()) {
                pause()
                return true
            }
        }
        return false
    }

    private fun handlePlayPause(): Boolean {
        Logger.debug(logCategory, "KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE received")
        PlayerServiceProvider.getPlayerService()?.run {
            // Toggles from the service's own isPlaying, not from any state sent to the session.
            if (isPlaying()) {
                pause()
            } else {
                resume()
            }
            return true
        }
        return false
    }

    fun connect(listener: SessionListener?) {
        // The listener is stored before disconnect(), so the new listener, not the old one,
        // receives onDisconnected for the previous connection.
        sessionListener = listener
        disconnect()
        val mediaBrowser = MediaBrowserCompat(
            appContext,
            ComponentName(appContext, MediaControlService::class.java),
            browserConnectionCallback,
            null
        )
        // onConnected reads browser, which is set only after connect() returns.
        mediaBrowser.connect()
        browser = mediaBrowser
    }

    fun disconnect() {
        sessionListener?.onDisconnected()
        // The controller callback is unregistered before the controller is dropped, and browser is
        // nulled so that late callbacks from it find nothing.
        controller?.unregisterCallback(controllerCallback)
        controller = null
        browser?.disconnect()
        browser = null
    }

    @JvmStatic
    fun reconnectAsync() {
        // reconnect runs on BackgroundExecutor, not on the calling thread.
        BackgroundExecutor.getInstance().post {
            reconnect()
        }
    }

    private fun reconnect() {
        // Passing null clears sessionListener first, so the previous listener hears neither the
        // disconnect nor the new connection.
        connect(null)
    }

    @JvmStatic
    fun notifyPaused() {
        updateState(false)
    }

    @JvmStatic
    fun notifyPlaying() {
        updateState(true)
    }

    @JvmStatic
    fun setMetadata(as_metadata_bundle: Bundle?) {
        controller?.run {
            // A null bundle is sent as an empty Bundle, so the command still goes out.
            val bundle = as_metadata_bundle ?: Bundle()
            sendCommand("set metadata", bundle, ResultReceiver(mainHandler))
        }
    }

    /**
     * onConnected is called after a controller is built, and onDisconnected at the start of every
     * disconnect.
     */
    interface SessionListener {
        fun onDisconnected()
        fun onConnected()
    }
}
