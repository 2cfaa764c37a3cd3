package app.playback

import cardpool.CardPoolView

/**
 * Declares no members; all behaviour comes from CardPoolView.
 */
interface PlaybackTarget : CardPoolView {
}
