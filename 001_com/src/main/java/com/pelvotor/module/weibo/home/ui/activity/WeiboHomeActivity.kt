/*
 * Weibo home screen for wide layouts: a left channel tab bar beside a WeiboRootFragment hosted in
 * fl_fragment. The router fills mChannel, and initFragment forwards it to the root fragment inside
 * a "channel" argument. Tab taps travel down through the fragment tree, from the root fragment by
 * tag to its left fragment, then to that fragment's child WeiboHomeLandscapeFragment, which
 * receives the chosen channel. The channel list comes from ChannelConfig and is pushed to the tab
 * bar in both initData and initUserInfo. setLeftTabPosition lets outside code move the tab
 * highlight without going through that chain.
 */
package com.pelvotor.module.weibo.home.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.user.UserInfoView
import app.weibo.feed.ChannelConfig
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.view.HDLeftTabView
import com.pelvotor.module.weibo.home.presenter.WeiboHomePresenter
import com.pelvotor.module.weibo.home.ui.fragment.WeiboHomeLandscapeFragment
import com.pelvotor.module.weibo.home.ui.fragment.WeiboRootFragment
import mvp.BaseView

@Route(path = "/weibo/weibo_home_v2.pg")
class WeiboHomeActivity : BaseHDActivity<WeiboHomePresenter>(), UserInfoView {

    /**
     * Router-filled channel and the only source of the "channel" argument; it stays null when the
     * Intent carries none.
     */
    @JvmField
    @Autowired(name = "channel")
    var mChannel: ChannelBean? = null

    /**
     * Cached so a repeat initFragment shows the same fragment instead of adding a second one.
     */
    private var weiboRootFragment: Fragment? = null

    private var leftTab: HDLeftTabView? = null
    private var ivBack: View? = null

    override fun getLayoutId(): Int {
        return LayoutRes.activity_weibo_home
    }

    override fun newPresenter(): WeiboHomePresenter {
        return WeiboHomePresenter()
    }

    override fun newView(): BaseView {
        return this
    }

    override fun initToolbar(
        toolbar: Toolbar?,
        titleView: TextView?,
        subtitleView: TextView?
    ) {
        hideToolbar()
    }

    override fun initData(intent: Intent?) {
        val channels = ChannelConfig.getChannels()
        leftTab?.setChannelList(channels)
    }

    override fun getTagId(): String {
        return WeiboHomeActivity::class.java.simpleName
    }


    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // The arguments bundle is rebuilt on each call, so the fragment always gets the current
        // mChannel.
        val fragment = weiboRootFragment ?: WeiboRootFragment().also { weiboRootFragment = it }

        // 将 channel 传给 WeiboRootFragment
        val bundle = Bundle()
        bundle.putSerializable("channel", mChannel)
        fragment.arguments = bundle

        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            // The tag "weibo_root_fragment" must match the findFragmentByTag lookup in the channel
            // listener below.
            transaction.add(
                IdRes.fl_fragment,
                fragment,
                "weibo_root_fragment"
            )
        }
        transaction.commit()
    }

    /**
     * Same channel refresh as initData, so the tab list is reloaded whenever user info is
     * (re)initialised.
     */
    override fun initUserInfo() {
        val channels = ChannelConfig.getChannels()
        leftTab?.setChannelList(channels)
    }

    override fun initView(contentView: View) {
        initFragment()

        ivBack = findViewById(IdRes.back_button)
        ivBack?.setOnClickListener {
            finish()
        }

        leftTab = findViewById(IdRes.vw_left_tab)
        // If any fragment in the chain is missing or of another type, the selection is dropped
        // without error.
        leftTab?.setChannelSelectedListener(object : HDLeftTabView.OnChannelSelectedListener {
            override fun onChannelSelected(position: Int, channel: ChannelBean) {
                // 通过 WeiboRootFragment 找到 WeiboHomeLandscapeFragment
                val rootFragment = supportFragmentManager
                    .findFragmentByTag("weibo_root_fragment")?.let { it as? WeiboRootFragment }

                // The home fragment lives in the left fragment's own child manager under the tag
                // "/weibo/weibo_home", not in this activity's manager.
                rootFragment?.getLeftFragment()?.let { leftFragment ->
                    val homeFragment = leftFragment.childFragmentManager
                        .findFragmentByTag("/weibo/weibo_home")
                        ?.let { it as? WeiboHomeLandscapeFragment }

                    homeFragment?.selectChannel(position, channel)
                }
            }
        })
    }

    /**
     * Only moves the tab bar; it does nothing before initView has found leftTab.
     */
    fun setLeftTabPosition(position: Int) {
        leftTab?.selectTab(position)
    }
}
