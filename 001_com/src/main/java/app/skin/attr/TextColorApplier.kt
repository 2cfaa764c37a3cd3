/*
 * Reskins a TextView's text color from a color attribute, loaded as a color state list so pressed,
 * disabled or other states can use their own colors; other views and types are skipped.
 */
package app.skin.attr

import android.view.View
import android.widget.TextView
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class TextColorApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if (view !is TextView) {
                return
            }
            if ("color" == attr.attrValueTypeName) {
                val stateList = resolver.getColorStateList(attr.attrValueRefId)
                view.setTextColor(stateList)
            }
        }
    }
}
