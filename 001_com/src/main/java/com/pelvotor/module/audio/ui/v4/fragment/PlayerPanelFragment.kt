/*
 * Binds the audio player panel's widgets to playback state and passes button taps to the base
 * fragment's handlers. initView looks up the views and wires the listeners. onCreate starts
 * following playback progress once for the fragment's life. onResume removes and re-adds the
 * observers for the current item, the duration and previous-track availability, and it also
 * registers an audio focus listener. The isSeeking flag links the seek bar listener and the
 * progress observer: while the user drags, progress updates are skipped and the time label follows
 * the thumb instead.
 */
package com.pelvotor.module.audio.ui.v4.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.module.audio.R
import com.pelvotor.module.audio.manager.PlaybackManager
import com.sina.news.hd.skin.SkinManager
import app.log.PageType
import app.account2.AudioFocusManager
import kotlin.math.min
import app.logcore.Logger
import mvp.BaseView
import app.playlist.AudioPlayerManager
import app.audio3.TimeFormat
import ui.seekbar.SeekBarTouchArea

@Route(path = "/audio/audio_panel")
class PlayerPanelFragment : AbstractPlayerPanelFragment() {
    /**
     * Nullable and public, and returned by getCoverView.
     */
    var authorCover: ImageView? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvAuthor: TextView
    private lateinit var tvPublishTime: TextView
    private lateinit var tvCurrent: TextView
    private lateinit var tvDuration: TextView
    private lateinit var pbProgress: SeekBar
    /**
     * The click listener is attached through getPlayPauseView, so the view that override returns
     * is the one that gets it.
     */
    var playButton: ImageView? = null
    private lateinit var ivPrevious: ImageView
    private lateinit var ivNextBtn: ImageView
    var playlistButton: ImageView? = null
    // True while the user drags the seek bar; playback progress updates are ignored meanwhile
    private var isSeeking = false
    override fun initView(parent: View) {
        authorCover = parent.findViewById(R.id.iv_audio_content_author_cover)
        tvTitle = parent.findViewById(R.id.tv_audio_content_title)
        tvAuthor = parent.findViewById(R.id.tv_audio_content_author)
        tvPublishTime = parent.findViewById(R.id.tv_audio_content_publish_time)
        tvCurrent = parent.findViewById(R.id.tv_player_current_time)
        tvDuration = parent.findViewById(R.id.tv_player_total_time)
        pbProgress = parent.findViewById(R.id.progress_bar_sub_audio)
        pbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags between start and stop of tracking change the label. The value
                // is capped at the total duration, so a progress of 95000 with a total of 90000
                // shows the time for 90000.
                if (fromUser && isSeeking) {
                    tvCurrent.text = TimeFormat.format(
                            min(progress.toLong(), PlaybackManager.getTotalDuration().toLong()))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            // Clearing the flag lets the progress observer write to the bar and the label again.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                AudioPlayerManager.getInstance().setSpeed(seekBar.progress)
            }
        })
        SeekBarTouchArea.enlargeTouchArea(pbProgress)
        playButton = parent.findViewById(R.id.iv_player_play_btn)
        getPlayPauseView()?.setOnClickListener { onPlayPauseClick(it) }
        ivPrevious = parent.findViewById<ImageView>(R.id.iv_player_previous_btn).apply {
            setOnClickListener { onPreviousClick(it) }
        }
        ivNextBtn = parent.findViewById<ImageView>(R.id.iv_player_next_btn).apply {
            setOnClickListener { onNextClick(it) }
        }
        playlistButton = parent.findViewById(R.id.iv_playlist)
        // The playlist tap invokes whatever callback getSizeCallback returns and does nothing when
        // that is null.
        getPlaylistView()?.setOnClickListener { getSizeCallback()?.invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, unlike the observers in onResume. It is bound to this fragment as
        // owner, so it follows the fragment's lifecycle.
        PlaybackManager.progress.observe(this) { progress ->
            if (!isSeeking) {
                // The same cap as in the drag handler keeps the label from going past the total.
                tvCurrent.text = TimeFormat.format(min(progress.toLong(), PlaybackManager.getTotalDuration().toLong()))
                pbProgress.progress = progress
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AudioFocusManager.getInstance().setListener(NetworkStateListener())
        // Removing before observing again leaves one observer per source. Without it, each resume
        // would add another. This removes all of this fragment's observers on these sources.
        PlaybackManager.currentPlayInfo.removeObservers(this)
        PlaybackManager.duration.removeObservers(this)
        PlaybackManager.hasPrevious.removeObservers(this)
        PlaybackManager.currentPlayInfo.observe(this) { info ->
            info ?: return@observe
            tvTitle.text = info.playerTitle
            tvAuthor.text = info.authorName
            tvPublishTime.text = info.publicTime
            // The publish-time label is hidden when the value is null or empty.
            tvPublishTime.visibility = if (info.publicTime.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvDuration.text = TimeFormat.format(info.duration.toLong())
            // The max is left unchanged during a drag so the thumb's range does not shift under
            // the user. The duration observer below sets the max unconditionally.
            if (!isSeeking) {
                pbProgress.max = info.duration
            }
        }
        PlaybackManager.duration.observe(this) { duration ->
            tvDuration.text = TimeFormat.format(duration.toLong())
            pbProgress.max = duration
        }
        // Only the icon changes with availability. The click listener stays attached either way.
        PlaybackManager.hasPrevious.observe(this) { hasPrevious ->
            if (hasPrevious) {
                SkinManager.getInstance().setIcon(ivPrevious, R.drawable.icon_btn_audio_previous)
            } else {
                SkinManager.getInstance().setIcon(ivPrevious, R.drawable.icon_btn_audio_previous_grey)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_player_panel_v4
    }

    override fun newView(): BaseView {
        return this
    }

    override fun getCoverView(): ImageView? = authorCover

    override fun getPlayPauseView(): ImageView? = playButton

    override fun getPlaylistView(): ImageView? = playlistButton

    /**
     * Resumes the player when focus is gained and stops it when focus is lost. A new instance is
     * set on each resume.
     */
    class NetworkStateListener : AudioFocusManager.AudioFocusListener {
        override fun onFocusGained() {
            Logger.debug(PageType.AUDIO_NEWS_PRESENTER, "onGet()")
            AudioPlayerManager.getInstance().resume()
        }

        override fun onFocusLost() {
            Logger.debug(PageType.AUDIO_NEWS_PRESENTER, "onLost()")
            AudioPlayerManager.getInstance().stop()
        }
    }
}
