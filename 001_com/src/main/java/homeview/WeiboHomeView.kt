package homeview

import com.pelvotor.lib.base.base.bean.ChannelBean
import mvp.BaseView

/**
 * View side of the v4 weibo tab: receives the channel list for its top tabs and pages.
 */
interface WeiboHomeView : BaseView {
    fun setChannels(channels: List<ChannelBean>)
}
