/*
 * Drives a player panel from shared playback state through LiveData observers that onCreate binds
 * to the fragment's lifecycle. A new play item makes loadCover choose a cover and load it with
 * Glide into drawableLiveData, and that LiveData's observer, applyCover, shows either the image or
 * a skinned fallback. Content-size updates call the onSizeChanged hook, re-emit the current cover
 * and restore the loading spinner. Play-state updates swap the play/pause icon. Subclasses supply
 * the views by overriding the getters.
 */
package com.pelvotor.module.audio.ui.v4.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlayState
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.presenter.PlayerPanelPresenter
import com.sina.news.hd.skin.SkinManager
import app.account2.ScreenManager
import app.audio4.AudioItemView
import app.log.PageType
import app.logcore.Logger
import app.playlist.AudioPlayerManager
import resources.AnimResources
import app.drawables.DrawableIds
import app.drawables.StringResources
import toast.ToastUtils
import app.util2.ClickDebounce
import com.bumptech.glide.request.target.CustomTarget

abstract class AbstractPlayerPanelFragment : BaseHDFragment<PlayerPanelPresenter>(), AudioItemView {

    private var coverView: ImageView? = null
    private var playPauseView: ImageView? = null
    private var playlistView: ImageView? = null
    private var sizeCallback: (() -> Unit)? = null
    /**
     * Holds the cover to show. Null means there is no image, so applyCover picks a skin fallback.
     * loadCover fills it, and onSizeUpdate re-emits it.
     */
    private val drawableLiveData = MediatorLiveData<Drawable?>()

    open fun getCoverView(): ImageView? {
        return coverView
    }

    open fun getPlayPauseView(): ImageView? {
        return playPauseView
    }

    open fun getPlaylistView(): ImageView? {
        return playlistView
    }

    open fun getSizeCallback(): (() -> Unit)? {
        return sizeCallback
    }

    override fun initData(intent: Intent?) {
    }

    override fun newPresenter(): PlayerPanelPresenter {
        return PlayerPanelPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each non-null play item starts a cover load, and the mediator only carries what
        // loadCover sets or posts. A null item is ignored, so the previous cover stays.
        drawableLiveData.addSource(PlaybackManager.currentPlayInfo) { it?.let { info -> loadCover(this, info) } }
        drawableLiveData.observe(this) { applyCover(this, it) }
        ScreenManager.contentSizeLiveData.observe(this) { onSizeUpdate(this, it) }
        PlaybackManager.playState.observe(this) { onPlayerStateChanged(this, it) }
    }

    /**
     * The callback is only stored here; subclasses read it through getSizeCallback, and the bottom
     * panel runs it when the playlist button is tapped.
     */
    override fun setOnFinishListener(sizeCallback: (() -> Unit)?) {
        this.sizeCallback = sizeCallback
    }

    /**
     * reset and release only change the playlist icon, to the normal and the expand drawable;
     * without a playlist view both do nothing.
     */
    override fun reset() {
        getPlaylistView()?.let {
            SkinManager.getInstance().applyDrawable(it, DrawableIds.icon_btn_audio_playlist)
        }
    }

    override fun release() {
        getPlaylistView()?.let {
            SkinManager.getInstance().applyDrawable(it, DrawableIds.icon_btn_audio_playlist_expand)
        }
    }

    open fun onSizeChanged(size: SizeF) {
    }

    /**
     * The click is reported before the debounce check, so dropped fast clicks are still reported.
     * If there is no next item a toast is shown; if the player's position is -1 it seeks to 1
     * instead of calling next().
     */
    fun onNextClick(view: View) {
        reportClick(view, "O59")
        Logger.debug(PageType.AUDIO_HOME, "<onClick> ivNextBtn")
        if (ClickDebounce.isFastClick()) {
            Logger.debug(PageType.AUDIO_HOME, "<onClick> ivNextBtn, drop event by fast click")
            return
        }
        if (!PlaybackManager.hasNext()) {
            ToastUtils.show(StringResources.audio_list_play_finish)
        } else if (AudioPlayerManager.getInstance().getPosition() == -1) {
            AudioPlayerManager.getInstance().seekTo(1)
        } else {
            AudioPlayerManager.getInstance().next()
        }
    }

    /**
     * With no current item, seekTo(0) starts playback from the first entry; otherwise the
     * presenter toggles, and nothing happens if mPresenter is null.
     */
    fun onPlayPauseClick(view: View) {
        reportClick(view, "O57")
        Logger.debug(PageType.AUDIO_HOME, "<onClick> ivPlayPause")
        if (ClickDebounce.isFastClick()) {
            Logger.debug(PageType.AUDIO_HOME, "<onClick> ivPlayPause, drop event by fast click")
            return
        }
        if (PlaybackManager.getCurrentPlayInfo() == null) {
            AudioPlayerManager.getInstance().seekTo(0)
        } else {
            mPresenter?.togglePlayback()
        }
    }

    fun onPreviousClick(view: View) {
        reportClick(view, "O4460")
        Logger.debug(PageType.AUDIO_HOME, "<onClick> ivPrevious")
        if (ClickDebounce.isFastClick()) {
            Logger.debug(PageType.AUDIO_HOME, "<onClick> ivPrevious, drop event by fast click")
            return
        }
        // Only an explicit false shows the toast; a null value that was never set still calls
        // playPrevious().
        if (PlaybackManager.hasPrevious.value == false) {
            ToastUtils.show(StringResources.audio_list_play_no_previous)
        } else {
            AudioPlayerManager.getInstance().playPrevious()
        }
    }

    /**
     * clearAnimation stops any running spin so two animations never stack. The button stays
     * disabled until onPlayerStateChanged receives PAUSE, UNKNOWN or PLAYING.
     */
    fun showLoading2() {
        getPlayPauseView()?.let {
            it.clearAnimation()
            SkinManager.getInstance().applyDrawable(it, DrawableIds.ic_common_loading)
            val loadingAnim = AnimationUtils.loadAnimation(it.context, AnimResources.anim_btn_audio_loading)
            it.startAnimation(loadingAnim)
            it.isEnabled = false
        }
    }

    /**
     * The default forwards to trackItemClick; subclasses may override to change how clicks are
     * reported.
     */
    open fun reportClick(view: View, buttonId: String) {
        trackItemClick(view, buttonId)
    }

    companion object {
        @JvmStatic
        private fun loadCover(fragment: AbstractPlayerPanelFragment, info: IPlayInfo) {
            // The cover falls back from audioCover to authorPic. If both are null or empty, null
            // is set synchronously, and applyCover then chooses the fallback, including the
            // weibo_hot one.
            var cover = info.audioCover
            if (cover.isNullOrEmpty()) {
                cover = info.authorPic
            }
            if (cover.isNullOrEmpty()) {
                if (info.channel == "weibo_hot") {
                    fragment.drawableLiveData.setValue(null)
                } else {
                    fragment.drawableLiveData.setValue(null)
                }
                return
            }
            // Glide.with(fragment) ties the request to the fragment's lifecycle, so the load is
            // cleared when the fragment is destroyed.
            Glide.with(fragment)
                .load(cover)
                .placeholder(DrawableIds.audio_play_cover_default)
                .error(DrawableIds.audio_play_cover_default)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Ignore covers that arrive after the playing item has changed
                        if (!IPlayInfo.equals(PlaybackManager.getCurrentPlayInfo(), info)) {
                            return
                        }
                        // postValue hands the value to the main thread later; if several posts
                        // arrive before delivery, only the last one is seen.
                        fragment.drawableLiveData.postValue(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // The placeholder may be null, in which case applyCover shows the fallback
                        // image.
                        fragment.drawableLiveData.postValue(placeholder)
                    }
                })
        }

        @JvmStatic
        private fun applyCover(fragment: AbstractPlayerPanelFragment, drawable: Drawable?) {
            fragment.getCoverView()?.let {
                val info = PlaybackManager.getCurrentPlayInfo()
                if (drawable == null) {
                    if (info?.channel == "weibo_hot") {
                        SkinManager.getInstance().applyDrawable(it, DrawableIds.weibo_hot_play_pic)
                    } else {
                        SkinManager.getInstance().applyDrawable(it, DrawableIds.audio_play_cover_default)
                    }
                } else {
                    it.setImageDrawable(drawable)
                }
            }
        }

        @JvmStatic
        private fun onSizeUpdate(fragment: AbstractPlayerPanelFragment, size: SizeF) {
            fragment.onSizeChanged(size)
            // Re-emit the current cover so it is applied again after the layout change
            fragment.drawableLiveData.setValue(fragment.drawableLiveData.value)
            // When the state is LOADING, showLoading2 runs later through a post on the playlist
            // view, so it runs after the current message; if that view is null the spinner is not
            // restored.
            if (PlaybackManager.playState.value == PlayState.LOADING) {
                val view = fragment.getPlaylistView()
                view?.post { reshowLoading(fragment) }
            }
        }

        @JvmStatic
        private fun reshowLoading(fragment: AbstractPlayerPanelFragment) {
            fragment.showLoading2()
        }

        @JvmStatic
        private fun onPlayerStateChanged(fragment: AbstractPlayerPanelFragment, state: PlayState) {
            when (state) {
                PlayState.LOADING -> {
                    fragment.showLoading2()
                }

                PlayState.PAUSE, PlayState.UNKNOWN -> {
                    fragment.getPlayPauseView()?.let {
                        it.clearAnimation()
                        SkinManager.getInstance().applyDrawable(it, DrawableIds.icon_audio_pause)
                        it.isEnabled = true
                    }
                }

                PlayState.PLAYING -> {
                    fragment.getPlayPauseView()?.let {
                        it.clearAnimation()
                        SkinManager.getInstance().applyDrawable(it, DrawableIds.icon_audio_play)
                        it.isEnabled = true
                    }
                }

                else -> {
                }
            }
        }
    }
}
