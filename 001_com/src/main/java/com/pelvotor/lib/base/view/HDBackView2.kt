/*
 * Rounded back-button container. It inflates its layout and reads the forceDark attribute. It then
 * paints the background and back icon either directly from fixed resources or through SkinManager,
 * so they follow the active skin. Finally it sets the corner radius to 12dp in pixels.
 */
package com.pelvotor.lib.base.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView

import androidx.core.content.ContextCompat

import app.res.ColorRes
import app.res.DrawableIds
import app.res.IdRes
import app.res.LayoutRes
import app.res.StyleableRes

import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.round.RoundBoundLayout
import com.sina.news.hd.skin.SkinManager

class HDBackView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RoundBoundLayout(context, attrs, defStyleAttr) {
    private val backIcon: ImageView

    init {
        inflate(context, LayoutRes.layout_back_v2, this)
        backIcon = findViewById(IdRes.iv_back)
        var srcA: TypedArray? = null
        try {
            srcA =
                context.obtainStyledAttributes(attrs, StyleableRes.HDBackView2)
            val forceDark: Boolean
            // The default is false, so a view without the attribute takes the skinned path.
            forceDark = srcA.getBoolean(StyleableRes.HDBackView2_forceDark, false)
            if (forceDark) {
                this.setBackgroundColor(
                    ContextCompat.getColor(context, ColorRes.mine_item_bg)
                )
                backIcon.setImageResource(DrawableIds.icon_back_v4)
            } else {
                SkinManager.getInstance()
                    .applyBackground(this, ColorRes.mine_item_bg)
                SkinManager.getInstance()
                    .applyImageResource(backIcon, DrawableIds.icon_back_v4)
            }
        } finally {
            // The TypedArray is recycled even if reading or applying resources throws. The null
            // check covers a throw from obtainStyledAttributes itself.
            srcA?.recycle()
        }
        // dpToPx scales by display density, so on a density of 2.0, 12dp becomes a 24px radius.
        roundRadius = 12.dpToPx()
    }


}
