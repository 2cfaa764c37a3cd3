package contract

import com.pelvotor.lib.base.base.bean.ChannelBean
import mvp.BaseView

/** The audio home's view: the channel tabs it shows. */
interface AudioHomeView : BaseView {
    fun showChannels(result: List<ChannelBean>)
}
