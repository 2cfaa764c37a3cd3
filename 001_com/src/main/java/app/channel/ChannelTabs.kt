/*
 * Holds four channel tabs in a fixed order, each converted from a ChannelType value with
 * toChannelBean once, when the object is first initialized.
 */
package app.channel

import app.channel2.ChannelType
import app.channel2.toChannelBean
import com.pelvotor.lib.base.base.bean.ChannelBean

object ChannelTabs {
    @JvmField
    val channels: List<ChannelBean> = listOf(
        ChannelType.WeiboAudioChannel.toChannelBean(),
        ChannelType.NewsAudioChannel.toChannelBean(),
        ChannelType.VideoChannel.toChannelBean(),
        ChannelType.FeedWeiboChannel.toChannelBean()
    )
}
