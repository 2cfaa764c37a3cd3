/*
 * Default channel tab with 8dp rounded corners. Its selection state switches the text and
 * background colors between the selected and unselected resources through the skin manager.
 */
package com.pelvotor.lib.base.view.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.round.RoundBoundLayout
import com.sina.news.hd.skin.SkinManager
import app.res.ColorRes
import app.res.IdRes
import app.res.LayoutRes

class TabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundBoundLayout(context, attrs, defStyleAttr), TabView {

    override val text: TextView

    init {
        inflate(context, LayoutRes.layout_tab_item, this)
        setRoundRadius(8.dpToPx())
        text = findViewById(IdRes.tv_channel)
        // Applies the unselected colors, which works only once text has been assigned, because the
        // override uses it.
        isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Colors are applied on every call, so repeated selection reapplies them.
            SkinManager.getInstance().applyTextColor(text, ColorRes.tab_item_selected_text_color)
            SkinManager.getInstance().applyBackgroundColor(this, ColorRes.tab_item_selected_bg)
        } else {
            SkinManager.getInstance().applyTextColor(text, ColorRes.tab_item_unselected_text_color)
            SkinManager.getInstance().applyBackgroundColor(this, ColorRes.tab_item_unselected_bg)
        }
    }

    override fun setTabName(name: String) {
        super.setTabName(name)
    }
}
