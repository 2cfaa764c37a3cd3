/*
 * Builds the home content screen: a top channel tab bar paired with a ViewPager2 of channel pages,
 * plus settings and add-entry buttons, and adapts the top bar to the current content size.
 * initData asks the presenter for channels, and showChannels feeds the returned list to both the
 * pager adapter and the tab bar. Tab selection moves the pager and page changes move the tab, so
 * both stay on one index. The size observer is registered in onResume and removed in onPause, so
 * layout changes apply only while the fragment is resumed.
 */
package com.pelvotor.module.homepage.ui.v4.fragment

import android.content.Intent
import android.graphics.Paint
import android.text.TextPaint
import android.util.SizeF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.lib.base.view.tab.HDTopTabView
import com.pelvotor.module.homepage.ui.v4.presenter.HomeContentPresenter
import com.news.hd.user_lib.dialog.LoginDialog

import app.account2.ScreenManager
import app.account2.UserManager
import app.account2.dispatchBySizeBucket
import app.channel4.ChannelListView
import app.resources6.LayoutIds
import app.resources6.ViewIds
import app.util2.ClickDebounce

import adapter.HomeTabPagerAdapter

import navigation.BackNavigable

@Route(path = "/main/home_content.fg")
class HomeContentFragment : BaseHDFragment<HomeContentPresenter>(), ChannelListView {
    private lateinit var tabHome: HDTopTabView
    private lateinit var vpTabContent: ViewPager2
    private lateinit var ivSettings: View
    private lateinit var ivAddEntry: View

    // Logo 区域引用
    private var clLogo: View? = null

    // 应用名称文本
    private var tvAppName:TextView?=null

    /**
     * Built on first use, it copies the typeface and text size from tvAppName at that moment,
     * falling back to 18 when tvAppName is null, and is not refreshed afterwards.
     */
    private val textPaint: TextPaint by lazy {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.density = resources.displayMetrics.density
        paint.typeface = tvAppName?.typeface
        paint.textSize = tvAppName?.textSize ?: 18f
        paint
    }
    // 依赖屏幕尺寸变化的动态 Padding 容器
    private var homeTabContainer:View?= null
    /**
     * One shared instance, so onPause removes exactly the observer that onResume registered.
     */
    private val sizeObserver = Observer<SizeF> { onSizeChanged(it) }

    /**
     * Created once per fragment instance from childFragmentManager and this fragment's lifecycle;
     * each run of initView attaches this same adapter to the newly found pager.
     */
    private val adapter: HomeTabPagerAdapter by lazy {
        HomeTabPagerAdapter(childFragmentManager, lifecycle)
    }

    /**
     * Mirrors each selected pager position onto the tab bar, the reverse direction of
     * onTabSelected.
     */
    private val pageCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabHome.selectTab(position)
            }
        }
    }

    private fun onSettingsClick(view: View) {
        // Clicks that ClickDebounce flags as too fast are dropped, and the page opens only when
        // the host activity implements BackNavigable.
        if (ClickDebounce.isFastClick()) return
        (activity as? BackNavigable)?.let {
            it.openPage("/mine/mine.pg")
        }
    }

    private fun onAddEntryClick(view: View) {
        if (ClickDebounce.isFastClick()) return

        val isLogin = UserManager.hasUser()
        // Without a logged-in user a login dialog is shown and this click ends there, without
        // opening the post page.
        if (!isLogin){
            LoginDialog().show(childFragmentManager,"login_dialog")
            return
        }
        (activity as? BackNavigable)?.let {
            it.openPage("/weibo/weibo_post.pg")
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_home_content
    }

    override fun newPresenter(): HomeContentPresenter {
        return HomeContentPresenter()
    }

    override fun newView(): ChannelListView {
        return this
    }

    override fun initData(intent: Intent?) {
        // Asks the presenter for channels; this fragment receives them through its showChannels
        // override.
        mPresenter.showChannels()
    }

    override fun showChannels(channels: List<ChannelBean>) {
        // Both receive the same list, so a tab index and a page index refer to the same channel.
        adapter.setChannels(channels)
        tabHome.setChannelList(channels)
    }

    override fun initView(parent: View) {
        // When initView runs again on the same instance, the old tab view is removed as a
        // lifecycle observer before the new one replaces it, so it does not keep receiving
        // lifecycle events.
        if (::tabHome.isInitialized) {
            this.lifecycle.removeObserver(tabHome)
        }
        tabHome = parent.findViewById(ViewIds.tab_home)
        vpTabContent = parent.findViewById(ViewIds.vp_tab_content)
        ivSettings = parent.findViewById(ViewIds.iv_settings)
        ivAddEntry = parent.findViewById(ViewIds.iv_add_entry)
        homeTabContainer = parent.findViewById(ViewIds.cl_home_tab)
        clLogo = parent.findViewById(ViewIds.cl_logo)
        tvAppName = parent.findViewById(ViewIds.tv_app_name)
        vpTabContent.adapter = adapter
        //关闭滑动手势切换页面
        vpTabContent.isUserInputEnabled = false
        // Adds a 10dp gap between adjacent pages.
        vpTabContent.setPageTransformer(MarginPageTransformer(10.dpToPx().toInt()))
        vpTabContent.registerOnPageChangeCallback(pageCallback)
        tabHome.setChannelSelectedListener { position, bean ->
            onTabSelected(position, bean)
        }
        // 让 tabHome 感知 Fragment 的生命周期
        this.lifecycle.addObserver(tabHome)
        ivSettings.setOnClickListener { onSettingsClick(it) }
        ivAddEntry.setOnClickListener { onAddEntryClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        vpTabContent.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onPause() {
        super.onPause()
        // After removal, onSizeChanged runs only between onResume and onPause; on the next resume
        // LiveData delivers its latest value to the re-added observer, so the layout catches up.
        ScreenManager.contentSizeLiveData.removeObserver(sizeObserver)

    }

    override fun onResume() {
        super.onResume()
        // 观察内容区域尺寸变化
        ScreenManager.contentSizeLiveData.observe(this, sizeObserver)
    }
    private fun onTabSelected(position: Int, bean: ChannelBean) {
        // Switches without smooth scrolling, so the pages between the old and new positions are
        // not scrolled through.
        vpTabContent.setCurrentItem(position, false)
    }

    // 按尺寸档位调整顶部栏布局
    private fun onSizeChanged(size: SizeF) {
        // dispatchBySizeBucket picks one of three branches, and each sets the container padding,
        // logo visibility, tab alignment and add-entry right margin. That margin equals the right
        // padding, for example 16dp on small and 32dp on large. The large branch leaves tvAppName
        // visibility and the settings margin as an earlier branch left them.
        dispatchBySizeBucket(
            size = size,
            onSmall = {
                val horizontalPadding = 16.dpToPx().toInt()
                clLogo?.visibility = View.VISIBLE
                tvAppName?.visibility = View.GONE
                (tabHome.parent as? LinearLayout)?.gravity = Gravity.CENTER_HORIZONTAL
                homeTabContainer?.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                (ivSettings.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // Clears any start margin left by the medium branch.
                    it.marginStart = 0
                    // Reassigning the params makes the view request a new layout so the changed
                    // margin takes effect.
                    ivSettings.layoutParams = it
                }
                (ivAddEntry.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = horizontalPadding
                ivAddEntry.layoutParams = ivAddEntry.layoutParams
            },
            onMedium = {
                val horizontalPadding = 24.dpToPx().toInt()
                clLogo?.visibility = View.VISIBLE
                tvAppName?.visibility = View.VISIBLE
                (tabHome.parent as? LinearLayout)?.gravity = Gravity.CENTER_HORIZONTAL
                homeTabContainer?.setPadding(horizontalPadding, 0, horizontalPadding, 0)

                // S1 模式下动态计算 iv_settings 的 marginStart
                (ivSettings.layoutParams as? ViewGroup.MarginLayoutParams)?.let { settingsParams ->
                    val widthPx = textPaint.measureText("微博") // px
                    // The start margin is the pixel width of that label as drawn with textPaint,
                    // so it follows the font and size copied from tvAppName.
                    settingsParams.marginStart = widthPx.toInt()
                    ivSettings.layoutParams = settingsParams
                }
                (ivAddEntry.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = horizontalPadding
                ivAddEntry.layoutParams = ivAddEntry.layoutParams
            },
            onLarge = {
                val horizontalPadding = 28.dpToPx().toInt()
                val widePadding = 32.dpToPx().toInt()
                clLogo?.visibility = View.GONE
                (tabHome.parent as? LinearLayout)?.gravity = Gravity.START
                homeTabContainer?.setPadding(horizontalPadding, 0, widePadding, 0)
                (ivAddEntry.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = widePadding
                ivAddEntry.layoutParams = ivAddEntry.layoutParams
            }
        )
    }
}
