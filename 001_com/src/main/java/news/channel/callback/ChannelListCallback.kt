package news.channel.callback

import com.pelvotor.lib.base.base.bean.ChannelBean
import mvp.BaseView

interface ChannelListCallback : BaseView {

    /**
     * Both the list and its entries may be null.
     */
    fun setChannels(channels: List<ChannelBean?>?)
}
