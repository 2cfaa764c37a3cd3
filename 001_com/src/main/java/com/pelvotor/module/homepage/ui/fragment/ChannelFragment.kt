/*
 * Hosts a channel navigation bar filled from ChannelManager's channel list and relays its
 * selection and double-click events to the host activity, but only if that activity implements
 * ChannelSelectionListener. Each onResume logs one page-view event per channel, tagged with the
 * page code set through setPageCode; before that call the tag is null. A screen-scale observer,
 * tied to the view lifecycle, updates the channel icon visibility and, in landscape, asks
 * HomeActivityV2 to resize.
 */
package com.pelvotor.module.homepage.ui.fragment

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.fragment.BaseFragment
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.module.homepage.ui.activity.HomeActivityV2
import com.pelvotor.module.homepage.ui.widget.ChannelNavigationView
import com.pelvotor.module.homepage.ui.widget.ChannelNavigationView.ChannelSelectionListener
import app.actionlog.ActionLogBuilder
import app.base.AppBaseLibModule
import app.resources6.LayoutIds
import app.resources6.ViewIds
import channel.ChannelManager

@Route(path = "/main/channel.pg")
class ChannelFragment : BaseFragment(), ChannelSelectionListener {
    private var channelNavigationView: ChannelNavigationView? = null
    private var pageCode: String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_channel
    }

    override fun initView(view: View?) {
        channelNavigationView = view?.findViewById<ChannelNavigationView>(ViewIds.fl_channel_navigation_view)
        // The observer stops with viewLifecycleOwner, so it cannot reach channelNavigationView
        // after the view is destroyed.
        AppBaseLibModule.getScreenScale().observe(viewLifecycleOwner) { scaleChange ->
            channelNavigationView?.setChannelIconVisibility()
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (activity is HomeActivityV2) {
                    (activity as HomeActivityV2).setLandscapeSize()
                }
            }
        }
    }

    override fun initData(intent: Intent?) {
        val channels = ChannelManager.getInstance().channelList
        channelNavigationView?.run {
            setChannelList(channels)
            // Listener is set after the list, so filling the list does not report a selection to
            // this fragment.
            setChannelSelectedListener(this@ChannelFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        val channels = ChannelManager.getInstance().channelList
        // Runs on every resume, not just once, so returning to this screen logs all channels
        // again.
        reportChannelPages(channels)
    }

    fun selectChannel(position: Int) {
        channelNavigationView?.selectChannel(position)
    }

    fun setPageCode(pageCode: String) {
        this.pageCode = pageCode
    }

    private fun reportPageView(channelId: String) {
        ActionLogBuilder.create()
            .addParam("pagecode", pageCode)
            .sendResponseWithView(null, "O3768_$channelId")
    }

    private fun reportChannelPages(channels: MutableList<ChannelBean>) {
        channels.forEach { reportPageView(it.id) }
    }

    /**
     * The fragment does not handle these events itself; without a listener activity they are
     * dropped.
     */
    override fun onChannelDoubleClick(channelName: String?) {
        if (activity is ChannelSelectionListener) {
            (activity as ChannelSelectionListener).onChannelDoubleClick(channelName)
        }
    }

    override fun onChannelSelected(position: Int, channel: ChannelBean?) {
        if (activity is ChannelSelectionListener) {
            (activity as ChannelSelectionListener).onChannelSelected(position, channel)
        }
    }
}
