/*
 * A presenter for the single-player fragment that adds nothing to its base class and is typed to
 * PlaybackControls.
 */
package com.pelvotor.module.video.ui.v4.player.presenter

import app.player.control.PlaybackControls
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter

class SinglePlayerPresenter : BaseHDPresenter<PlaybackControls>() {

}
