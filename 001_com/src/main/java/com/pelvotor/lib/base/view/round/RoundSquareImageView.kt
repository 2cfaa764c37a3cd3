/*
 * Draws an AppCompatImageView through a PageDrawer and forces it square. The drawer is created and
 * attached in init, given bound_radius via roundRadius, and called on the canvas ahead of the
 * image. It is also told each new size, and onMeasure alone decides the square's side.
 */
package com.pelvotor.lib.base.view.round

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.res.StyleableRes
import app.view.PageDrawer
import drawerimpl.PageDrawerFactory.create as createRoundHandler

class RoundSquareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var roundHandler: PageDrawer

    var roundRadius: Float
        get() = roundHandler.getScrollRange()
        set(roundRadius) {
            roundHandler.scrollBy(roundRadius)
        }

    /**
     * The drawer must be created before roundRadius is assigned, because the setter calls it; a
     * missing attribute gives 0.
     */
    init {
        roundHandler = createRoundHandler4()
        roundHandler.attachToView(this)
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(
                attrs, StyleableRes.RoundSquareImageView
            )
            roundRadius = (typedArray.getDimensionPixelOffset(
                StyleableRes.RoundSquareImageView_bound_radius, 0
            ).toFloat())
        } finally {
            typedArray?.recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        roundHandler.drawOn(canvas)
        super.draw(canvas)
    }

    /**
     * Takes the smaller spec size and ignores the spec modes, the drawable and super.onMeasure.
     * For example, 300 by 200 measures as 200 by 200, and an UNSPECIFIED spec of size 0 yields 0
     * by 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val makeSquare = minOf(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(makeSquare, makeSquare)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        applySize(w, h)
    }

    protected fun createRoundHandler4(): PageDrawer {
        return createRoundHandler()
    }

    protected fun applySize(w: Int, h: Int) {
        roundHandler.setViewSize(w, h)
    }
}
