package audio

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * The floating audio entry of the V2 home: its area over the pages ([attachTo]) and its slot in
 * the channel navigator ([attachContainer]) show only while the audio channel is selected, and
 * both step aside while a news list is being dragged.
 */
object AudioFloatHelper {
    private var content: WeakReference<ViewGroup>? = null
    private var container: WeakReference<View>? = null
    private var visibleForChannel = false

    fun attachTo(content: ViewGroup) {
        this.content = WeakReference(content)
        apply()
    }

    fun attachContainer(container: View) {
        this.container = WeakReference(container)
        apply()
    }

    fun setVisibleForChannel(visible: Boolean) {
        visibleForChannel = visible
        apply()
    }

    /** A list drag began: the floating entry steps aside. */
    fun onListDragStart() {
        content?.get()?.visibility = View.GONE
        container?.get()?.visibility = View.GONE
    }

    /** The drag ended: the area shows again if the channel allows it. */
    fun onListDragged() {
        apply()
    }

    private fun apply() {
        val visibility = if (visibleForChannel) View.VISIBLE else View.GONE
        content?.get()?.visibility = visibility
        container?.get()?.visibility = visibility
    }
}
