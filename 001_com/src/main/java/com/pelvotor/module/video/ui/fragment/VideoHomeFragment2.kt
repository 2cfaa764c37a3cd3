/*
 * Fragment that shows one HDVideoView2 player above a ViewPager2 of channel pages built by
 * WeiboVideoAdapter. The presenter delivers channels through showChannels and video lists through
 * showVideos. When an item is picked, the adapter's result callback loads that channel's list into
 * the player, plays the index and moves the adapter's playing marker. initChannelId, curIndex and
 * currentNewsId record which channel list and item the player holds. The result callback and the
 * first-frame listener both pass the old values as the reference before overwriting them. initView
 * must run before showChannels, because it sets the lateinit views and attaches the adapter.
 */
package com.pelvotor.module.video.ui.fragment

import app.actionlog.ActionLogBuilder
import app.actionlog.ActionLogManager
import app.weibo.video.WeiboVideoAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.log.PageType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.MediaItem as x1_2
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.hd_video_lib.ui.view.HDVideoView2
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.lib.base.service.IUserService
import com.pelvotor.module.video.R
import com.pelvotor.module.video.bean.WeiboVideoBean
import com.pelvotor.module.video.ui.activity.VideoHomeActivity
import com.pelvotor.module.video.ui.presenter.VideoHomePresenter
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar
import listener.FeedListener
import app.util2.NumberFormatUtils
import fullscreen.OnFullScreenClickedListener
import app.logcore.Logger
import mvp.BaseView
import app.device.NumberUtils
import pagecode.PageCodeManager
import params.ParamsBuilder
import router.Router
import app.video.config.VideoConfigManager
import app.video.VideoDataView

@Route(path = "/video/video_home.pg")
class VideoHomeFragment2 : BaseHDFragment<VideoHomePresenter>(), FeedListener, VideoDataView {

    companion object {

        private val logCategory = PageType.VIDEO
    }

    /**
     * Set from the "channel" argument by the injector. It picks the initial tab and is handed to
     * the adapter.
     */
    @JvmField
    @Autowired(name = "channel")
    var mInitChannel: ChannelBean? = null

    /**
     * Lazy, so the adapter is built on first access in initView, after injection has set
     * mInitChannel, and captures that value.
     */
    private val channelAdapterLazy = lazy {
        WeiboVideoAdapter(childFragmentManager, lifecycle, mInitChannel).also { adapter ->
            adapter.setCallback(this)
            // Called with the picked index, that channel's item list and the channel id.
            adapter.setResultCallback { curIndex, dataList, channelId ->
                val bean = dataList.getOrNull(curIndex) ?: return@setResultCallback
                // Skip when the requested video is the one already playing
                if (videoView.getCurrentItem() != null && TextUtils.equals(currentNewsId, bean.newsId)
                    && TextUtils.equals(currentNewsId, videoView.getCurrentItem()!!.mediaId)
                ) {
                    Logger.d(logCategory, "HDVideoView2 playVideo current video is playing ")
                    return@setResultCallback
                }
                showVideo(bean)
                // Keeps the previous channel id before it is overwritten, so the old channel's
                // marker can be referenced below.
                val refChannelId = initChannelId
                videoView.setData(dataList)
                initChannelId = channelId
                // The presenter follows this channel's list (more loads near its end).
                VideoConfigManager.getClearData().value = channelId
                videoView.playIndex(curIndex)
                // Must run before curIndex and currentNewsId are reassigned. For example, playing
                // A at index 2 and picking B at index 5 passes A/2 as the reference and B/5 as the
                // new position.
                channelAdapter.updatePlayingItem(
                    refChannelId = refChannelId,
                    refIndex = this@VideoHomeFragment2.curIndex,
                    refNewsId = currentNewsId,
                    channelId = channelId,
                    index = curIndex,
                    newsId = dataList[curIndex].newsId
                )
                this@VideoHomeFragment2.curIndex = curIndex
                currentNewsId = bean.newsId
            }
        }
    }
    
    private val channelAdapter: WeiboVideoAdapter
        get() = channelAdapterLazy.value

    private lateinit var videoView: HDVideoView2
    private lateinit var vpTabContent: ViewPager2
    private var titleView: TextView? = null
    private var mediaNameView: TextView? = null
    private var playCountView: TextView? = null
    /**
     * currentChannelId is the displayed tab, while initChannelId is the channel whose list the
     * player holds. They differ after a swipe that picks no item.
     */
    private var currentChannelId: String? = null
    private var pendingResume: Boolean = false
    private var initChannelId: String? = null
    private var curIndex: Int = 0
    private var currentNewsId: String? = null
    /**
     * Set only on a user drag, so programmatic setCurrentItem settles produce no page log.
     */
    private var pageScrolling: Boolean = false

    private fun reportChannelExposure() {
        val list = VideoConfigManager.getChannelList().value as List<ChannelBean>? ?: return
        if (list.isEmpty()) {
            return
        }
        // Drops channels with an empty id, then sends one exposure log per remaining channel,
        // keyed O3767_<id>.
        mutableListOf<ChannelBean>().let { l ->
            list.forEach { item ->
                if (item.id.length > 0) l.add(item)
            }
            l
        }.forEach { item ->
            ActionLogBuilder.create()
                .addParam("pagecode", generatePageCode())
                .addExtra("itemname", "视频")
                .sendResponseWithView(null, "O3767_${item.id}")
        }

    }

    override fun showChannels(channels: List<ChannelBean>) {
        // The initial channel becomes both shown and playing only if it appears in the list.
        // Otherwise both stay unset, and the page code stays the plain PC549.
        if (channels.firstOrNull { it.id == mInitChannel?.id } != null) {
            currentChannelId = mInitChannel?.id
            initChannelId = mInitChannel?.id
        }

        if (channels.isNotEmpty()) {
            // Setting the limit to the channel count keeps every channel page alive.
            vpTabContent.offscreenPageLimit = channels.size
            channelAdapter.setChannels(channels)
            scrollToChannel(mInitChannel)
        }
    }

    override fun initView(fragmentRoot: View) {
        videoView = fragmentRoot.findViewById(R.id.vv_video_container)
        vpTabContent = fragmentRoot.findViewById(R.id.vp_tab_content)
        titleView = fragmentRoot.findViewById(R.id.tv_video_title)
        wuaUser = fragmentRoot.findViewById(R.id.wua_user)
        mediaNameView = fragmentRoot.findViewById(R.id.tv_media_name)
        playCountView = fragmentRoot.findViewById(R.id.tv_play_count)
        // The player asks the presenter to resolve the play URL for each item.
        videoView.getRealUrl = { item, callback ->
            mPresenter.fetchPlayUrl(item, callback)
        }
        videoView.setFirstFrameListener(object : HDVideoView2.FirstFrameListener {
            override fun onFirstFrame(i: Int?, curItem: x1_2?) {
                if (i == null || curItem == null) {
                    Logger.d(logCategory, "curIndex:$i, curItem:$curItem")
                    return
                }
                // Skips the update when the shown tab is the playing channel and the index is
                // unchanged.
                if (TextUtils.equals(currentChannelId, initChannelId) && curIndex == i) {
                    return
                }
                // The channel stays initChannelId on both sides because the player advanced within
                // the same list, for example from index 3 to 4.
                channelAdapter.updatePlayingItem(
                    refChannelId = initChannelId,
                    refIndex = curIndex,
                    refNewsId = currentNewsId,
                    channelId = initChannelId,
                    index = i,
                    newsId = curItem.mediaId
                )
                curIndex = i
                currentNewsId = curItem.mediaId
            }
        })
        videoView.setOnFullScreenClickedListener(object : OnFullScreenClickedListener {})
        // Each item change publishes its mediaId and lets the presenter load more items when
        // needed.
        videoView.setOnMediaItemChangedListener { item ->
            VideoConfigManager.getChannelIdData().value = item?.mediaId
            mPresenter?.loadMoreIfNeeded(item)
        }
        vpTabContent.adapter = channelAdapter
        vpTabContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // DRAGGING raises the flag, and IDLE logs once and clears it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    pageScrolling = true
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (pageScrolling) {
                        ActionLogManager.getInstance()
                            .trackWithoutListener(
                                vpTabContent,
                                generatePageCode()
                            ) {
                                ParamsBuilder.create().put("pagecode", generatePageCode()).build()
                            }
                    }
                    pageScrolling = false
                }
            }

            // Keeps currentChannelId and the activity's tab in step. A host that is not a
            // VideoHomeActivity is skipped.
            override fun onPageSelected(position: Int) {
                channelAdapter.getChannel(position)?.let { channelBean ->
                    currentChannelId = channelBean.id
                }
                activity.let { it as? VideoHomeActivity }?.setLeftTabPosition(position)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        videoView.destroy()
    }

    override fun onPause() {
        super.onPause()
        videoView.pauseAll()
    }

    /**
     * Repeats the channel exposure logs on every resume.
     */
    override fun onResume() {
        super.onResume()
        reportChannelExposure()
        if (pendingResume) {
            pendingResume = false
            videoView.restoreState()
        }
        videoView.hideControls()
        PageCodeManager.recordPage(this)
    }

    override fun onStop() {
        super.onStop()
        videoView.onReset()
    }

    override fun showVideo(item: IVideoBean?) {
        titleView?.text = item?.videoTitle
        // The count is written only for non-negative values, so a negative parse result leaves the
        // previous text in place.
        NumberUtils.parseLong(item?.playNum).let { v ->
            if (v >= 0) {
                "${NumberFormatUtils.formatFansCount(v)}次播放".let { fw ->
                    playCountView?.text = fw
                }
            }
        }
        mediaNameView?.text = item?.author
        mediaNameView?.visibility = View.VISIBLE
        // Resolves the user service through the router. An item that is not a WeiboVideoBean is
        // queried with an empty uid, and errors leave the avatar unchanged.
        Router.getInstance().build("/account/user_service.sv").navigation().let { it as? IUserService }
            ?.let { userService ->
                userService.getUserInfo(
                    (item as? WeiboVideoBean)?.uid ?: "",
                    object : IUserService.UserInfoCallback {
                        override fun onSuccess(user: User) {
                            wuaUser.user = user
                        }

                        override fun onError(reason: String) {
                        }
                    }
                )
            }
        // The cover is set only when nothing is playing, so a running video is not covered.
        if (!videoView.isPlaying2()) {
            videoView.setCover(item)
        }
    }

    private lateinit var wuaUser: WeiboUserAvatar
    fun scrollToChannel(bean: ChannelBean?) {
        // A null presenter gives position 0. The jump has no animation.
        val position = mPresenter?.indexOfChannel(bean) ?: 0
        vpTabContent.setCurrentItem(position, false)
    }

    override fun generatePageCode(): String {
        // For example, currentChannelId "12" gives "PC549_12", and a null or empty id gives
        // "PC549".
        return "PC549".let { code ->
            if (TextUtils.isEmpty(currentChannelId)) {
                code
            } else "${code}_$currentChannelId"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_home
    }

    override fun initData(intent: Intent) {

    }

    override fun newPresenter(): VideoHomePresenter? {
        return VideoHomePresenter()
    }

    override fun newView(): BaseView? {
        return this
    }

    override fun showVideos(data: List<IVideoBean>) {
        // Hands the presenter's list to the player without touching the channel or index tracking
        // fields.
        videoView.setData(data)
    }


}
