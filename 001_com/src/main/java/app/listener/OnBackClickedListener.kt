package app.listener

/** Told when the player's back action has run (after exitPlayer finished the page). */
interface OnBackClickedListener {
    fun onBackClicked()
}
