/*
 * Reskins a TextView's hint color from a color attribute, loaded as a color state list so the hint
 * can differ by view state; non-text views and other value types are ignored.
 */
package app.skin.attr

import android.view.View
import android.widget.TextView
import skin.attr.SkinAttr
import app.view.inflate.ResourceResolver
import app.view.inflate.ViewAttributeApplier

class HintColorApplier : ViewAttributeApplier {
    override fun applyAttributes(view: View?, attr: SkinAttr?, resolver: ResourceResolver?) {
        if (view != null && attr != null && resolver != null) {
            if (view !is TextView) {
                return
            }
            if ("color" == attr.attrValueTypeName) {
                val stateList = resolver.getColorStateList(attr.attrValueRefId)
                view.setHintTextColor(stateList)
            }
        }
    }
}
