/*
 * Shows one channel's videos as pages in a ViewPager2 whose adapter is keyed by the channel id,
 * starting on the page of the routed video id that the presenter finds. Page selection near the
 * end of the list asks the presenter for more items. Once scrolling settles, the current page's
 * player is released and its neighbours are paused. As the player callback, it moves to the next
 * page when playback stops and back one page when it starts. A drive-mode helper ties the pager to
 * a secondary container and is released on destroy.
 */
package com.pelvotor.module.video.ui.v4.small.ui.fragment

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.OutlineClipView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.module.video.DriveModeHelper
import com.pelvotor.module.video.ui.v4.small.presenter.SmallVideoPresenter
import mvp.BaseView
import outline.OutlineHelper
import app.channel.video.ChannelPagerAdapter
import app.player.control.PlaybackControls
import media.MediaType2
import media.PlayMode
import app.player.callback.PlayerCallback
import video.R

@Route(path = "/video/small_video.fg")
class SmallVideoFragment : BaseHDFragment<SmallVideoPresenter>(), PlayerCallback {

    @JvmField
    @Autowired(name = "channel")
    var channel: ChannelBean? = null

    @JvmField
    @Autowired(name = "video_init_video_id")
    var id: String = ""

    private lateinit var vpVideos: ViewPager2

    /**
     * Created on first use in initView, reading channel at that moment; a missing channel gives an
     * empty id.
     */
    private val adapterLazy = lazy {
        ChannelPagerAdapter(childFragmentManager, lifecycle, channel?.id ?: "")
    }

    private var driveModeHelper: DriveModeHelper? = null

    private var driveModeContainer: View? = null

    private val adapter: ChannelPagerAdapter by adapterLazy

    override fun getLayoutId(): Int = R.layout.fragment_small_video

    override fun initData(intent: Intent) {
        // An unknown id yields 0, so the pager opens on the first page, and false skips the scroll
        // animation.
        val index = mPresenter.findVideoIndex(id)
        vpVideos.setCurrentItem(index, false)
    }

    override fun newPresenter(): SmallVideoPresenter = SmallVideoPresenter(channel)

    override fun newView(): BaseView = this

    override fun initView(parent: View) {
        driveModeContainer = parent.findViewById(R.id.fl_drive_mode)
        vpVideos = parent.findViewById(R.id.vp_videos)
        vpVideos.adapter = adapter
        vpVideos.registerOnPageChangeCallback(pageChangeListener)
        driveModeHelper =
            DriveModeHelper.Builder()
                .setActivity(activity)
                .setPrimaryView(vpVideos)
                .setSecondaryView(driveModeContainer)
                .build(lifecycle)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Ask for more videos when close to the end of the list
            if (position >= adapter.getItemCount() - 3) {
                mPresenter.loadMore()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Once scrolling has settled, act on the current page and pause its neighbours
            if (state == 0) {
                val index = vpVideos.currentItem
                (adapter.getFragmentAt(index) as? PlaybackControls)?.release()
                (adapter.getFragmentAt(index - 1) as? PlaybackControls)?.pause()
                (adapter.getFragmentAt(index + 1) as? PlaybackControls)?.pause()
            }
        }
    }

    override fun onPlayStopped() {
        vpVideos.apply {
            val next = currentItem + 1
            // Stops at the last page: with 10 items, page 8 moves on to 9, but page 9
            // stays where it is.
            if (next >= this@SmallVideoFragment.adapter.getItemCount()) {
                return
            } else setCurrentItem(next)
        }
    }

    override fun onPlayStarted() {
        vpVideos.apply {
            val next = currentItem - 1
            // On page 0 there is no previous page, so the pager stays put.
            if (next < 0) return
            setCurrentItem(next)
        }
    }

    override fun onResume() {
        super.onResume()
        OutlineHelper.attach(OutlineClipView())
        PlayMode.mode = MediaType2.VIDEO
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initView and clears the helper reference after
        // releasing it.
        vpVideos.unregisterOnPageChangeCallback(pageChangeListener)
        driveModeHelper?.release()
        driveModeHelper = null
    }
}
