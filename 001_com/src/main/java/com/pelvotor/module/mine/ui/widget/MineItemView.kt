/*
 * Shows a menu row with an icon, a title and a description, filled from XML attributes or from the
 * setters. The row changes its orientation, divider and height to match the screen size bucket. As
 * a lifecycle observer, it listens to ScreenManager only between its own onResume and onPause
 * callbacks. The size listener reads the dividers and calls setSize, and that is where the bucket
 * takes effect.
 */
package com.pelvotor.module.mine.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.SizeF
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.round.RoundBoundFocusArea
import com.sina.news.hd.skin.SkinManager
import app.resource2.DrawableIds
import res.LayoutIds
import res.StyleableIds
import res.ViewIds

class MineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundBoundFocusArea(context, attrs, defStyleAttr),
    DefaultLifecycleObserver {

    private fun setSize(height: Int) {
        // Does nothing while layoutParams is null, for example before the view has a parent.
        // Assigning the params again makes the new height take effect.
        layoutParams?.let {
            it.height = height
            layoutParams = it
        }
    }

    override fun onPause(source: LifecycleOwner) {
        super.onPause(source)
        ScreenManager.removeListener(sizeListener)
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        // Registers with the owner that delivered the resume callback.
        ScreenManager.addListener(source, sizeListener)
    }

    /**
     * These are resolved lazily on first use, which is after init has inflated the child layout
     * that holds these ids.
     */
    private val ivIcon by lazy { findViewById<ImageView>(ViewIds.iv_icon) }
    private val tvTitle by lazy { findViewById<TextView>(ViewIds.tv_title) }
    private val tvDesc by lazy { findViewById<TextView>(ViewIds.tv_desc) }

    fun setIcon(id: Int) {
        SkinManager.getInstance()
            .setImageResource(ivIcon, id)
    }

    fun setTitle(text: CharSequence?) {
        tvTitle.text = text
    }

    fun setDesc(text: CharSequence?) {
        tvDesc.text = text
    }

    // Switches orientation, divider and height to match the current screen size bucket.
    private val sizeListener = Observer<SizeF> {
        it.dispatchBySizeBucket(
            small = {
                orientation = HORIZONTAL
                dividerDrawable = divider12
                setSize(93.dpToPx().toInt())
            },
            medium = {
                orientation = VERTICAL
                dividerDrawable = divider16
                setSize(126.dpToPx().toInt())
            },
            large = {
                orientation = VERTICAL
                dividerDrawable = divider16
                setSize(172.dpToPx().toInt())
            }
        )
    }

    /**
     * Each divider drawable is loaded once and then reused every time the size bucket changes.
     */
    private val divider12 by lazy {
        ContextCompat.getDrawable(
            context,
            DrawableIds.shape_divider_12dp
        )
    }

    private val divider16 by lazy {
        ContextCompat.getDrawable(
            context,
            DrawableIds.shape_divider_16dp
        )
    }

    init {
        LinearLayout.inflate(context, LayoutIds.view_mine_item, this)
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, StyleableIds.MineItemView)
            // When an attribute is missing, the icon id falls back to 0 and the texts fall back to
            // null.
            setIcon(typedArray.getResourceId(StyleableIds.MineItemView_icon, 0))
            setTitle(typedArray.getString(StyleableIds.MineItemView_title))
            setDesc(typedArray.getString(StyleableIds.MineItemView_desc))
        } finally {
            // The null check covers the case where obtainStyledAttributes throws before typedArray
            // is assigned.
            typedArray?.recycle()
        }
    }
}
