/*
 * Reskins one compound drawable of a TextView, chosen by the attribute name, and keeps the other
 * three sides as they are. Any failure is logged instead of thrown.
 */
package app.skin.attr

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.logcore.Logger
import logs.LogModule
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class CompoundDrawableApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            try {
                if (view !is TextView) {
                    return
                }
                var drawable: Drawable? = null
                // A zero reference or a non-drawable type leaves drawable null, which clears that
                // side.
                if (attr.attrValueRefId != 0 && "drawable" == attr.attrValueTypeName) {
                    drawable = resolver.getAltDrawable(attr.attrValueRefId)
                }
                val drawables = view.compoundDrawables
                if (drawables.size != 4) {
                    return
                }
                // Indexes follow TextView's left, top, right, bottom order; an unknown name
                // changes nothing, but the drawables are still set again.
                when (attr.attrName) {
                    "drawableRight" -> drawables[2] = drawable
                    "drawableBottom" -> drawables[3] = drawable
                    "drawableTop" -> drawables[1] = drawable
                    "drawableLeft" -> drawables[0] = drawable
                    else -> {}
                }
                // Intrinsic bounds size each drawable by its own width and height.
                view.setCompoundDrawablesWithIntrinsicBounds(
                    drawables[0], drawables[1], drawables[2], drawables[3]
                )
            } catch (e: Exception) {
                Logger.debug(LogModule.SNCC, e.message)
            }
        }
    }
}
