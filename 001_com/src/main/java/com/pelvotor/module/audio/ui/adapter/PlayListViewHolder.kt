/*
 * Renders one playlist row and keeps its highlight in step with whatever PlaybackManager is
 * currently playing. bind fills the text, cover and Weibo flag views and stores the item in
 * playInfoLiveData. A MediatorLiveData merges that item with PlaybackManager.currentPlayInfo into
 * a selected flag by comparing ids. The holder must be registered as a lifecycle observer:
 * onCreate records the owner, onResume and onPause attach and detach the selection observer, and
 * while a row is selected it also observes playState to start or stop the playing animation.
 */
package com.pelvotor.module.audio.ui.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelvotor.module.audio.bean.AudioNewsInfo
import com.pelvotor.module.audio.bean.AudioWeiboHot
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.manager.PlayState
import com.pelvotor.module.audio.manager.PlaybackManager
import com.sina.news.hd.skin.SkinManager
import app.logcore.Logger
import app.log.PageType
import res.ColorIds
import app.drawables.DrawableIds
import app.drawables.ViewIds

class PlayListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), DefaultLifecycleObserver {

    private val container: View = itemView.findViewById(ViewIds.ll_audio_item_container)
    private val coverView: ImageView = itemView.findViewById(ViewIds.iv_news_cover)
    private val coverShadow: View = itemView.findViewById(ViewIds.cover_shadow)
    private val playingIcon: ImageView = itemView.findViewById(ViewIds.icon_audio_playing)

    private val titleView: TextView = itemView.findViewById(ViewIds.tv_audio_play_list_item_title)
    private val weiboFlagIcon: ImageView = itemView.findViewById(ViewIds.iv_weibo_hot_flag)
    private val weiboFlagLayout: View = itemView.findViewById(ViewIds.rl_weibo_hot_flag)
    private val playTimeView: TextView = itemView.findViewById(ViewIds.tv_audio_play_time)
    private val authorView: TextView = itemView.findViewById(ViewIds.tv_audio_author_name)
    private val authorTimeLayout: View? = itemView.findViewById(ViewIds.ll_author_time)

    /**
     * Holds the item last passed to bind so the selection check can compare it with the playing
     * item.
     */
    private val playInfoLiveData = MutableLiveData<IPlayInfo>()
    private val selectedLiveData = MediatorLiveData<Boolean>()

    /**
     * Set in onCreate. Until then a selected row cannot subscribe to playState, so its animation
     * icon is shown but never started.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var animationDrawable: AnimationDrawable? = null

    private val playStateObserver = Observer { it: PlayState? -> onPlayStateChanged(this, it) }
    private val selectedObserver = Observer { it: Boolean -> onSelectedChanged(this, it) }

    init {
        // Fires when the globally playing item changes and compares its id with this row's stored
        // item.
        selectedLiveData.addSource(PlaybackManager.currentPlayInfo) { onPlayInfoChanged(this, it) }
        // Fires when bind stores a new item and compares it with PlaybackManager.getPlayingInfo(),
        // so a recycled row is re-evaluated at once.
        selectedLiveData.addSource(playInfoLiveData) { onGlobalPlayInfoChanged(this, it) }
    }

    fun bind(iPlayInfo: IPlayInfo?, position: Int) {
        if (iPlayInfo == null) {
            Logger.debug(PageType.AUDIO_CONTENT, "iPlayInfo null and return")
            return
        }
        // Storing the item drives the selection recompute through the second mediator source; the
        // mediator listens to its sources only while selectedObserver is active.
        playInfoLiveData.setValue(iPlayInfo)

        if (iPlayInfo !is AudioNewsInfo && itemViewType != 100000) {
            weiboFlagLayout.visibility = View.VISIBLE
        } else {
            weiboFlagLayout.visibility = View.GONE
        }

        val isWeibo = iPlayInfo is AudioWeiboHot
        if (!isWeibo) {
            playTimeView.visibility = View.VISIBLE
            playTimeView.text = iPlayInfo.publicTime
        } else {
            playTimeView.visibility = View.GONE
        }

        // A weibo_hot channel falls back to the Weibo artwork when the cover fails to load, and
        // every other channel falls back to the default cover.
        val defaultRes = if (iPlayInfo.channel == "weibo_hot")
            DrawableIds.weibo_hot_play_pic
        else DrawableIds.audio_play_cover_default

        Glide.with(coverView)
            .asDrawable()
            .placeholder(SkinManager.getInstance().getDrawable(
                itemView.context, DrawableIds.ic_logo_default))
            .error(defaultRes)
            .load(iPlayInfo.audioCover)
            .into(coverView)

        titleView.text = iPlayInfo.getPlayerTitle()

        val author = iPlayInfo.authorName
        authorView.text = author
        if (author.isNullOrEmpty()) {
            authorView.visibility = View.GONE
        } else {
            authorView.visibility = View.VISIBLE
        }
        // The author and time row is hidden only when there is neither an author name nor a
        // positive duration.
        if (iPlayInfo.authorName.isNullOrEmpty() && iPlayInfo.getDuration() <= 0) {
            authorTimeLayout?.visibility = View.GONE
        } else {
            authorTimeLayout?.visibility = View.VISIBLE
        }
        // Items that are not AudioWeiboHot, or whose flag is not one of the four map keys, get a
        // transparent background, which also clears an icon left from a recycled row.
        val iconRes = weiboFlagIcons.getOrDefault((iPlayInfo as? AudioWeiboHot)?.flag ?: "", ColorIds.transparent)
        SkinManager.getInstance().applyBackground(weiboFlagIcon, iconRes)

    }

    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)
        this.lifecycleOwner = source
    }

    /**
     * Because the observer is detached on pause, selection changes made while paused are applied
     * only when onResume re-observes and LiveData delivers the latest value.
     */
    override fun onPause(source: LifecycleOwner) {
        super.onPause(source)
        selectedLiveData.removeObserver(selectedObserver)
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        selectedLiveData.observe(source, selectedObserver)
    }

    companion object {
        private val weiboFlagIcons = mapOf(
            "新" to DrawableIds.icon_weibo_flag_new,
            "热" to DrawableIds.icon_weibo_flag_hot,
            "爆" to DrawableIds.icon_weibo_flag_boom,
            "沸" to DrawableIds.icon_weibo_flag_fei
        )

        private fun onSelectedChanged(holder: PlayListViewHolder, isSelected: Boolean) {
            // The selected background applies only to view type 100001. Other selected rows stay
            // transparent but still get the text colour, shadow and animation.
            val res = if (isSelected && holder.itemViewType == 100001) {
                ColorIds.play_list_select_bg
            } else ColorIds.transparent
            SkinManager.getInstance().applyBackground(holder.container, res)

            val color = if (isSelected) ColorIds.audio_play_list_playing else ColorIds.common_text
            SkinManager.getInstance().applyTextColor(holder.titleView, color)

            holder.coverShadow.visibility = if (isSelected) View.VISIBLE else View.GONE

            if (isSelected) {
                holder.playingIcon.setImageResource(DrawableIds.anim_audio_playing)
                holder.animationDrawable = holder.playingIcon.drawable as? AnimationDrawable
                // playState is observed only while the row is selected, so unselected rows ignore
                // play state changes, and the animation starts once a PLAYING value is delivered.
                holder.lifecycleOwner?.let { PlaybackManager.playState.observe(it, holder.playStateObserver) }
            } else {
                // Deselecting reverses the selected branch: it stops and drops the animation and
                // unsubscribes from playState.
                holder.animationDrawable?.stop()
                holder.animationDrawable = null
                holder.playingIcon.setImageDrawable(null)
                PlaybackManager.playState.removeObserver(holder.playStateObserver)
            }

        }

        private fun onPlayStateChanged(holder: PlayListViewHolder, playState: PlayState?) {
            if (playState == PlayState.PLAYING) {
                holder.animationDrawable?.start()
            } else {
                holder.animationDrawable?.stop()
            }
        }

        private fun onPlayInfoChanged(holder: PlayListViewHolder, playInfo: IPlayInfo?) {
            // Selection is decided by id equality, so a different object carrying the same id as
            // the playing item still highlights this row.
            val flag = playInfo?.getId() == holder.playInfoLiveData.value?.getId()
            holder.selectedLiveData.setValue(flag)
        }

        private fun onGlobalPlayInfoChanged(holder: PlayListViewHolder, playInfo: IPlayInfo) {
            val flag = playInfo.getId() == PlaybackManager.getPlayingInfo()?.getId()
            holder.selectedLiveData.setValue(flag)
        }
    }


}
