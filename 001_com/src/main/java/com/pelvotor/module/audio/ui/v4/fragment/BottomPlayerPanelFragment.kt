/*
 * Bottom-bar variant of the player panel. initView looks up the views, stores them in this class's
 * fields and returns them from the overridden getters, so the base class's cover, play-state and
 * size logic acts on them. On each resume it re-subscribes to the play item, play state and
 * previous availability, and installs an audio-focus listener that resumes or stops playback. Size
 * changes go to dispatchBySizeBucket, which applies either a weighted compact layout or a
 * fixed-icon layout with the title shown. Companion helpers take the fragment explicitly and bind
 * text, marquee and the previous icon.
 */
package com.pelvotor.module.audio.ui.v4.fragment

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.SizeF
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlayState
import com.pelvotor.module.audio.manager.PlaybackManager
import com.sina.news.hd.skin.SkinManager
import app.account2.AudioFocusManager
import app.account2.dispatchBySizeBucket
import app.log.PageType
import app.logcore.Logger
import mvp.BaseView
import app.playlist.AudioPlayerManager
import app.drawables.DrawableIds
import app.drawables.LayoutIds
import app.drawables.ViewIds
import app.textview.TextViewMarqueeHelper

@Route(path = "/audio/audio_panel_bottom")
class BottomPlayerPanelFragment : AbstractPlayerPanelFragment() {
    // One instance, so observing again on each resume adds nothing; the base class observes
    // playState too, so its observers are not removed.
    private val playStateObserver = Observer<PlayState> { bindPlayerState(this, it) }

    private var authorCoverView: ImageView? = null
    /**
     * These are assigned in initView, and reading one earlier throws
     * UninitializedPropertyAccessException; the observers registered in onResume touch them.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvAuthor: TextView
    private lateinit var tvPublishTime: TextView
    private lateinit var ivPrevious: ImageView
    private lateinit var ivNextBtn: ImageView
    /**
     * These back the overridden getters, because the base class reaches the panel views only
     * through those getters.
     */
    private var playPauseView2: ImageView? = null
    private var playlistView2: ImageView? = null
    private var mediaInfoView: View? = null
    private var titleInfoView: View? = null
    private var bottomLayout: LinearLayout? = null
    private lateinit var smallDivider: Drawable
    private lateinit var middleDivider: Drawable

    fun setAuthorCoverView(authorCoverView: ImageView?) {
        this.authorCoverView = authorCoverView
    }

    fun setPlayPauseView(playPauseView: ImageView?) {
        this.playPauseView2 = playPauseView
    }

    fun setPlaylistView(playlistView: ImageView?) {
        this.playlistView2 = playlistView
    }

    override fun initView(view: View) {
        bottomLayout = view.findViewById(ViewIds.ll_bottom_player)
        // A missing resource falls back to an empty ColorDrawable, so the lateinit divider is
        // always set.
        smallDivider = ContextCompat
            .getDrawable(view.context, DrawableIds.shape_divider_20dp) ?: ColorDrawable()
        middleDivider = ContextCompat
            .getDrawable(view.context, DrawableIds.shape_divider_50dp) ?: ColorDrawable()
        mediaInfoView = view.findViewById(ViewIds.ll_media_info)
        setAuthorCoverView(view.findViewById(ViewIds.iv_audio_content_author_cover))
        tvTitle = view.findViewById(ViewIds.tv_audio_content_title)
        tvAuthor = view.findViewById(ViewIds.tv_audio_content_author)
        tvPublishTime = view.findViewById(ViewIds.tv_audio_content_publish_time)
        titleInfoView = view.findViewById(ViewIds.ll_title_info)
        setPlayPauseView(view.findViewById(ViewIds.iv_player_play_btn))
        // The clicks go to the base handlers, which report the click, debounce it and then act on
        // playback.
        getPlayPauseView()?.setOnClickListener { onPlayPauseClick(it) }
        ivPrevious = view.findViewById(ViewIds.iv_player_previous_btn)
        ivPrevious.setOnClickListener { onPreviousClick(it) }
        ivNextBtn = view.findViewById(ViewIds.iv_player_next_btn)
        ivNextBtn.setOnClickListener { onNextClick(it) }
        setPlaylistView(view.findViewById(ViewIds.iv_playlist))
        // Tapping the playlist button runs the callback stored by setOnFinishListener; if none is
        // stored, the tap does nothing.
        getPlaylistView()?.setOnClickListener { getSizeCallback()?.invoke() }
    }

    override fun onResume() {
        super.onResume()
        // A new listener replaces the previous one on every resume.
        AudioFocusManager.getInstance().setListener(PlayerLifecycleCallback())
        // Removing this fragment's own lambda observers first stops each resume from adding
        // another one, which would run bindPlayInfo several times per change. The base class's
        // mediator source is not owner-bound, so it survives.
        PlaybackManager.currentPlayInfo.removeObservers(this)
        PlaybackManager.hasPrevious.removeObservers(this)
        PlaybackManager.currentPlayInfo.observe(this) { it?.let { info -> bindPlayInfo(this, info) } }
        PlaybackManager.playState.observe(this, playStateObserver)
        PlaybackManager.hasPrevious.observe(this) { bindPreviousEnabled(this, it) }
    }

    /**
     * The view changes only when its params are LinearLayout.LayoutParams. The height is always
     * 32dp. Width 0 with weight 1 shares the row equally, while a fixed width with weight 0 keeps
     * the icon size. Reassigning layoutParams requests a new layout.
     */
    private fun applyLayoutParams(
        view: ImageView?,
        iconDimen: Int,
        weight: Float
    ) {
        val layoutParams = view?.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.let {
            it.weight = weight
            it.width = iconDimen
            it.height = dpToPx(32).toInt()
            view?.layoutParams = it
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_audio_panel_bottom
    }

    override fun newView(): BaseView {
        return this
    }

    override fun getCoverView(): ImageView? = authorCoverView

    override fun getPlayPauseView(): ImageView? = playPauseView2

    override fun getPlaylistView(): ImageView? = playlistView2

    override fun onSizeChanged(size: SizeF) {
        // Three actions are passed; the last does nothing, which leaves the current layout
        // untouched for that bucket.
        dispatchBySizeBucket(
            size,
            SmallLayoutAction(),
            MiddleLayoutAction(),
            NoOpSizeAction
        )
    }

    /**
     * Hides the title block, spreads the four buttons evenly by weight, switches to the small
     * divider and sets 16dp side padding.
     */
    private inner class SmallLayoutAction : (SizeF) -> Unit {
        override fun invoke(size: SizeF) {
            val padding = dpToPx(16).toInt()
            titleInfoView?.visibility = View.GONE
            applyLayoutParams(getPlaylistView(), 0, 1F)
            applyLayoutParams(getPlayPauseView(), 0, 1F)
            applyLayoutParams(ivNextBtn, 0, 1F)
            applyLayoutParams(ivPrevious, 0, 1F)
            bottomLayout?.dividerDrawable = smallDivider
            bottomLayout?.setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Shows the title block, fixes all four buttons at 32dp by 32dp, uses the middle divider and
     * sets 24dp side padding.
     */
    private inner class MiddleLayoutAction : (SizeF) -> Unit {
        override fun invoke(size: SizeF) {
            val md = dpToPx(24).toInt()
            val iconSize = dpToPx(32).toInt()
            titleInfoView?.visibility = View.VISIBLE
            applyLayoutParams(getPlaylistView(), iconSize, 0F)
            applyLayoutParams(getPlayPauseView(), iconSize, 0F)
            applyLayoutParams(ivNextBtn, iconSize, 0F)
            applyLayoutParams(ivPrevious, iconSize, 0F)
            bottomLayout?.dividerDrawable = middleDivider
            bottomLayout?.setPadding(md, 0, md, 0)
        }
    }

    private object NoOpSizeAction : (SizeF) -> Unit {
        override fun invoke(size: SizeF) = Unit
    }

    /**
     * Gaining focus resumes playback, and losing it calls stop() on the player.
     */
    class PlayerLifecycleCallback : AudioFocusManager.AudioFocusListener {
        override fun onFocusGained() {
            Logger.debug(PageType.AUDIO_NEWS_PRESENTER, "onGet()")
            AudioPlayerManager.getInstance().resume()
        }

        override fun onFocusLost() {
            Logger.debug(PageType.AUDIO_NEWS_PRESENTER, "onLost()")
            AudioPlayerManager.getInstance().stop()
        }
    }

    companion object {
        @JvmStatic
        private fun bindPlayInfo(fragment: BottomPlayerPanelFragment, info: IPlayInfo) {
            fragment.tvTitle.text = info.playerTitle
            fragment.tvAuthor.text = info.authorName
            fragment.tvPublishTime.text = info.publicTime
            if (info.publicTime.isNullOrEmpty()) {
                fragment.tvPublishTime.visibility = View.GONE
            } else {
                fragment.tvPublishTime.visibility = View.VISIBLE
            }
            if (info.publicTime.isNullOrEmpty() && info.authorName.isNullOrEmpty()) {
                fragment.mediaInfoView?.visibility = View.GONE
            } else {
                fragment.mediaInfoView?.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        private fun bindPlayerState(fragment: BottomPlayerPanelFragment, state: PlayState) {
            when (state) {
                PlayState.LOADING -> {
                    TextViewMarqueeHelper.applyMarqueeState(fragment.tvTitle, false)
                }

                PlayState.PAUSE, PlayState.UNKNOWN -> {
                    TextViewMarqueeHelper.applyMarqueeState(fragment.tvTitle, false)
                }

                PlayState.PLAYING -> {
                    TextViewMarqueeHelper.applyMarqueeState(fragment.tvTitle, true)
                }

                else -> {
                }
            }
        }

        @JvmStatic
        private fun bindPreviousEnabled(fragment: BottomPlayerPanelFragment, enabled: Boolean) {
            if (enabled) {
                SkinManager.getInstance().applyDrawable(fragment.ivPrevious, DrawableIds.icon_btn_audio_previous)
            } else {
                SkinManager.getInstance().applyDrawable(fragment.ivPrevious, DrawableIds.icon_btn_audio_previous_grey)
            }
        }
    }
}
