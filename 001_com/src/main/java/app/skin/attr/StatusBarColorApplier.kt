/*
 * Sets the status bar color of the window held in the view's private mWindow field, which is read
 * by reflection, from a color attribute.
 */
package app.skin.attr

import android.view.View
import android.view.Window
import asset.copy.ReflectUtils
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class StatusBarColorApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            // The hard cast throws unless the lookup returns a Window.
            val window = ReflectUtils.getField(view, "mWindow") as Window
            if ("color" == attr.attrValueTypeName) {
                //state bar color
                window.statusBarColor = resolver.getInteger(attr.attrValueRefId)
            }
        }

    }
}
