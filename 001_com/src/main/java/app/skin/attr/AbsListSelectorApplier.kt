/*
 * Reskins an AbsListView's selector: a color attribute becomes a ColorDrawable, and a drawable
 * attribute is fetched through the resolver's alternate drawable lookup. Other views, other value
 * types or a null argument leave the view unchanged.
 */
package app.skin.attr

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AbsListView
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class AbsListSelectorApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if (view !is AbsListView) {
                return
            }
            var drawable: Drawable? = null
            if ("color" == attr.attrValueTypeName) {
                drawable = ColorDrawable(resolver.getInteger(attr.attrValueRefId))
            } else if ("drawable" == attr.attrValueTypeName) {
                drawable = resolver.getAltDrawable(attr.attrValueRefId)
            }
            // The selector is only replaced by a non-null drawable.
            if (drawable != null) {
                view.selector = drawable
            }
        }
    }
}
