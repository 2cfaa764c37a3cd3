/*
 * Measures a RoundBoundLayout as a square whose side is its width, then lets the parent class
 * measure with both sides fixed.
 */
package com.pelvotor.lib.base.view.round

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 正方形圆角FrameLayout
 */
class RoundSquareLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundBoundLayout(context, attrs, defStyleAttr) {


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 重新规定高宽
        setMeasuredDimension(
            FrameLayout.getDefaultSize(0, widthMeasureSpec),
            FrameLayout.getDefaultSize(0, heightMeasureSpec)
        )
        // measuredWidth is only readable after the setMeasuredDimension call above. getDefaultSize
        // returns 0 for UNSPECIFIED, so a width spec of AT_MOST 500 with a height of 800 passes
        // 500 by 500 as EXACTLY.
        val childWidthSize = measuredWidth
        //高度和宽度一样
        val childHeightSize = measuredWidth
        // 将规格化后的尺寸传入
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY)
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec)
    }
}
