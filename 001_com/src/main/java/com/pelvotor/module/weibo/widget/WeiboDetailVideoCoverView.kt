/*
 * Shows a video cover with its duration and play count for a detail entry, and starts a player
 * when tapped. The constructor inflates the layout, applies the skin background, removes the image
 * frame's bottom constraint and caches the child views. setData fills the views and installs the
 * click listener. The listener captures the bean passed in, so a later setData call replaces what
 * a tap plays. On a tap, onCoverClicked filters fast repeat clicks and checks the reporter state.
 * It then serializes a one-item list of video info to JSON and hands it to the player launcher.
 */
package com.pelvotor.module.weibo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvotor.hd_video_lib.bean.SinaNewsVideoInfo
import com.pelvotor.module.weibo.card.view.WeiboImageView
import com.pelvotor.module.weibo.detail.bean.WeiboDetailDataBean
import com.sina.news.hd.skin.SkinManager
import app.device.JsonUtils
import app.monitor.ApmReporter
import navigation.NewsExtrasFactory
import res.R
import app.monitor.ApmReporter as ReportStates
import toast.ToastUtils
import app.util2.ClickDebounce
import app.util2.NumberFormatUtils
import app.util2.TimeFormatUtils
import java.util.ArrayList

class WeiboDetailVideoCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, so if the layout lacks iv_image every cover call in setData is skipped through the
     * safe call.
     */
    private val coverImage: WeiboImageView?
    private val durationText: TextView
    private val playCountText: TextView
    private val imageFrame: View

    init {

        ViewGroup.inflate(context, R.layout.layout_view_video_landscape, this)

        SkinManager.getInstance().applyBackgroundColor(this@WeiboDetailVideoCoverView,
            R.color.common_bg_color)

        imageFrame = findViewById(R.id.fl_image)
        var layout = imageFrame.layoutParams
        if (layout is ConstraintLayout.LayoutParams) {
            // -1 is ConstraintLayout's UNSET value, so this drops any bottom-to-bottom constraint
            // the XML gave the image frame, and the frame is no longer pinned to the bottom edge.
            layout.bottomToBottom = -1
            imageFrame.layoutParams = layout
        }

        coverImage = findViewById(R.id.iv_image)
        durationText = findViewById(R.id.tv_video_duration)
        playCountText = findViewById(R.id.tv_video_play_count)

    }

    /**
     * Runs only from the listener set in setData, with the bean captured at that time. It returns
     * early on a fast repeat click or when the reporter is not Active. In the second case it shows
     * the drive-mode toast instead of playing.
     */
    private fun onCoverClicked(data: WeiboDetailDataBean, view: View) {

        // 防快速点击
        if (ClickDebounce.isFastClick()) {
            return
        }

        // 行车模式检查
        if (!ApmReporter.getInstance().isInState(ReportStates.ReportState.Active)) {
            ToastUtils.show(R.string.drive_mode_tips)
            return
        }

        // 构建视频播放信息数据
        val videoList = ArrayList<SinaNewsVideoInfo>()
        val videoInfo = SinaNewsVideoInfo()

        videoInfo.newsId = data.mid
        videoInfo.videoTitle = data.text
        // Each nested field falls back to an empty string, so a missing user, video object or
        // stream still yields a playable-info object rather than a null.
        videoInfo.author = data.user?.name ?: ""

        // The plain stream URL and the HD URL go into separate fields of the video info.
        videoInfo.vSource = data.videoObject?.stream?.url ?: ""
        videoInfo.videoUrl = data.videoObject?.stream?.hd_url ?: ""

        videoInfo.newsImgUrl = data.videoObject?.image?.url ?: ""
        videoList.add(videoInfo)

        // 开启页面
        val value = JsonUtils.toJson(videoList)
        // The player receives the JSON of the one-element list; the remaining arguments are passed
        // exactly as written.
        NewsExtrasFactory.startVideoPlayer(value, 0, 0, 0, true)
    }

    fun setData(data: WeiboDetailDataBean) {

        // 视频封面信息
        coverImage?.setVideoCover(true, data.videoObject)

        // 这个设置可以调整图片适配，如果要设置裁剪就设置为CENTER_CROP
        coverImage?.setCoverScaleType(ImageView.ScaleType.FIT_CENTER)

        // 持续时间，单位是s
        val duration: Number = data.videoObject?.stream?.duration ?: 0
        // Duration arrives in seconds and is converted to milliseconds, for example 95.5 s becomes
        // 95500 ms. A missing video object or stream gives 0, so the formatter gets 0 ms.
        durationText.text = TimeFormatUtils.formatDuration((duration.toDouble() * 1000).toLong())

        // 播放次数
        if (data.playCount == 0) {
            // A count of exactly zero hides the label instead of showing a zero count.
            playCountText.visibility = View.GONE

        } else {
            playCountText.visibility = View.VISIBLE
            // The count goes through the fan-count formatter as a Long, and the suffix is appended
            // after the formatted number.
            playCountText.text = "${NumberFormatUtils.formatFansCount(data.playCount.toLong())}次播放"
        }

        // 视频点击
        setOnClickListener { view ->
            onCoverClicked(data, view)
        }
    }
}
