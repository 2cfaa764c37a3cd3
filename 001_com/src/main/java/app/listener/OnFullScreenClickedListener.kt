package app.listener

/** Held by the player for its full-screen action; callers pass `object : OnFullScreenClickedListener {}`. */
interface OnFullScreenClickedListener
