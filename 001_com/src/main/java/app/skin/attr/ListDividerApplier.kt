/*
 * Reskins a ListView's divider from a color, wrapped in a ColorDrawable, or from a drawable
 * attribute; other views and value types are left alone.
 */
package app.skin.attr

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ListView
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class ListDividerApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if (view !is ListView) {
                return
            }
            if ("color" == attr.attrValueTypeName) {
                val color = resolver.getInteger(attr.attrValueRefId)
                view.divider = ColorDrawable(color)
            } else if ("drawable" == attr.attrValueTypeName) {
                // Set without a null check, unlike the color path, so the resolver's result
                // replaces the divider as is.
                view.divider = resolver.getAltDrawable(attr.attrValueRefId)
            }
        }
    }
}
