/*
 * View callbacks receiving playback progress and total duration.
 */
package app.playback2

import mvp.BaseView

interface PlaybackProgressListener: BaseView {

    fun setProgress(progress: Int)
    fun setDuration(duration: Long)
}
