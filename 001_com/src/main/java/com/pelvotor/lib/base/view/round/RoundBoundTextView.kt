/*
 * Passes an AppCompatTextView's canvas to a PageDrawer before the text draws and forwards each
 * size change to it. It stores the bound_radius attribute through roundRadius, which maps to the
 * drawer's getScrollRange and scrollBy.
 */
package com.pelvotor.lib.base.view.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.res.StyleableRes
import app.view.PageDrawer
import drawerimpl.PageDrawerFactory.create as createRoundHandler

class RoundBoundTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The drawer is built on the first read of mRoundHandler, which happens in init. This property
     * must stay declared above the init block, since initializers run in source order and an
     * earlier init would find it null.
     */
    private val roundHandlerLazy = lazy { createRoundHandler3() }

    private val mRoundHandler: PageDrawer
        get() = roundHandlerLazy.value

    var roundRadius: Float
        get() = mRoundHandler.getScrollRange()
        set(roundRadius) {
            mRoundHandler.scrollBy(roundRadius)
        }

    init {
        mRoundHandler.attachToView(this)
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, StyleableRes.RoundBoundTextView)
            roundRadius = (typedArray.getDimensionPixelOffset(
                StyleableRes.RoundBoundTextView_bound_radius, 0
            ).toFloat())
        } finally {
            typedArray?.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        mRoundHandler.drawOn(canvas)
        super.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applySize(w, h)
    }

    protected fun createRoundHandler3(): PageDrawer {
        return createRoundHandler()
    }

    protected fun applySize(w: Int, h: Int) {
        mRoundHandler.setViewSize(w, h)
    }
}
