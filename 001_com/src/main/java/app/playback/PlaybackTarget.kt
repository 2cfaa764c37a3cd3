package app.playback

import cardpool.CardPoolView

/**
 * A card list that also shows its loading state while a refresh runs.
 */
interface PlaybackTarget : CardPoolView {
    fun showLoading()
}
