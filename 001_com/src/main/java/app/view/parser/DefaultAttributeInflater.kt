package app.view.parser

import android.util.AttributeSet
import android.view.View
import app.view.inflate.AttributeInflater
import com.sina.news.hd.skin.SkinAttrRegistry
import com.sina.news.hd.skin.SkinManager
import skin.attr.AttrMatcher
import skin.attr.SkinAttr

/**
 * Records the view's layout attributes that a skin can change: those with an applier, named in
 * skinAttrNames (all when none are named), whose value is a colour, drawable or mipmap resource.
 */
class DefaultAttributeInflater : AttributeInflater {
    override fun inflateAttributes(
        view: View?,
        attrs: AttributeSet?,
        additionAttrs: Map<String, SkinAttr>?,
        skinAttrNames: Array<String>?,
    ) {
        if (view == null || attrs == null) return
        val res = view.resources
        for (i in 0 until attrs.attributeCount) {
            val name = attrs.getAttributeName(i)
            if (!SkinAttrRegistry.hasHandler(name) || !AttrMatcher.containsAttr(name, skinAttrNames?.let { arrayOf<String?>(*it) })) continue
            if (attrs.getAttributeValue(i)?.startsWith("@") != true) continue
            val id = attrs.getAttributeResourceValue(i, 0)
            if (id == 0) continue
            val type = runCatching { res.getResourceTypeName(id) }.getOrNull() ?: continue
            if (type != "color" && type != "drawable" && type != "mipmap") continue
            SkinManager.SkinManager2.getInstance()
                .putSkinAttr(view, SkinAttr(name, id, res.getResourceEntryName(id), type))
        }
    }
}
