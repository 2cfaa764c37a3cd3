/*
 * Keeps the channel list read from ChannelConfig and passes it to the view only when its ids
 * differ from the list passed last. loadChannels runs when the view asks for it and again from
 * both event handlers, and the presenter is added to c_2.getDefault() in onCreate and removed from
 * it in onDestroy.
 */
package com.pelvotor.module.weibo.home.v4.presenter

import androidx.lifecycle.LifecycleOwner
import app.weibo.feed.ChannelConfig
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.lib.base.utils.kotlinx.addIfAbsent
import com.pelvotor.lib.base.utils.kotlinx.removeIfPresent
import com.pelvotor.lib.base.utils.kotlinx.equalsBy
import homeview.WeiboHomeView
import pm.c_2
import org.greenrobot.eventbus.Subscribe
import app.user.state.UserLoginInfo
import app.user.state.UserLogoutEvent

class WeiboHomePresenter : BaseHDPresenter<WeiboHomeView>() {

    /**
     * Last list handed to the view, starting out empty.
     */
    private var channels: List<ChannelBean> = mutableListOf()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        c_2.getDefault().addIfAbsent(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        c_2.getDefault().removeIfPresent(this)
    }

    @Subscribe
    fun onEvent(data: UserLoginInfo) {
        loadChannels()
    }

    /**
     * Only ids are compared, so old ids [1, 2] and new ids [1, 2] with renamed channels leave the
     * view untouched.
     */
    fun loadChannels() {
        val newChannels = ChannelConfig.getChannels()
        // Only refresh the view when the channel ids have changed
        if (!channels.equalsBy(newChannels) { channelBean1, channelBean2 ->
                channelBean1.id == channelBean2.id
            }) {
            channels = newChannels
            view.setChannels(newChannels)
        }
    }

    @Subscribe
    fun onEvent(logout: UserLogoutEvent) {
        loadChannels()
    }

}
