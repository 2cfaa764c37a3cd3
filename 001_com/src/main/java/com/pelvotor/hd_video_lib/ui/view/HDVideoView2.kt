/*
 * Plays a list of video beans one at a time in an ExoPlayer shown through a PlayerView, with a
 * cover image, a user info header and custom touch gestures laid over it. Callers fill the list
 * with setData, then choose an item with playIndex; items without a URL are resolved through
 * getRealUrl before the player is prepared. Player callbacks drive the play icon, screen keep-on,
 * cover visibility and the first frame, item change and next callbacks. exitPlayer saves the
 * index, position and play flag in CachedPairHolder, and restoreState reads them back. As a
 * lifecycle observer, the view pauses playback whenever the idle state live data emits anything
 * but true while the owner is resumed.
 */
package com.pelvotor.hd_video_lib.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.bus.StateLiveDataBus
import app.listener.OnBackClickedListener
import app.listener.OnFullScreenClickedListener
import app.log.PageType
import app.monitor.ApmReporter
import app.player.isCommand1Available
import app.player.isCommand10Available
import app.player.isCommand16Available
import app.player.isCommand17Available
import app.player.isCommand2Available
import app.player.isCommand20Available
import app.player2.PlayerSource
import app.logcore.Logger
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.R
import app.util2.TimeFormatUtils
import app.video2.CachedPairHolder
import app.videoplayer.VideoPlaybackController

import com.bumptech.glide.Glide
import androidx.lifecycle.DefaultLifecycleObserver
import com.common.lib.view.HDFrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.manager.user.bean.User
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.audio.AudioAttributes

class HDVideoView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HDFrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    companion object {
        /**
         * Used as the module tag for every Logger call in this view.
         */
        val viewModule = PageType.VIDEO_VIEW
    }

    /**
     * The index comes from getCurrentIndex, so it can be -1 when the current media id is not in
     * the list, or 0 when the current item cannot be read.
     */
    interface FirstFrameListener {
        fun onFirstFrame(index: Int?, videoItem: MediaItem?)
    }

    private var firstFrameListener: FirstFrameListener? = null
    /**
     * Set only by restoreState and cleared at the start of the next playIndex call, so a saved
     * position is applied at most once.
     */
    private var pendingRestorePosition: Long? = null
    var onNextCallback: (() -> Unit)? = null
    var onPreviousCallback: (() -> Unit)? = null

    // 获取真实URL
    var getRealUrl: ((String, ((String) -> Unit)) -> Unit)? = null

    // 播放器切换
    private var onMediaItemChangedListener: ((MediaItem?) -> Unit)? = null

    // 播放完成
    private var onPlayCompletedListener: (() -> Unit)? = null

    // 全屏和退出
    private var onFullScreenClickedListener: OnFullScreenClickedListener? = null
    private var onBackClickedListener: OnBackClickedListener? = null

    /**
     * Positions in this list are the indexes used by playIndex and getCurrentIndex; items are
     * matched to the player by comparing the bean id with the media id.
     */
    val list: MutableList<IVideoBean> = ArrayList()

    /**
     * Kept in a field so onPause can remove the same instance that onResume registered.
     */
    private val playingObserver = Observer<Boolean> { onPlayingChanged(it) }

    /**
     * Built on first access, which happens in init through setPlayer, so one player serves the
     * whole life of the view.
     */
    private val player: Player by lazy {
        ExoPlayer.Builder(
            context
        )
            .setRenderersFactory(DefaultRenderersFactory(context).setEnableDecoderFallback(true))
            .setMediaSourceFactory(DefaultMediaSourceFactory(PlayerSource))
            .build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
                setPlayWhenReady(false)
                setAudioAttributes(AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(), true)
                // Player state is reported back to the view only through this listener; the view
                // keeps no playback state of its own.
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_IDLE -> {
                                Logger.debug(viewModule, "初始状态")
                            }
                            Player.STATE_BUFFERING -> {
                                Logger.debug(viewModule, "加载中")
                            }
                            Player.STATE_READY -> {
                                Logger.debug(viewModule, "播放中")
                            }
                            Player.STATE_ENDED -> {
                                // playNext moves on only when no play completed listener has been
                                // set.
                                playNext()
                                Logger.debug(viewModule, "播放完成")
                            }
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            onPlaybackStarted()
                        } else {
                            onPlaybackPaused()
                        }
                    }

                    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                        Logger.debug(viewModule, "onMediaItemTransition")
                        // Only automatic transitions invoke onNextCallback; seeks and item
                        // replacements don't, but the item changed listener hears about every
                        // transition.
                        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                            notifyNext()
                        }
                        onMediaItemChangedListener?.invoke(mediaItem)
                    }

                    override fun onPositionDiscontinuity(
                        oldPosition: Player.PositionInfo,
                        newPosition: Player.PositionInfo,
                        reason: Int
                    ) {
                    }

                    override fun onRenderedFirstFrame() {
                        this@HDVideoView2.onRenderedFirstFrame()
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        Logger.debug(viewModule, "ExoPlayer error, error code:${error.errorCode}")
                    }
                })
            }
    }

    private var playerView: PlayerView

    // 用户信息相关控件
    private var userInfoContainer: ViewGroup? = null
    private var userAvatar: WeiboUserAvatar? = null
    private var userNameView: TextView? = null
    private var coverView: View
    private var coverImageView: ImageView

    private var playPauseButton: ImageView? = null
    private var positionView: TextView? = null
    private var durationView: TextView? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        playerView.setOnTouchListener { _, motionEvent ->
            dispatchPlayerTouch(motionEvent)
        }
    }

    /**
     * Returning false leaves the event unconsumed, so PlayerView handles edge touches itself. For
     * example, on a 1080 pixel wide screen, raw x from 0 to 99 and from 980 to 1079 skip the
     * gesture detector.
     */
    private fun dispatchPlayerTouch(event: MotionEvent): Boolean {
        // 左右边缘 100 像素以内不处理手势
        val w = context.resources.displayMetrics.widthPixels
        // Raw screen coordinates are compared with the display width, not the view width, so the
        // margins are measured from the screen edges.
        val rawX = event.rawX.toInt()
        val ignoreWidth = 100
        if (rawX in 0 until ignoreWidth || w - ignoreWidth <= rawX && rawX < w) {
            return false
        }
        return playerViewDetector.onTouchEvent(event)
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            playPauseButton?.setImageResource(DrawableIds.icon_playing_btn)
        } else {
            playPauseButton?.setImageResource(DrawableIds.icon_pausing_btn)
        }
    }

    /**
     * Any value other than true, including null, pauses playback; true leaves the player as it is.
     */
    private fun onPlayingChanged(playing: Boolean?) {
        if (playing == true) {
            return
        }
        pausePlayer()
    }

    private fun onPlayPauseClick(view: View) {
        if (isPlaying2()) {
            pausePlayer()
        } else {
            // If the player has ended, it seeks within the current index before resuming;
            // otherwise resume alone would keep it in the ended state.
            if (player.playbackState == Player.STATE_ENDED) {
                // 播放结束后从当前条目开头重新播放
                seekToWindow(player.currentMediaItemIndex, -9223372036854775807L)
            }
            resume()
        }
    }

    init {
        // The inflated layout must supply player_view and fl_user_info; every lookup after that
        // depends on them.
        FrameLayout.inflate(context, R.layout.layout_video_view, this)
        playerView = findViewById(R.id.player_view)

        userInfoContainer = findViewById(R.id.fl_user_info)

        userInfoContainer?.let {
            it.removeAllViews()
            View.inflate(context, R.layout.vw_common_user_info, it)
            userAvatar = it.findViewById(R.id.wua_user)
            userNameView = it.findViewById(R.id.tv_user_name)
        }

        playerView.apply {
            setPlayer(this@HDVideoView2.player)
            // Keeps the controller on screen until playback starts or a first frame renders, and
            // both of those set a 5000 ms timeout.
            setControllerShowTimeoutMs(Int.MAX_VALUE)
            setBackgroundColor(
                ContextCompat.getColor(
                    playerView.context,
                    ColorRes.activity_background
                )
            )
        }

        // The cover is looked up inside the PlayerView layout, so it sits over the video surface
        // until onPlaybackStarted or onRenderedFirstFrame hides it.
        coverView = playerView.findViewById(R.id.fl_cover)
        coverView.setBackgroundColor(
            ContextCompat.getColor(
                playerView.context,
                ColorRes.activity_background
            )
        )

        coverImageView = playerView.findViewById(R.id.iv_video_cover_img)

        playPauseButton = playerView.findViewById(R.id.exo_play_pause)
        positionView = playerView.findViewById(R.id.exo_position)
        durationView = playerView.findViewById(R.id.exo_duration)

        playPauseButton?.setOnClickListener { v ->
            onPlayPauseClick(v)
        }

        setupTouchListener()
    }


    /**
     * Loads the list item at currentIndex into the player, or only re-prepares it when that media
     * id is already loaded.
     */
    fun playIndex(currentIndex: Int, playWhenReady: Boolean = true) {

        val restorePosition = pendingRestorePosition
        pendingRestorePosition = null
        // Set before the range check, so an index outside the list, such as -1 or list size, still
        // changes the play flag even though nothing is loaded.
        player.setPlayWhenReady(playWhenReady)

        val playInfo = list.getOrNull(currentIndex) ?: return
        // 相同视频则不重新设置
        if (isCommand16Available(player) && player.currentMediaItem?.mediaId == playInfo.id) {
            if (isCommand2Available(player)) {
                player.prepare()
            }
            return
        }
        // 没有播放地址时先获取真实地址
        if (playInfo.videoUrl.isNullOrEmpty()) {
            // Nothing is loaded if getRealUrl is null. The resolved URL is stored in the bean, so
            // later calls for the same item take the direct branch.
            getRealUrl?.invoke(playInfo.id) {
                playInfo.videoUrl = it
                // post runs the player calls on the view's UI thread, whatever thread the URL
                // callback arrives on.
                post {
                    if (isCommand20Available(player).not()) {
                        return@post
                    }
                    if (isCommand2Available(player).not()) {
                        return@post
                    }
                    val item = MediaItem.Builder().setUri(it).setMediaId(playInfo.id).build()
                    // The saved position is applied only on this path; restoreState also seeks
                    // straight away, which covers items whose URL is already known.
                    if (restorePosition != null) {
                        player.setMediaItem(item, restorePosition)
                    } else {
                        player.setMediaItem(item)
                    }
                    player.prepare()
                }
            }

        } else {
            if (isCommand20Available(player).not()) {
                return
            }
            if (isCommand2Available(player).not()) {
                return
            }
            val item = MediaItem.Builder().setUri(playInfo.videoUrl).setMediaId(playInfo.id).build()
            player.setMediaItem(item)
            player.prepare()
        }
    }

    fun pauseAll() {
        pausePlayer()
        playerView.onPause()
    }

    /**
     * prepare is needed when the player is idle, for example after an error, or the play flag
     * alone would not start playback.
     */
    fun resume() {
        player.setPlayWhenReady(true)
        if (isCommand2Available(player)) {
            player.prepare()
        }
    }

    fun pausePlayer() {
        if (isCommand1Available(player)) {
            player.pause()
        }
    }

    fun destroy() {
        releasePlayer()
    }

    fun hideControls() {
        playerView.hideController()
    }

    fun onReset() {
    }

    fun isPlaying2(): Boolean {
        return player.isPlaying
    }

    /**
     * The player is a lazy val, so later calls keep seeing this released instance. Clearing the
     * back and full screen listeners drops their references.
     */
    fun releasePlayer() {
        player.release()
        onBackClickedListener = null
        onFullScreenClickedListener = null
    }

    /**
     * Does nothing until exitPlayer has stored a pair. The pair is (index, position in ms), and
     * the flag decides whether playback starts on its own.
     */
    fun restoreState() {
        val info = CachedPairHolder
        info.cachedPair?.let { cachedPair ->
            pendingRestorePosition = cachedPair.second
            playIndex(cachedPair.first, playWhenReady = info.flag)
            seekTo2(cachedPair.second)
        }
    }

    fun notifyNext() {
        onNextCallback?.invoke()
    }

    fun notifyPrevious() {
        onPreviousCallback?.invoke()
    }

    fun setFirstFrameListener(listener: FirstFrameListener?) {
        firstFrameListener = listener
    }

    fun setOnBackClickedListener(listener: OnBackClickedListener) {
        onBackClickedListener = listener
    }

    fun setOnFullScreenClickedListener(listener: OnFullScreenClickedListener) {
        onFullScreenClickedListener = listener
    }

    fun setOnMediaItemChangedListener(listener: ((MediaItem?) -> Unit)?) {
        onMediaItemChangedListener = listener
    }

    fun setOnPlayCompletedListener(listener: () -> Unit) {
        onPlayCompletedListener = listener
    }

    fun setVideoInfo(videoTitle: String) {
        findViewById<TextView>(R.id.tv_title)?.text = videoTitle
    }

    /**
     * window is a media item index in the player's timeline, not an index in list.
     */
    fun seekToWindow(window: Int, position: Long) {
        if (isCommand10Available(player)) {
            player.seekTo(window, position)
        }
    }

    fun seekTo2(position: Long) {
        if (isCommand10Available(player)) {
            player.seekTo(position)
        }
    }

    /**
     * Returns 0 when the current item cannot be read, -1 when no item is loaded or its id is not
     * in the list, and otherwise the first list index whose id matches.
     */
    fun getCurrentIndex(): Int {
        val currentPlayId = if (isCommand17Available(player)) {
            player.currentMediaItem?.mediaId
        } else {
            return 0
        }
        list.forEachIndexed { index, item ->
            if (item.id == currentPlayId) {
                return index
            }
        }
        return -1
    }

    /**
     * Yields null whenever getCurrentIndex returns -1.
     */
    fun getCurrentVideoInfo(): IVideoBean? {
        return list.getOrNull(getCurrentIndex())
    }

    fun getCurrentPosition(): Long {
        return if (isCommand16Available(player)) {
            player.getCurrentPosition()
        } else {
            0L
        }
    }

    /**
     * ExoPlayer gives a negative duration while it is unknown; callers such as the scroll seek
     * must guard against that.
     */
    fun getDuration(): Long {
        return if (isCommand16Available(player)) {
            player.getDuration()
        } else {
            0L
        }
    }

    fun getCurrentItem(): MediaItem? {
        return if (isCommand16Available(player)){
            player.currentMediaItem
        }else{
            null
        }
    }

    fun getPlayWhenReady(): Boolean {
        return player.playWhenReady
    }

    /**
     * State is cached before the activity is finished, so a later restoreState sees this index and
     * position. The back listener is called after finish.
     */
    fun exitPlayer() {
        CachedPairHolder.let {
            it.flag = player.playWhenReady
            it.cachedPair = Pair(this@HDVideoView2.getCurrentIndex(), this@HDVideoView2.getCurrentPosition())
        }
        (context as? Activity)?.finish()
        onBackClickedListener?.onBackClicked()
    }

    /**
     * From the last item, getCurrentIndex plus one is out of range and playIndex only sets the
     * play flag. From -1 it plays the first item.
     */
    fun playNext() {
        if (onPlayCompletedListener == null) {
            playIndex(getCurrentIndex() + 1)
        }
    }

    /**
     * Removing the observer here means idle state changes can pause playback only between onResume
     * and onPause.
     */
    override fun onPause(source: LifecycleOwner) {
        super.onPause(source)
        StateLiveDataBus.getInstance().getLiveData(ApmReporter.ReportState.Idle)?.removeObserver(playingObserver)
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        // The observer is tied to source, so the live data also drops it when that owner is
        // destroyed.
        StateLiveDataBus.getInstance().getLiveData(ApmReporter.ReportState.Idle)?.observe(source, playingObserver)
        VideoPlaybackController.bindVideoView(this)
    }

    fun onPlaybackPaused(){
        updatePlayIcon(false)
        setKeepScreenOn(false)
    }

    fun onPlaybackStarted() {
        updatePlayIcon(true)
        // From now on the controller hides 5000 ms after it is shown, instead of staying up.
        playerView.setControllerShowTimeoutMs(5000)
        setKeepScreenOn(true)
        coverView.visibility= View.GONE
    }

    fun setCover(item: IVideoBean?) {
        // Skipped while playing so that a running video is never covered.
        if (isPlaying2()){
            return
        }
        if (item==null){
            return
        }
        // Clearing the bitmap first keeps the previous item's cover from showing while Glide loads
        // the new one.
        coverImageView.setImageBitmap(null)
        Glide.with(context).asBitmap().load(item.newsImgUrl).into(coverImageView)
        coverView.visibility= View.VISIBLE
    }

    /**
     * Replaces the contents but keeps the same list instance, so references to list stay valid.
     */
    fun setData(itemList: List<IVideoBean>) {
        list.clear()
        list.addAll(itemList)
    }

    fun setUser(user: User?) {
        if (user == null) {
            userInfoContainer?.visibility = View.GONE
        } else {
            userInfoContainer?.visibility = View.VISIBLE
            userAvatar?.user = user
            userNameView?.text = user.name
        }
    }

    /**
     * The listener is called 200 ms later, and it reads the index and item at that time, not at
     * the moment of the first frame.
     */
    fun onRenderedFirstFrame() {
        coverView.visibility = View.GONE
        playerView.setControllerShowTimeoutMs(5000)
        val videoView = this
        handler.postDelayed({
            firstFrameListener?.run {
                onFirstFrame(videoView.getCurrentIndex(), videoView.getCurrentItem())
            }
        }, 200)
    }

    private val playerViewDetector by lazy {
        GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // touchSlop is compared with the squared offset below, so short movements are
                // ignored, not just those under touchSlop pixels.
                private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                private var verticalScroll = false
                private var startPosition = 0L
                // Calls pause and play directly, without the command checks used by pausePlayer
                // and resume.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    // 双击事件
                    if (isPlaying2()) {
                        player.pause()
                    } else {
                        player.play()
                    }
                    return super.onDoubleTap(e)
                }

                // Returning true is what makes GestureDetector keep sending scroll and tap events
                // for this gesture. The position is saved here because every scroll seeks from it.
                override fun onDown(e: MotionEvent): Boolean {
                    verticalScroll = false
                    startPosition = player.getCurrentPosition()
                    return true
                }

                override fun onScroll(
                    downEvent: MotionEvent,
                    event: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {

                    // Offsets are measured from the down event, not summed from distanceX, so each
                    // scroll seeks to an absolute target from the start position.
                    val offsetX = event.x - downEvent.x
                    val offsetY = event.y - downEvent.y
                    if (offsetX * offsetX + offsetY * offsetY < touchSlop) {
                        return false
                    }
                    if (verticalScroll.not()) {
                        // The direction is chosen by the first movement past the slop and stays
                        // vertical until the next onDown; vertical drags are consumed without
                        // seeking.
                        verticalScroll = Math.abs(offsetX) < Math.abs(offsetY)
                    }
                    if (verticalScroll) {
                        return true
                    }
                    val totalDuration = player.getDuration()
                    if (totalDuration <= 0) {
                        return false
                    }
                    // A full view-width drag spans the whole duration. For example, with a 1000 px
                    // wide view, a 600000 ms video and a start of 60000 ms, dragging 250 px right
                    // seeks to 60000 + 150000 = 210000 ms; the result is kept within 0 to the
                    // duration.
                    val newPosition = startPosition + (offsetX / playerView.width * totalDuration).toLong()
                    seekTo2(newPosition.coerceIn(0L, totalDuration))
                    // Shows the player's position right after the seek, so the text updates during
                    // the drag without waiting for the controller.
                    positionView?.text = TimeFormatUtils.formatDuration(getCurrentPosition())
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // 单击事件
                    when (player.getPlaybackState()) {
                        // While idle or buffering a tap only shows the controller; in other states
                        // it toggles it.
                        Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                            playerView.showController()
                        }
                        else -> if (playerView.isControllerVisible()) {
                            playerView.hideController()
                        } else {
                            playerView.showController()
                        }
                    }
                    return true
                }
            })
    }
}
