/*
 * View contract that receives the channel list to display, on top of BaseView.
 */
package news.channel.callback

import com.pelvotor.lib.base.base.bean.ChannelBean
import mvp.BaseView

interface ChannelListCallback : BaseView {

    fun setChannels(channels: List<ChannelBean>)
}
