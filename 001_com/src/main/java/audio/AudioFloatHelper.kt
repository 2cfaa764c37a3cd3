package audio

/**
 * The floating audio control of the home screen, which news lists fold away while they are
 * dragged. The control itself (attach, show, fold) belongs to the audio area; until it is in the
 * build there is nothing on screen to fold.
 */
object AudioFloatHelper {
    fun onListDragged() {
    }
}
