/*
 * Presenter typed to ChannelEmptyView that adds no members to BaseHomePresenter.
 */
package com.pelvotor.module.homepage.ui.v4.presenter

import app.channel4.ChannelEmptyView
import com.pelvotor.module.homepage.ui.presenter.BaseHomePresenter

class HomePresenter : BaseHomePresenter<ChannelEmptyView>() {

}
