/*
 * Runs a FocusArea's drawing through a PageDrawer from PageDrawerFactory, which is attached to
 * this view and told each new size. The bound_radius attribute is read once in init and pushed
 * through roundRadius, whose getter and setter go straight to the drawer's getScrollRange and
 * scrollBy.
 */
package com.pelvotor.lib.base.view.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import com.android.car.ui.FocusArea
import app.res.StyleableRes
import app.view.PageDrawer
import drawerimpl.PageDrawerFactory.create as createRoundHandler

open class RoundBoundFocusArea @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FocusArea(context, attrs, defStyleAttr) {

    private var roundHandler: PageDrawer

    var roundRadius: Float
        get() = roundHandler.getScrollRange()
        set(roundRadius) {
            roundHandler.scrollBy(roundRadius)
        }

    /**
     * The drawer must exist and be attached before roundRadius is assigned, because the setter
     * calls into it. An absent attribute gives 0, and the value is truncated to whole pixels.
     */
    init {
        roundHandler = createRoundHandler2()
        roundHandler.attachToView(this)
        var typedArray: TypedArray? = null
        try {
            typedArray =
                context.obtainStyledAttributes(attrs, StyleableRes.RoundBoundFocusArea)
            roundRadius =
                (typedArray.getDimensionPixelOffset(StyleableRes.RoundBoundFocusArea_bound_radius, 0)
                    .toFloat())
        } finally {
            typedArray?.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        // This runs before super.draw, so the drawer acts on the canvas ahead of the view's own
        // content.
        roundHandler.drawOn(canvas)
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applySize(w, h)
    }

    protected fun createRoundHandler2(): PageDrawer {
        return createRoundHandler()
    }

    protected fun applySize(w: Int, h: Int) {
        roundHandler.setViewSize(w, h)
    }
}
