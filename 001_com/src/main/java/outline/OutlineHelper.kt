package outline

import app.base.OutlineBaseView
import org.greenrobot.eventbus.EventBus

/**
 * Tells the app that a video page has come to the front: the view is posted on the event bus, and
 * the audio player, which subscribes to it, pauses.
 */
object OutlineHelper {
    @JvmStatic
    fun attach(view: OutlineBaseView) {
        EventBus.getDefault().post(view)
    }
}
