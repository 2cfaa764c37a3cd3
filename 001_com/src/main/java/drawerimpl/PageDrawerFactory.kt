package drawerimpl

import app.outline.RoundClipDelegate
import app.view.PageDrawer

/** Makes the drawer that clips a view to its rounded outline. */
object PageDrawerFactory {
    @JvmStatic
    fun create(): PageDrawer = RoundClipDelegate()
}
