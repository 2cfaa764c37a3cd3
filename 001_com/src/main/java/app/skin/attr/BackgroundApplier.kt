/*
 * Reskins any view's background: a color attribute sets a solid color, a drawable attribute
 * replaces it with the resolver's drawable, and other value types or null arguments do nothing.
 */
package app.skin.attr

import android.view.View
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class BackgroundApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if ("color" == attr.attrValueTypeName) {
                view.setBackgroundColor(resolver.getInteger(attr.attrValueRefId))
            } else if ("drawable" == attr.attrValueTypeName) {
                view.background = resolver.getAltDrawable(attr.attrValueRefId)
            }
        }
    }
}
