/*
 * Shows a row of channel tabs above a ViewPager2 that holds one page per channel for the video
 * tab, and gets its channel lists from the presenter through setChannels. A tap on a tab moves the
 * pager, and swiping the pager selects the matching tab, so the two views stay in step in both
 * directions. The pager adapter is created on the first channel list and reused for later ones.
 * While resumed, the fragment watches the shared content size and sets matching left and right
 * padding on both views.
 */
package com.pelvotor.module.video.ui.v4.home.fragment

import android.content.Intent
import android.util.SizeF
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import res.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.tab.HDTopTabView
import com.pelvotor.module.video.ui.v4.home.presenter.VideoHomePresenter
import mvp.BaseView
import news.channel.callback.ChannelListCallback
import weibo.feed2.WeiboVideoPagerAdapter

/**
 * 视频tab 下 外层fragment
 * 展示下层的频道列表
 * */
@Route(path = "/video/video_home_v4.fg")
class VideoHomeFragment : BaseHDFragment<VideoHomePresenter>(), ChannelListCallback {

    private lateinit var tabChannel: HDTopTabView

    private lateinit var vpContent: ViewPager2

    private var pagerAdapter: WeiboVideoPagerAdapter? = null

    /**
     * Makes the tab follow swipes; it is registered in initView and unregistered in onDestroy, and
     * both calls must use this same instance.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tabChannel.selectTab(position)
        }
    }

    /**
     * Kept in a field so that onPause removes the same observer that onResume added; a new lambda
     * would not match, and the old one would stay attached.
     */
    private val sizeListener = Observer<SizeF> { onSizeChanged(it) }

    override fun getLayoutId(): Int = R.layout.fragment_video_home_v4

    override fun initData(intent: Intent?) {}

    override fun initView(parent: View) {
        tabChannel = parent.findViewById(R.id.tab_video_channel)
        vpContent = parent.findViewById(R.id.vp_tab_content)
        // Only the position is used; the channel value is ignored by selectChannelPage.
        tabChannel.setChannelSelectedListener { position, channel ->
            selectChannelPage(position, channel)
        }
        vpContent.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Tabs are refreshed first, then the adapter, so that tab index n and page n refer to the same
     * channel.
     */
    override fun setChannels(channels: List<ChannelBean>) {
        tabChannel.setChannelList(channels)
        if (pagerAdapter == null) {
            // Tied to childFragmentManager and this fragment's lifecycle; later calls only replace
            // its data list.
            pagerAdapter = WeiboVideoPagerAdapter(childFragmentManager, lifecycle)
            vpContent.adapter = pagerAdapter
        }
        pagerAdapter?.setDataList(channels)
    }

    override fun onDestroy() {
        super.onDestroy()
        vpContent.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onPause() {
        super.onPause()
        ScreenManager.contentSizeLiveData.removeObserver(sizeListener)
    }

    override fun newPresenter(): VideoHomePresenter = VideoHomePresenter()

    override fun newView(): BaseView = this

    override fun onResume() {
        super.onResume()
        // LiveData sends its current value to a new active observer, so padding is applied again
        // on each resume when a size is already set, not only when the size changes.
        ScreenManager.contentSizeLiveData.observe(this, sizeListener)
    }

    private fun selectChannelPage(position: Int, channel: ChannelBean) {
        // false jumps straight to the page with no scroll animation, even across many pages.
        vpContent.setCurrentItem(position, false)
    }

    /** 根据屏幕尺寸调整标签栏与内容区的左右边距 */
    private fun onSizeChanged(size: SizeF) = size.dispatchBySizeBucket(
        compact = {
            val padding = 16.dpToPx().toInt()
            tabChannel.setPadding(padding, 0, padding, 0)
            vpContent.setPadding(padding, 0, padding, 0)
        },
        regular = {
            val padding = 24.dpToPx().toInt()
            tabChannel.setPadding(padding, 0, padding, 0)
            vpContent.setPadding(padding, 0, padding, 0)
        },
        expanded = {
            val paddingS = 28.dpToPx().toInt()
            val paddingE = 32.dpToPx().toInt()
            tabChannel.setPadding(paddingS, 0, paddingE, 0)
            vpContent.setPadding(paddingS, 0, paddingE, 0)
        }
    )

}
