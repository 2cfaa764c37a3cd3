/*
 * Presenter that reads the channel list from ChannelTabs and passes it to its attached
 * ChannelListView, skipping the call while no view is attached.
 */
package com.pelvotor.module.homepage.ui.v4.presenter

import app.channel.ChannelTabs
import app.channel4.ChannelListView
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter

class HomeContentPresenter : BaseHDPresenter<ChannelListView>() {

	fun showChannels() {
		val channels: List<ChannelBean> = ChannelTabs.channels
		view?.showChannels(channels)
	}


}
