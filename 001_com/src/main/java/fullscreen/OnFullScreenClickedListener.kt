package fullscreen

/** The player's full-screen listener under the name the video home imports. */
typealias OnFullScreenClickedListener = app.listener.OnFullScreenClickedListener
