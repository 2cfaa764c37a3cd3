package app.view.parser

import android.util.AttributeSet
import android.view.View
import app.view.inflate.AttributeInflater
import com.sina.news.hd.skin.SkinAttrRegistry
import com.sina.news.hd.skin.SkinManager
import skin.attr.SkinAttr

/** Records the skin attributes given beside the layout's own (those with an applier). */
class CommonAttributeInflater : AttributeInflater {
    override fun inflateAttributes(
        view: View?,
        attrs: AttributeSet?,
        additionAttrs: Map<String, SkinAttr>?,
        skinAttrNames: Array<String>?,
    ) {
        if (view == null || additionAttrs == null) return
        for ((name, attr) in additionAttrs) {
            if (SkinAttrRegistry.hasHandler(name)) {
                SkinManager.SkinManager2.getInstance().putSkinAttr(view, attr)
            }
        }
    }
}
