/*
 * Process-wide handle that forwards play, pause and skip commands to the video view bound most
 * recently.
 */
package app.videoplayer

import com.pelvotor.hd_video_lib.ui.view.HDVideoView2
import java.lang.ref.WeakReference

object VideoPlaybackController {
    /**
     * The view is held weakly so this object never keeps it alive. Before any bind, or once the
     * view is collected, every command does nothing and isPlaying() reports false.
     */
    private var videoViewRef: WeakReference<HDVideoView2>? = null

    fun bindVideoView(videoView: HDVideoView2) {
        videoViewRef?.clear()
        videoViewRef = WeakReference(videoView)
    }

    @JvmStatic
    fun isPlaying(): Boolean {
        return videoViewRef?.get()?.isPlaying2() ?: false
    }

    @JvmStatic
    fun next() {
        videoViewRef?.get()?.notifyNext()
    }

    @JvmStatic
    fun pause() {
        videoViewRef?.get()?.pausePlayer()
    }

    @JvmStatic
    fun previous() {
        videoViewRef?.get()?.notifyPrevious()
    }

    @JvmStatic
    fun resume() {
        videoViewRef?.get()?.resume()
    }

}
