/*
 * Shows one audio channel as a name and cover image, with an animated indicator while
 * PlaybackManager reports this channel as current. Once added as a lifecycle observer, each
 * onResume subscribes to PlaybackManager.currentChannel. Each emitted id is compared with the
 * bound channel's id to show and start the animation, or to hide and stop it.
 */
package com.pelvotor.module.audio.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.drawables.DrawableIds
import app.drawables.LayoutIds
import app.drawables.ViewIds
import com.bumptech.glide.Glide
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.module.audio.manager.PlaybackManager
import com.sina.news.hd.skin.SkinManager

class AudioChannelItemView : LinearLayout, DefaultLifecycleObserver {

    private val channelName: TextView
    private val playIndicator: ImageView
    private val cover: ImageView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, LayoutIds.layout_audio_channel, this)
        channelName = findViewById(ViewIds.tv_channel_name)
        playIndicator = findViewById(ViewIds.iv_play_indicator)
        cover = findViewById(ViewIds.iv_cover)
    }

    var channel: ChannelBean? = null
        set(value) {
            field = value
            // A null channel only clears the stored field; the name and cover keep showing the
            // previous values.
            if (value != null) {
                channelName.text = value.name
                // Cover source order: a non-empty URL loads through Glide with the default as
                // placeholder, else a non-zero coverRes goes through SkinManager, else the default
                // drawable is used.
                if (!value.cover.isNullOrEmpty()) {
                    Glide.with(this).load(value.cover)
                        .placeholder(DrawableIds.audio_play_cover_default)
                        .into(cover)
                } else if (value.coverRes != 0) {
                    SkinManager.getInstance().setImageRes(cover, value.coverRes)
                } else {
                    SkinManager.getInstance().setImageRes(cover, DrawableIds.audio_play_cover_default)
                }
            }
        }
    /**
     * Holds the indicator's animation so the not-playing branch can stop it after the view is
     * hidden.
     */
    var drawable: AnimationDrawable? = null

    private val playbackObserver = Observer<String?> { updatePlayingState(it) }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        // The subscription is tied to the given owner's lifecycle rather than to this view.
        PlaybackManager.currentChannel.observe(source, playbackObserver)
    }

    private fun updatePlayingState(currentChannel: String?) {
        // When no channel is bound, a null current id also counts as a match, since both sides are
        // then null.
        if (currentChannel == channel?.id) {
            playIndicator.setImageResource(DrawableIds.anim_audio_playing)
            playIndicator.visibility = View.VISIBLE
            drawable = playIndicator.drawable as? AnimationDrawable
            // Start the animation once the indicator has been laid out
            playIndicator.post {
                startPlayingAnimation()
            }
        } else {
            playIndicator.visibility = View.GONE
            drawable?.stop()
        }
    }

    private fun startPlayingAnimation() {
        drawable?.start()
    }
}
