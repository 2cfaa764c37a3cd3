/*
 * Clickable, vertically stacked and centered channel tile with an icon and a title. XML attributes
 * can give an initial name and a skinned icon. setChannel later replaces the title and loads the
 * channel cover with Glide. The bound ChannelBean is kept so callers can read it back through
 * getChannel.
 */
package com.pelvotor.lib.base.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.view.round.RoundBoundLinearLayout

import app.res.IdRes
import app.res.LayoutRes
import app.res.StyleableRes

import com.sina.news.hd.skin.SkinManager

class MainChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RoundBoundLinearLayout(context, attrs, defStyleAttr) {

    private val icon: ImageView
    private val title: TextView

    init {
        inflate(context, LayoutRes.layout_main_channel, this)
        icon = findViewById(IdRes.iv_channel)
        title = findViewById(IdRes.tv_channel)
        isClickable = true
        // Attributes are read only when the view is inflated from XML. A tile created in code
        // shows the inflated layout's defaults until setChannel runs.
        attrs?.also {
            var srcA: TypedArray? = null
            try {
                srcA = context.obtainStyledAttributes(attrs, StyleableRes.MainChannelView)
                title.text = srcA.getString(StyleableRes.MainChannelView_channel_name)

                srcA.getResourceId(StyleableRes.MainChannelView_channel_icon, 0).also { resId ->
                    SkinManager.getInstance().applyImageResource(icon, resId)
                }
            } finally {
                srcA?.recycle()
            }
        }
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    private var channel: ChannelBean? = null

    fun setChannel(channelBean: ChannelBean) {
        this.channel = channelBean
        title.text = channelBean.name
        // A null or empty cover skips the load, leaving the current icon, such as the one from
        // XML, in place.
        if (channelBean.cover?.takeIf { it.isNotEmpty() } != null) {
            Glide.with(this).load(channelBean.cover).into(icon)
        }
    }

    fun setChannelOther(channelBean: ChannelBean) {
        this.channel = channelBean
        // Only the title changes here; the icon keeps whatever image it already had.
        title.text = "其它"
    }

    fun getChannel(): ChannelBean? = channel
}
