package audio

import android.view.View
import java.lang.ref.WeakReference

/**
 * The floating audio player over the lists: lists report when the user starts dragging them, and
 * the player steps aside (hides) until it is attached again.
 */
object AudioFloatHelper {
    private var container: WeakReference<View>? = null

    fun attachContainer(view: View) {
        container = WeakReference(view)
        view.visibility = View.VISIBLE
    }

    fun onListDragStart() {
        container?.get()?.visibility = View.GONE
    }
}
