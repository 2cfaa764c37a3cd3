/*
 * Shows a set of channel feeds in a horizontal pager that the user cannot swipe, so pages change
 * only through selectChannel or the starting channel. The channel list comes from ChannelConfig
 * and becomes the adapter's tabs. An optional "channel" argument picks the first page shown. Page
 * changes are passed back to the host WeiboHomeActivity so its left tabs follow. The channelId
 * field tracks the current channel and is used by the tap-to-refresh check and the page code.
 * initData stores the argument before calling initViewPager, so the starting channel is known when
 * the pager is built.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.actionlog.ActionLogBuilder
import app.actionlog.withPageCode
import app.account2.UserManager
import app.resources3.IdRes
import app.resources3.LayoutRes
import app.user.UserInfoView
import app.util2.CollectionUtils
import app.weibo.feed.ChannelConfig
import app.weibo.home.TabFragmentAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.module.weibo.home.presenter.WeiboHomePresenter
import com.pelvotor.module.weibo.home.ui.activity.WeiboHomeActivity
import pagecode.PageCodeManager

@Route(path = "/weibo/weibo_home")
class WeiboHomeLandscapeFragment : BaseHDFragment<WeiboHomePresenter>(), UserInfoView {

    private var viewPager: ViewPager2? = null
    /**
     * Created lazily on childFragmentManager and this fragment's lifecycle, so each page is a
     * child fragment; the first use in initViewPager or initUserInfo creates it.
     */
    private val pagerAdapter by lazy { TabFragmentAdapter(childFragmentManager, lifecycle) }

    private var channel: ChannelBean? = null
    /**
     * Id of the channel on the current page; stays null until initViewPager finds at least one
     * channel.
     */
    private var channelId: String? = null

    private fun initViewPager() {
        viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager?.isUserInputEnabled = false
        viewPager?.adapter = pagerAdapter
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Negative positions are ignored and never reach the activity.
                if (position < 0) return
                // refresh left tab
                val activity = activity
                // The left tab is synced only when the host is WeiboHomeActivity; any other host
                // gets no update.
                if (activity is WeiboHomeActivity) {
                    activity.setLeftTabPosition(position)
                }
            }
        })

        val channels = ChannelConfig.getChannels()
        // With no channels the pager keeps an empty adapter and channelId stays null, so
        // generatePageCode returns the bare prefix.
        if (CollectionUtils.isEmpty(channels)) return

        // The limit equals the channel count, so every channel page stays alive once created.
        viewPager?.offscreenPageLimit = channels.size
        pagerAdapter.setTabs(channels.map { it.id })
        // Defaults to the first channel; the argument overrides it below. Example: channels [a, b,
        // c] and argument b give channelId b and page 1.
        channelId = channels.first().id
        channel?.let {
            channelId = it.id
            val pos = pagerAdapter.indexOfTab(it.id)
            // Position 0 is already showing, and an id that is not found does not move the pager.
            if (pos > 0) {
                viewPager?.setCurrentItem(pos, false)
            }
        }
    }

    private fun refreshFeedFragment(channelId: String) {
        // this.channelId holds the channel on the current page. Only a tap on that
        // channel scrolls and refreshes its feed.
        if (channelId != this.channelId) return
        // Fragments are looked up by channel id, and only feed fragments get scroll-to-top.
        val fragment = pagerAdapter.getFragment(channelId)
        if (fragment is WeiboHomeFeedFragment) {
            fragment.scrollToTopAndRefresh()
        }
    }

    /**
     * Sends a click action named after the tab id. The page code is read from channelId before
     * selectChannel updates it, so it reflects the channel shown before the tap.
     */
    private fun reportChannelClick(channel: Any?, tabId: String) {
        ActionLogBuilder.create()
            .withPageCode(generatePageCode())
            .addExtra("dynamicname", channel)
            .addExtra("itemname", "微博")
            .sendActionWithView(null, "O3767_$tabId")
    }

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_weibo_home_landscape
    }

    override fun newPresenter(): WeiboHomePresenter = WeiboHomePresenter()

    override fun newView(): WeiboHomeLandscapeFragment = this

    override fun initView(rootView: View?) {
        viewPager = rootView?.findViewById(IdRes.vp_list)
    }

    override fun initData(intent: Intent?) {
        val channel = arguments?.getSerializable("channel")
        if (channel is ChannelBean) {
            this.channel = channel
        }

        initViewPager()
    }

    /**
     * Resets the tabs from ChannelConfig, then sends one exposure response per non-empty id.
     * Without a logged-in user the "tab_follow" id is skipped.
     */
    override fun initUserInfo() {
        val user = UserManager.getUser()
        val channels = ChannelConfig.getChannels()
        val ids = channels.map { channel -> channel.id }
        pagerAdapter.setTabs(ids)
        if (user != null) {
            if (CollectionUtils.isEmpty(ids)) return
            ids.forEach {
                if (it.isEmpty()) return@forEach
                ActionLogBuilder.create()
                    .addParam("pagecode", generatePageCode())
                    .addExtra("itemname", "微博")
                    .sendResponseWithView(null, "O3767_$it")
            }
        } else {
            if (ids.isEmpty()) return
            ids.forEach {
                if (it.isEmpty() || it == "tab_follow") return@forEach
                ActionLogBuilder.create()
                    .addParam("pagecode", generatePageCode())
                    .addExtra("itemname", "微博")
                    .sendResponseWithView(null, "O3767_$it")
            }
        }
    }

    /**
     * The order matters. refreshFeedFragment compares against the old channelId, so only a repeat
     * tap on the shown channel refreshes. Updating channelId first would make every tap refresh.
     */
    fun selectChannel(pos: Int, channel: ChannelBean?) {
        if (channel == null) return
        // report click
        val data = channel.name
        val id = channel.id
        reportChannelClick(data, id)
        // refresh feed fragment
        refreshFeedFragment(channel.id)
        // switch view pager
        viewPager?.setCurrentItem(pos, false)
        channelId = id
    }

    override fun onResume() {
        super.onResume()
        // Registers this fragment with PageCodeManager on every resume.
        PageCodeManager.recordPage(this)
    }

    override fun generatePageCode(): String {
        val channelId = channelId
        // Example: channelId "tab_hot" gives "PC669_tab_hot", and a null or empty id gives
        // "PC669".
        return "PC669" + if (channelId.isNullOrEmpty()) "" else "_$channelId"
    }
}
