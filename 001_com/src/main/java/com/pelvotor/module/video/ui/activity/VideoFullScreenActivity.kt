/*
 * Plays a list of videos full screen, starting from an item and position passed in the intent.
 * initView sets up the video view, its play-URL resolver and a drive-mode helper, and initData
 * then decodes the list as Weibo or Sina beans and starts playback. While the activity is resumed,
 * the back button's margins follow the content size bucket. Pausing stops that observation and
 * pauses playback, stopping resets the player, and destroying releases both the player and the
 * helper. Back presses go to the player's exit handling.
 */
package com.pelvotor.module.video.ui.activity

import android.content.Intent
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.device.JsonUtils as GsonUtil
import app.log.PageType
import app.logcore.Logger
import res.R
import app.ui.OutlineClipView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.activity.BaseActivity
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.hd_video_lib.ui.view.HDVideoView2
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.video.DriveModeHelper
import media.MediaType2
import media.PlayMode
import outline.OutlineManager

@Route(path = "/video/video_full_screen.pg")
class VideoFullScreenActivity : BaseActivity() {
    private var videoView: HDVideoView2? = null
    private var driveMode: View? = null
    private var back : View? = null
    private var helper: DriveModeHelper? = null

    /**
     * Source code from the "newsFrom" extra, -1 when absent.
     */
    private var form = -1

    override fun initData(intent: Intent) {
        // initData depends on initView having found the video view; without it nothing is decoded
        // or played.
        if (videoView == null) {
            Logger.debug(PageType.VIDEO_FULLSCREEN, "videoView null and return")
            return
        }
        val form = intent.getIntExtra("newsFrom", -1)
        this.form = form
        val videoPosition = intent.getLongExtra("positionOfVideo", 0)
        val listPosition = intent.getIntExtra("positionOfList", 0)
        val list : MutableList<IVideoBean>
        val isWeiboList = intent.getBooleanExtra("weiboVideo", false)
        val listData = intent.getStringExtra("videoInfoList")

        // The "weiboVideo" flag picks the element type the JSON list is decoded into.
        list = if (isWeiboList) {
            GsonUtil.fromJsonType(listData, WeiboVideoListType().type)
        } else {
            GsonUtil.fromJsonType(listData, SinaVideoListType().type)
        }
        val play = intent.getBooleanExtra("playWhenReady", true)

        // Order is data first, then the item at listPosition, then the saved position, which
        // defaults to 0.
        videoView?.setData(list)
        videoView?.playIndex(listPosition, play)
        videoView?.seekTo2(videoPosition)


    }

    override fun initView(parent: View) {
        back = findViewById(R.id.back)
        back?.setOnClickListener { finish() }
        driveMode = findViewById(R.id.fl_drive_mode)
        videoView = parent.findViewById(R.id.vv_video_container_full_screen)
        videoView?.apply {
            // Shared resolver that fetches the real play URL for a video id.
            getRealUrl = PLAY_URL_FETCHER
            lifecycle.addObserver(this)
        }
        helper = DriveModeHelper.Builder()
            .setActivity(this)
            .setPrimaryView(videoView)
            .setSecondaryView(driveMode)
            .build(lifecycle)

    }

    override fun isDayTheme(): Boolean {
        return false
    }

    /**
     * Adjusts the back button margins per size bucket; for example, a large bucket gives a 32 dp
     * start margin and no top margin.
     */
    private val observer : Observer<SizeF> = Observer { sizeF : SizeF ->
        val params = back?.layoutParams as? ViewGroup.MarginLayoutParams
        sizeF.dispatchBySizeBucket(
            small = {
                params?.marginStart = 16.dpToPx().toInt()
                params?.topMargin = 20.dpToPx().toInt()
            },
            medium = {
                params?.marginStart = 24.dpToPx().toInt()
                params?.topMargin = 20.dpToPx().toInt()
            },
            large = {
                params?.marginStart = 32.dpToPx().toInt()
                params?.topMargin = 0
            }
        )
        // Reassigning the params makes the view apply the changed margins.
        back?.layoutParams = params
    }


    override fun onDestroy() {
        super.onDestroy()
        videoView?.destroy()
        videoView = null
        helper?.release()
        helper = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with the observe in onResume, so the margin observer is registered only while the
        // activity is resumed.
        ScreenManager.contentSizeLiveData.removeObserver(observer)
        videoView?.pauseAll()
    }

    override fun onResume() {
        super.onResume()
        OutlineManager.attach(OutlineClipView())
        // Marks video as the current media type each time the screen comes back.
        PlayMode.mode = MediaType2.VIDEO
        ScreenManager.contentSizeLiveData.observe(this, observer)
        videoView?.hideControls()
    }

    override fun onStop() {
        super.onStop()
        videoView?.onReset()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_full_screen_video
    }

    override fun getStatusBarColor(): Int {
        return getColor(R.color.activity_background)
    }

    override fun initToolbar(toolbar: Toolbar, title: TextView, rightBtn: TextView) {
        hideToolbar()
    }

    private companion object {
        @Suppress("PrivatePropertyName")
        val PLAY_URL_FETCHER = PlayUrlFetcher()
    }

    /**
     * Does not call super, so leaving the screen is left to the player's exit handling.
     */
    override fun onBackPressed() {
        videoView?.exitPlayer()
    }
}
