/*
 * Compound row view that inflates its own layout, takes its label from the android:text attribute
 * set in XML, and makes the label and the arrow image visible. All of this runs once in the
 * constructor, so the label comes from the attributes at inflation time.
 */
package com.pelvotor.module.homepage.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.resources6.LayoutIds
import homeresources.StyleableIds
import app.resources6.ViewIds

class AboutItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var arrowImage: ImageView
    private lateinit var protocolText: TextView

    init {
        initView(context, attrs)
    }

    private fun showViews() {
        protocolText.visibility = VISIBLE
        arrowImage.visibility = VISIBLE
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating into this layout must come first, because the findViewById calls below only
        // find these children after it.
        inflate(context, LayoutIds.vw_item_about, this)
        arrowImage = findViewById(ViewIds.protocol_arrow_img)
        protocolText = findViewById(ViewIds.protocol_text)
        var ta: TypedArray? = null
        try {
            ta = context.obtainStyledAttributes(attrs, StyleableIds.AboutItemView)
            protocolText.text = ta?.getString(StyleableIds.AboutItemView_android_text)
        } catch (e: Exception) {
            // Unreadable attributes leave the text unset
        } finally {
            // Recycling in finally releases the typed array even when reading the attribute
            // throws.
            ta?.recycle()
        }
        showViews()
    }

}
