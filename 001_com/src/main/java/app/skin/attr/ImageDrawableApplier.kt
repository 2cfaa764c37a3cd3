/*
 * Reskins an ImageView's image: a color attribute becomes a ColorDrawable, a drawable attribute
 * goes through the resolver's alternate lookup, and a mipmap attribute goes through its plain
 * getDrawable. Other views or types leave the image unchanged.
 */
package app.skin.attr

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class ImageDrawableApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if (view !is ImageView) {
                return
            }
            var drawable: Drawable? = null
            if ("color" == attr.attrValueTypeName) {
                drawable = ColorDrawable(resolver.getInteger(attr.attrValueRefId))
            } else if ("drawable" == attr.attrValueTypeName) {
                drawable = resolver.getAltDrawable(attr.attrValueRefId)
            } else if ("mipmap" == attr.attrValueTypeName) {
                drawable = resolver.getDrawable(attr.attrValueRefId)
            }
            // A null result keeps the current image rather than clearing it.
            if (drawable != null) {
                view.setImageDrawable(drawable)
            }
        }
    }
}
