/*
 * View contract for pausing playback and releasing the player.
 */
package app.player.control

import mvp.BaseView

interface PlaybackControls: BaseView {

    fun pause()


    fun release()

}
