/*
 * Builds a new channel list on every call: two fixed tabs first, then a third tab when a user is
 * present.
 */
package app.weibo.feed

import app.account2.UserManager
import com.pelvotor.lib.base.base.bean.ChannelBean

object ChannelConfig {
    fun getChannels(): List<ChannelBean> {
        val channels: MutableList<ChannelBean> = ArrayList()
        channels.add(ChannelBean("tab_car_circle", "车友圈"));
        channels.add(ChannelBean("tab_recommend", "推荐"))
        // The check runs on every call, so a list built earlier does not change after a login or
        // logout.
        if (UserManager.hasUser()) {
            channels.add(ChannelBean("tab_follow", "关注"))
        }
        return channels
    }
}
