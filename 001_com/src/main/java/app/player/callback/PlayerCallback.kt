/*
 * View contract with two hooks, one for playback starting and one for playback stopping, on top of
 * BaseView.
 */
package app.player.callback

import mvp.BaseView

interface PlayerCallback : BaseView {
    fun onPlayStarted()
    fun onPlayStopped()
}
