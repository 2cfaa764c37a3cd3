package app.video2

import com.pelvotor.hd_video_lib.bean.IVideoBean

/**
 * Hands a video list to [callback], which receives an Int, the videos and a String.
 */
interface VideoListCallback {
    fun onVideosLoaded(callback: (Int, List<IVideoBean>, String) -> Unit)
}
