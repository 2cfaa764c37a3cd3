package com.pelvotor.module.weibo.home.v4.fragment

import android.content.Intent
import android.util.SizeF
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.feed.ChannelFeedAdapter
import weibo.R
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.tab.HDTopTabView
import com.pelvotor.module.weibo.home.v4.presenter.WeiboHomePresenter
import homeview.WeiboHomeView
import mvp.BaseView

@Route(path = "/weibo/weibo_home_v4.fg")
class WeiboHomeFragment : BaseHDFragment<WeiboHomePresenter>(), WeiboHomeView {

    private lateinit var tabChannel: HDTopTabView
    private lateinit var vpContent: ViewPager2
    private var adapter: ChannelFeedAdapter? = null
    private var shownChannels: List<ChannelBean>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_weibo_home
    }

    override fun initData(intent: Intent?) {
    }

    override fun newPresenter(): WeiboHomePresenter {
        return WeiboHomePresenter()

    }

    override fun newView(): BaseView {
        return this
    }

    override fun afterInitView(view: View?) {
        super.afterInitView(view)
        // loadChannels can call setChannels at once, which uses the lateinit views, so it must run
        // only after initView has assigned them. A recreated view first gets the list already
        // shown, as loadChannels calls back only on a change.
        shownChannels?.let { setChannels(it) }
        mPresenter.loadChannels()
    }

    override fun setChannels(channels: List<ChannelBean>) {
        shownChannels = channels
        vpContent.setCurrentItem(0)
        tabChannel.setChannelList(channels)
        // The adapter is built once per view, on the first channel list for it. Later lists go through
        // setChannels on the same instance, bound to this fragment's child fragment manager and the
        // view's lifecycle.
        if (this.vpContent.adapter == null) {
            this.adapter = ChannelFeedAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            this.vpContent.adapter = this.adapter
        }
        this.adapter?.setChannels(channels)
    }

    override fun initView(view: View) {

        tabChannel = view.findViewById(R.id.tab_weibo_channel)
        vpContent = view.findViewById(R.id.vp_weibo_feed)
        // A tab tap jumps to the page without scroll animation. The page callback then selects
        // that same tab again.
        tabChannel.setChannelSelectedListener { i, _ -> vpContent.setCurrentItem(i, false) }
        vpContent.registerOnPageChangeCallback(pageChangeListener)
    }

    // Keeps the tab selection in sync with the swiped page
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tabChannel.selectTab(position)
        }
    }

    // Adjusts the horizontal padding to the current content size
    private val sizeObserver = Observer<SizeF> { size ->
        dispatchBySizeBucket(
            size,
            PaddingSmallListener(),
            PaddingMediumListener(),
            PaddingAsymmetricListener()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        vpContent.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        ScreenManager.contentSizeLiveData.removeObserver(sizeObserver)
    }

    override fun onResume() {
        super.onResume()
        // Observing on resume and removing on pause limits padding updates to while the fragment
        // is visible. Because LiveData hands its latest value to a new observer, the padding is
        // reapplied on every resume.
        ScreenManager.contentSizeLiveData.observe(this, sizeObserver)
    }

    private inner class PaddingSmallListener : (SizeF) -> Unit {
        override fun invoke(it: SizeF) {
            applyPaddingSmall(it)
        }

        fun applyPaddingSmall(size: SizeF) {
            val horizontalPadding = dpToPx(16).toInt()
            // Tabs and pages always get the same padding so their edges line up: 16 dp each side
            // here.
            tabChannel.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            vpContent.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
    }

    private inner class PaddingMediumListener : (SizeF) -> Unit {
        override fun invoke(it: SizeF) {
            applyPaddingMedium(it)
        }

        fun applyPaddingMedium(size: SizeF) {
            // Same rule as the small case, with 24 dp each side.
            val horizontalPadding = dpToPx(24).toInt()
            tabChannel.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            vpContent.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
    }

    private inner class PaddingAsymmetricListener : (SizeF) -> Unit {
        override fun invoke(it: SizeF) {
            applyPaddingAsymmetric(it)
        }

        fun applyPaddingAsymmetric(size: SizeF) {
            val paddingStart = dpToPx(28).toInt()
            val paddingEnd = dpToPx(32).toInt()
            // View.setPadding takes left and right, not start and end, so this is 28 dp on the
            // left and 32 dp on the right even in right-to-left layouts.
            tabChannel.setPadding(paddingStart, 0, paddingEnd, 0)
            vpContent.setPadding(paddingStart, 0, paddingEnd, 0)
        }
    }

}
