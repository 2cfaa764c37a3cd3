/*
 * Finds the applier that handles a skinnable view attribute, using one process-wide map from
 * attribute name to applier that the object's initializer fills with the built-in attributes.
 * Lookups go by name directly or through a SkinAttr's attrName, and an empty, null or unregistered
 * name yields null. More names can be added through registerHandler, but each name can be
 * registered only once.
 */
package com.sina.news.hd.skin

import app.skin.attr.BackgroundApplier
import app.skin.attr.CompoundDrawableApplier
import app.skin.attr.HintColorApplier
import app.skin.attr.ImageDrawableApplier
import app.skin.attr.ListDividerApplier
import app.skin.attr.ProgressDrawableApplier
import app.skin.attr.ProgressIndeterminateApplier
import app.skin.attr.StatusBarColorApplier
import app.skin.attr.TextColorApplier
import app.skin.attr.AbsListSelectorApplier
import app.view.inflate.ViewAttributeApplier
import skin.attr.SkinAttr
import java.util.HashMap

/**
 * Maps skinnable view attribute names to the appliers that handle them.
 */
object SkinAttrRegistry {

    private val DRAWABLE_ATTRS = arrayOf<String>("drawableLeft", "drawableTop", "drawableRight", "drawableBottom")
    private val handlers = HashMap<String, ViewAttributeApplier>()

    /**
     * This runs after the property initializers above, so handlers already exists here;
     * registering any of these names again later throws.
     */
    init {
        registerHandler("background", BackgroundApplier())
        registerHandler("src", ImageDrawableApplier())
        registerHandler("textColor", TextColorApplier())
        registerHandler("textColorHint", HintColorApplier())
        // Each drawable side gets its own CompoundDrawableApplier instance, and the four names
        // match DRAWABLE_ATTRS.
        registerHandler("drawableLeft", CompoundDrawableApplier())
        registerHandler("drawableTop", CompoundDrawableApplier())
        registerHandler("drawableRight", CompoundDrawableApplier())
        registerHandler("drawableBottom", CompoundDrawableApplier())
        registerHandler("listSelector", AbsListSelectorApplier())
        registerHandler("divider", ListDividerApplier())
        registerHandler("statusBarColor", StatusBarColorApplier())
        registerHandler("indeterminateDrawable", ProgressIndeterminateApplier())
        registerHandler("progressDrawable", ProgressDrawableApplier())
    }

    @JvmStatic
    fun getHandler(attrName: String): ViewAttributeApplier? {
        return if (attrName.isEmpty()) {
            null
        } else {
            handlers.get(attrName)
        }
    }

    @JvmStatic
    fun getHandlerFor(attr: SkinAttr?): ViewAttributeApplier? {
        if (attr == null) return null

        return getHandler(attr.attrName)
    }

    fun registerHandler(attrName: String, applier: ViewAttributeApplier?) {
        if (attrName.isEmpty() || applier == null) return
        // A duplicate name fails with IllegalArgumentException instead of replacing the applier
        // already stored.
        require(!handlers.containsKey(attrName)) {
            "The attrName has been registed, please rename it"
        }
        handlers.put(attrName, applier)
    }

    /**
     * Returns the same array instance on every call.
     */
    fun getDrawableAttrs(): Array<String> = DRAWABLE_ATTRS

    fun hasHandler(attrName: String): Boolean {
        return getHandler(attrName) != null
    }
}
