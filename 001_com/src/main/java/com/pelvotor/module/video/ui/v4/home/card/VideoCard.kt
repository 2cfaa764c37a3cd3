/*
 * Card that shows a video's cover and title and opens the video when tapped. bindData keeps the
 * bean so that onExposed can use it later. On a tap, onExposed ignores fast repeat clicks and
 * shows a toast when drive mode does not allow playback. Otherwise it first offers the video to an
 * enclosing VideoFeedFragment, and routes to the small-video page only when that fragment does not
 * take it.
 */
package com.pelvotor.module.video.ui.v4.home.card

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.fragment.SinaImageHelper as ImageUrlHelper
import app.monitor.ApmReporter
import app.res3.DrawableRes
import app.res3.R
import app.res3.StringRes
import app.util2.ClickDebounce
import app.video.config.VideoConfigManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvotor.module.video.ui.v4.feed.ui.fragment.VideoFeedFragment
import com.bumptech.glide.Glide
import com.common.lib.cardpool.card.BaseCard
import com.pelvotor.module.video.bean.WeiboVideoBean
import com.sina.news.hd.skin.SkinManager
import drivemode.DriveModeManager
import router.Router
import toast.ToastUtils

class VideoCard(context: Context, parent: ViewGroup) : BaseCard<WeiboVideoBean>(context, parent) {

    private var feedItemContainer: View? = null
    private var coverView: ImageView? = null
    private var titleView: TextView? = null

    private var video: WeiboVideoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.card_video
    }

    override fun bindViews(rootView: View) {
        feedItemContainer = rootView.findViewById(R.id.feed_item_container)
        coverView = rootView.findViewById(R.id.iv_cover)
        titleView = rootView.findViewById(R.id.tv_title)
        // A tap on the card marks it read and opens the player (onExposed).
        feedItemContainer?.setOnClickListener { exposeBean() }
    }

    override fun bindData(r: WeiboVideoBean?) {
        // A null bean returns early and leaves the previous video and views unchanged.
        if (r == null) {
            return
        }
        video = r
        coverView?.let {
            val skin = SkinManager.SkinManager2.getInstance()
            // The skin's default logo drawable stays in place while the cover is loading or if the
            // load fails.
            Glide.with(it)
                .load(ImageUrlHelper.getImageUrl(r.imgUrl, 1))
                .placeholder(skin.getDrawable(context, DrawableRes.ic_logo_default))
                .into(it)
        }
        titleView?.let {
            it.text = r.title
        }
    }

    override fun getCardExposeData(): MutableMap<String, Any> {
        // Returns an empty map, so no extra exposure data is reported for this card.
        return LinkedHashMap()
    }

    override fun onExposed() {
        // ignore multi click
        if (ClickDebounce.isFastClick()) return
        val driveModeManager = DriveModeManager.Companion.getInstance()
        val drivePolicy = driveModeManager.isAllowed(ApmReporter.ReportState.Active)
        if (!drivePolicy) {
            ToastUtils.show(StringRes.drive_mode_tips)
            return
        }
        // In the v2 video home the channel page hands the video to the home's top player.
        val page = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull()
        // Falls through to routing when there is no video, when the page is not a
        // VideoFeedFragment, or when pickVideo returns false because no host registered a
        // callback.
        if (video != null && (page as? VideoFeedFragment)?.pickVideo(video!!) == true) return
        // The route receives the channel found from the video's channel field, plus the video's id
        // under "video_init_video_id".
        Router.getInstance()
            .build("/video/small_video.pg")
            .withSerializable(
                "channel",
                VideoConfigManager.findChannel(video?.channel)
            )
            .withString(
                "video_init_video_id",
                video?.id
            )
            .navigation()
    }
}
