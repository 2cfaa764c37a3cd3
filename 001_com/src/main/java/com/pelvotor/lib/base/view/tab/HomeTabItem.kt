/*
 * Channel tab that shows its selection with an indicator view and fake-bold text, and implements
 * TabView through its tv_channel text view.
 */
package com.pelvotor.lib.base.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.pelvotor.lib.base.view.round.RoundBoundLayout
import app.res.IdRes
import app.res.LayoutRes

class HomeTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundBoundLayout(context, attrs, defStyleAttr), TabView {

    override val text: TextView
    private val indicator: View

    init {
        inflate(context, LayoutRes.layout_home_tab_item, this)
        text = findViewById(IdRes.tv_channel)
        indicator=findViewById(IdRes.indicator)

        // Runs the override only after both views are found, so every tab starts unselected.
        isSelected = false
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            indicator.visibility = View.VISIBLE
            text.paint.isFakeBoldText=true
        } else {
            // INVISIBLE keeps the indicator's space, so the tab's size does not change when it is
            // selected.
            indicator.visibility = View.INVISIBLE
            text.paint.isFakeBoldText=false
        }
    }

    override fun setTabName(name: String) {
        super.setTabName(name)
    }
}
