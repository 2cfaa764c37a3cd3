/*
 * Sizes a FrameLayout from its parent's inner area (measured size minus padding) and a
 * width-to-height ratio read from the ratio attribute, 1.5 by default. In landscape the width is
 * the offered height times the ratio, capped by the inner width, and the height spec passes
 * through unchanged. Otherwise the width is the full inner width and the height follows from it. A
 * parent that is not a View, or has no inner size, gets plain FrameLayout measuring.
 */
package com.pelvotor.lib.base.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.min
import app.res.StyleableRes

class RatioLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var ratio: Float = 1.5f

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, StyleableRes.RatioLayout)
            try {
                ratio = typedArray.getFloat(
                    StyleableRes.RatioLayout_ratio, ratio
                )
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measured size is the one it last recorded, so it is zero before the
        // parent's first measure pass.
        parent.takeIf { it is View }?.let { it as View }?.let {
            val parentWidth = it.measuredWidth
            val parentHeight = it.measuredHeight
            val parentSize =
                parentWidth - it.paddingLeft - it.paddingRight to parentHeight - it.paddingTop - it.paddingBottom

            if (0 != parentSize.first || 0 != parentSize.second) {
                when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> {
                        // Example: height 400 with ratio 1.5 gives 600, which stays at 600 under
                        // an inner width of 800 but is cut to 500 under an inner width of 500.
                        super.onMeasure(
                            MeasureSpec.makeMeasureSpec(
                                min(
                                    (MeasureSpec.getSize(heightMeasureSpec) * ratio).toInt(),
                                    parentSize.first
                                ),
                                MeasureSpec.EXACTLY
                            ), heightMeasureSpec
                        )
                    }
                    else -> {
                        // Example: an inner width of 900 gives exactly 900 by 600; the incoming
                        // specs are not used.
                        val width = parentSize.first
                        super.onMeasure(
                            MeasureSpec.makeMeasureSpec(
                                width, MeasureSpec.EXACTLY
                            ), MeasureSpec.makeMeasureSpec(
                                (width / ratio).toInt(), MeasureSpec.EXACTLY
                            )
                        )
                    }
                }
            } else super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
