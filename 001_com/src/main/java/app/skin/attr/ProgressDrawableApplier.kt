/*
 * Reskins a ProgressBar's progress drawable, the part drawn for the current progress. A color
 * attribute becomes a solid ColorDrawable, and a drawable attribute is loaded through the
 * resolver. Non-progress views, other value types and null arguments change nothing.
 */
package app.skin.attr

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class ProgressDrawableApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if (view !is ProgressBar) {
                return
            }
            var drawable: Drawable? = null
            if ("color" == attr.attrValueTypeName) {
                drawable = ColorDrawable(resolver.getInteger(attr.attrValueRefId))
            } else if ("drawable" == attr.attrValueTypeName) {
                drawable = resolver.getAltDrawable(attr.attrValueRefId)
            }
            // Only a non-null drawable replaces the current one.
            if (drawable != null) {
                view.progressDrawable = drawable
            }
        }
    }
}
