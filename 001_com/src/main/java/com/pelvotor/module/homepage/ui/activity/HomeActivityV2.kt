/*
 * Hosts the home screen, which has a non-swipeable ViewPager2 of channel pages and a channel
 * navigation fragment. That fragment sits in a landscape or a portrait container, depending on
 * orientation. onChannelSelected, the ChannelSelectionListener callback, logs the choice and moves
 * the pager. The pager's page callback then pushes the position back into whichever navigator
 * fragments exist. Log page codes come from the adapter's cached fragments, with a fallback based
 * on login state. Creation also requests config, a guest gsid when needed, and update checks.
 */
package com.pelvotor.module.homepage.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.account.GsidManager
import app.account2.UserManager
import app.actionlog.ActionLogBuilder
import app.base.AppBaseLibModule
import app.channel3.ChannelPagerAdapter
import app.fragment.ThreadUtils
import app.misc.AppUpdateChecker
import app.resources6.DrawableIds
import app.resources6.LayoutIds
import app.resources6.ResourceColor
import app.resources6.ViewIds
import app.ui.PageSwitchEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.car.ui.FocusArea
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.module.homepage.ui.fragment.ChannelFragment
import com.pelvotor.module.homepage.ui.widget.ChannelNavigationView
import com.sina.autosize.utils.AutoSizeUtils
import com.sina.news.hd.skin.SkinManager
import mvp.BaseView
import page.PageCodeProvider
import org.greenrobot.eventbus.EventBus
import audio.AudioFloatHelper
import router.Router
import app.config2.ConfigManager
import navigation.NewsExtrasFactory
import channel.ChannelManager

@Route(path = "/main/home_page_v2.pg")
class HomeActivityV2 : BaseHDActivity<AbsPresenter<BaseView>>(), ChannelNavigationView.ChannelSelectionListener {

  private lateinit var llContainer: View
  private var flNavigatorLandscape: ViewGroup? = null
  private var flNavigatorPortrait: ViewGroup? = null

  private var mViewPager: ViewPager2? = null
  private var mAdapter: ChannelPagerAdapter? = null

  private var channelBean: ChannelBean? = null
  /**
   * Navigator fragments per orientation, assigned in this class only by switchChannelNavigation;
   * either stays null until its orientation has been shown.
   */
  var landscape: Fragment? = null
  var portrait: Fragment? = null

  /**
   * No MVP view or presenter is created for this page.
   */
  override fun newView(): BaseView? = null

  override fun newPresenter(): AbsPresenter<BaseView>? = null
  override fun getTagId(): String = ""

  override fun getLayoutId(): Int = LayoutIds.activity_home_v2

  override fun selfReport(): Boolean {
    return true
  }

  override fun isIgnorePage(): Boolean {
    return true
  }

  /**
   * Asks the adapter's cached fragment for this channel for its page code through
   * ThreadUtils.callSafely. With no adapter, no cached fragment, or one that is no
   * PageCodeProvider, the lookup is null and the code falls back to PC669_tab_follow with a user,
   * PC669_tab_recommend otherwise.
   */
  private fun getPageCode(channelId: String?): String {
    val code = ThreadUtils.callSafely {
      (mAdapter?.getCachedFragment(channelId) as? PageCodeProvider)?.generatePageCode()
    }
    return code ?: if (UserManager.hasUser()) "PC669_tab_follow" else "PC669_tab_recommend"
  }

  override fun initToolbar(toolbar: Toolbar, title: TextView, rightBtn: TextView) {
    hideToolbar()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ConfigManager.requestConfig()
    // A guest gsid is only requested when there is neither a logged-in user nor a guest.
    if (!UserManager.hasUser() && !UserManager.hasGuest()) {
      GsidManager.requestGuestGsid()
    }
    AppUpdateChecker.getInstance(this).checkUpdate()
    AppUpdateChecker.getInstance(this).checkUpdateDesc()
  }

  /**
   * Shows the container for the given orientation, hides the other and puts a navigator fragment
   * into it under an orientation-specific tag; any other orientation changes nothing.
   */
  private fun switchChannelNavigation(newConfig: Configuration) {
    when (newConfig.orientation) {
      Configuration.ORIENTATION_LANDSCAPE -> {
        flNavigatorPortrait?.visibility = View.GONE
        flNavigatorLandscape?.visibility = View.VISIBLE

        val fragTran = supportFragmentManager.beginTransaction()
        val tag = "landscape_navigator"
        // Reuses a fragment the manager already holds under this tag, replacing it into the same
        // container; only otherwise does the router build a new one.
        landscape = supportFragmentManager.findFragmentByTag(tag)
        if (landscape != null && landscape!!.isAdded) {
          fragTran.replace(ViewIds.fl_navigator_landscape, landscape!!, tag)
        } else {
          landscape = Router.getInstance()
            .build("/main/channel.pg")
            .navigation() as? Fragment
          fragTran.add(ViewIds.fl_navigator_landscape, landscape!!, tag)
        }
        fragTran.commit()
      }
      Configuration.ORIENTATION_PORTRAIT -> {
        flNavigatorPortrait?.visibility = View.VISIBLE
        flNavigatorLandscape?.visibility = View.GONE

        val fragTran = supportFragmentManager.beginTransaction()
        val tag = "portrait_navigator"
        portrait = supportFragmentManager.findFragmentByTag(tag)
        if (portrait != null && portrait!!.isAdded) {
          fragTran.replace(ViewIds.fl_navigator_portrait, portrait!!, tag)
        } else {
          portrait = Router.getInstance()
            .build("/main/channel.pg")
            .navigation() as? Fragment
          fragTran.add(ViewIds.fl_navigator_portrait, portrait!!, tag)
        }
        fragTran.commit()
      }
    }
  }

  override fun onChannelDoubleClick(channelId: String?) {
  }

  override fun initData(intent: Intent) {
    val channelList =
      if (mPresenter == null) ChannelManager.getInstance().getChannelList() else ChannelManager.getInstance()
        .getChannelList()
    (landscape as? ChannelFragment)?.setPageCode(getPageCode(channelBean?.id))
    (portrait as? ChannelFragment)?.setPageCode(getPageCode(channelBean?.id))
    // Created after the page codes above, so on the first call getPageCode has no adapter and
    // returns the fallback code.
    // "news_about" is an action (onChannelSelected), so the pager gets no page for it.
    mAdapter = ChannelPagerAdapter(supportFragmentManager, lifecycle, channelList.filter { it.id != "news_about" })
    mViewPager?.apply {
      adapter = mAdapter
      // Uses the full list size, which is never smaller than the adapter's filtered list, so every
      // adapter page stays within the offscreen limit.
      offscreenPageLimit = channelList.size
      // Starts channelBean at the pager's current item; on the first call the page codes above
      // still read it as null.
      channelBean = mAdapter?.getChannel(currentItem)
    }
  }

  override fun initView(rootView: View) {
    llContainer = findViewById(ViewIds.ll_home_container)
    flNavigatorLandscape = rootView.findViewById(ViewIds.fl_navigator_landscape)
    flNavigatorPortrait = rootView.findViewById(ViewIds.fl_navigator_portrait)
    // The landscape navigator background follows night mode: a drawable at night, the card color
    // otherwise, applied through SkinManager.
    val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    flNavigatorLandscape?.apply {
      if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
        SkinManager.getInstance()
          .applyBackground(this@apply, DrawableIds.background_home_page)
      } else {
        SkinManager.getInstance()
          .applyBackground(this@apply, ResourceColor.common_background_card)
      }
    }

    mViewPager = rootView.findViewById(ViewIds.fl_container_1)
    (llContainer as? FocusArea)?.setDefaultFocus(findViewById(ViewIds.fl_navigator_portrait))
    // Moving focus right from the landscape navigator lands on the pager.
    flNavigatorLandscape?.nextFocusRightId = ViewIds.fl_container_1
    findViewById<ViewGroup>(ViewIds.audio_float_content)?.let { AudioFloatHelper.attachTo(it) }

    val configuration = resources.configuration
    // Attaches the navigator for the starting orientation; onConfigurationChanged repeats this on
    // rotation.
    switchChannelNavigation(configuration)

    // With swiping off, in this class the page changes only through setCurrentItem in
    // onChannelSelected.
    mViewPager?.isUserInputEnabled = false
    mViewPager?.registerOnPageChangeCallback(object : OnPageChangeCallback() {
      // Keeps both navigator fragments in step with the page and posts a PageSwitchEvent for other
      // listeners.
      override fun onPageSelected(position: Int) {
        (landscape as? ChannelFragment)?.selectChannel(position)
        (portrait as? ChannelFragment)?.selectChannel(position)
        EventBus.getDefault().post(PageSwitchEvent())
      }
    })
  }

  /**
   * news_about opens the about page and returns without moving the pager. Other channels update
   * channelBean, log the click and then move the pager. A null channel skips logging but still
   * moves it.
   */
  override fun onChannelSelected(position: Int, channel: ChannelBean?) {
    if (channel != null) {
      if ("news_about" == channel.id) {
        NewsExtrasFactory.openAboutPage()
        return
      } else {
        channelBean = channel
        // Read before setCurrentItem below, so the logged page code is that of the page being
        // left, while the action name carries the new id, e.g. O3768_news_audio.
        val saveCurrentChannel =
          if (mViewPager != null && mAdapter != null) mAdapter?.getChannel(mViewPager!!.currentItem) else null
        // The audio float is shown only for the news_audio channel.
        AudioFloatHelper.setVisibleForChannel(channel.id == "news_audio")
        ActionLogBuilder.create()
          .addParam("pagecode", getPageCode(saveCurrentChannel?.id))
          .sendActionWithView(null, "O3768_${channelBean?.id}")
      }
    }
    // Moves without animation; position is used as given by the navigator.
    mViewPager?.setCurrentItem(position, false)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    switchChannelNavigation(newConfig)
  }

  /**
   * Sets the landscape navigator width to 127dp on long screens and 88dp otherwise, converted to
   * pixels by AutoSizeUtils. Reassigning layoutParams is what applies the change, and nothing
   * happens without the container.
   */
  fun setLandscapeSize() {
    val layoutParams = flNavigatorLandscape?.layoutParams
    layoutParams?.width = if (AppBaseLibModule.isLongScreen()) {
      AutoSizeUtils.dp2px(context, 127f)
    } else {
      AutoSizeUtils.dp2px(context, 88f)
    }
    flNavigatorLandscape?.layoutParams = layoutParams
  }
}
