/*
 * Declares the audio item view's reset, finish-listener and release calls, plus a default click
 * tracker that sends one action log.
 */
package app.audio4

import android.view.View
import app.actionlog.ActionLogBuilder
import mvp.BaseView

interface AudioItemView : BaseView {
    fun reset()

    fun setOnFinishListener(unit: (() -> Unit)?)

    fun release()

    /** Reports a click on the audio item. */
    fun trackItemClick(view: View, pageId: String?) {
        ActionLogBuilder
            .create()
            .addExtra("itemname", "音频")
            .sendActionWithView(view, pageId)
    }
}
