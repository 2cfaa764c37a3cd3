/*
 * Contract for applying skin attributes to a view; every argument may be null.
 */
package app.view.inflate

import android.util.AttributeSet
import android.view.View
import skin.attr.SkinAttr

interface AttributeInflater {
    fun inflateAttributes(
        view: View?,
        attrs: AttributeSet?,
        additionAttrs: Map<String, SkinAttr>?,
        skinAttrNames: Array<String>?,
    )
}
