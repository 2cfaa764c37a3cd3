/*
 * Lays out a row of AudioChannelItemView children, one per channel, separated by a middle divider,
 * and forwards taps to a lambda listener. setChannels replaces the backing list and rebuilds every
 * child. Each child is registered on the given lifecycle owner so it can follow playback state.
 */
package com.pelvotor.module.audio.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.drawables.DrawableIds
import com.pelvotor.lib.base.base.bean.ChannelBean

class AudioChannelLayout : LinearLayout {

    interface ChannelSelectedListener {
        fun onChannelSelected(channelBean: ChannelBean)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        dividerDrawable = ContextCompat.getDrawable(context, DrawableIds.shape_divider_12dp)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * Receives the tapped channel; while null, taps are ignored.
     */
    var onChannelSelectedListener: ((ChannelBean) -> Unit)? = null
    val channelCount get() = channels.size

    private val channels = ArrayList<ChannelBean>()

    private fun createItemView(source: LifecycleOwner, channelBean: ChannelBean): View {
        return AudioChannelItemView(context).apply {
            channel = channelBean
            // Adding the item as an observer is what lets its onResume subscribe to playback
            // updates.
            source.lifecycle.addObserver(this)
        }
    }

    fun populate(channelList: List<ChannelBean>, source: LifecycleOwner) {
        // Appends rather than replaces; setChannels clears first, so calling it with three
        // channels leaves exactly three children.
        channels.addAll(channelList)
        removeAllViews()
        // The weight sum equals the count passed in, so 4 channels give 4f.
        weightSum = channelList.size.toFloat()
        channels.forEach { channelBean ->
            val itemView = createItemView(source, channelBean)
            addView(itemView)
            itemView.setOnClickListener {
                onChannelClicked(channelBean)
            }
        }
    }

    fun setChannels(channelList: List<ChannelBean>, source: LifecycleOwner) {
        channels.clear()
        populate(channelList, source)
    }

    private fun onChannelClicked(selectedChannel: ChannelBean) {
        onChannelSelectedListener?.invoke(selectedChannel)
    }
}
