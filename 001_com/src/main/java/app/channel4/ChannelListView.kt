/*
 * Extends BaseView with one callback that receives a list of ChannelBean items.
 */
package app.channel4

import mvp.BaseView
import com.pelvotor.lib.base.base.bean.ChannelBean

interface ChannelListView : BaseView {
    fun showChannels(channels: List<ChannelBean>)
}
