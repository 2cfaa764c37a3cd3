/*
 * A SwipeToLoadLayout that, on construction, inflates a fixed layout resource into itself so its
 * children come from that layout.
 */
package com.aspsine.swipetoloadlayout

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import swipelayout.LayoutRes

class SinaSwipeToLoadLayout@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : SwipeToLoadLayout(context, attrs, defStyle){



    init {
        ViewGroup.inflate(context, LayoutRes.layout_sina_swipe_to_load,this)

    }
}
