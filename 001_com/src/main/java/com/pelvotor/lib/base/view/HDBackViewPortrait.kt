package com.pelvotor.lib.base.view

import android.content.Context
import android.util.AttributeSet

import app.res.LayoutRes

import com.common.lib.view.HDFrameLayout

/**
 * Frame layout that only inflates the portrait back layout into itself and adds no behavior of its
 * own.
 */
class HDBackViewPortrait @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HDFrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutRes.layout_back_portrait, this)
    }

}
