package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.channel2.ChannelType
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router

/**
 * The v4 home's tab pages, one per channel of the tab bar: the two listen channels open the audio
 * home with their channel, video and weibo their own homes. A channel whose page is not in the
 * app gets an empty page.
 */
class HomeTabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val channels = ArrayList<ChannelBean>()

    fun setChannels(channels: List<ChannelBean>) {
        this.channels.clear()
        this.channels.addAll(channels)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = channels.size

    override fun getItemId(position: Int): Long = channels[position].id.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = channels.any { it.id.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val channel = channels[position]
        val card = when (channel.id) {
            ChannelType.WeiboAudioChannel.name, ChannelType.NewsAudioChannel.name ->
                Router.getInstance().build("/audio/audio_home").withSerializable("channel", channel)
            ChannelType.VideoChannel.name -> Router.getInstance().build("/video/video_home_v4.fg")
            ChannelType.FeedWeiboChannel.name -> Router.getInstance().build("/weibo/weibo_home_v4.fg")
            else -> null
        }
        return card?.navigation() as? Fragment ?: Fragment()
    }
}
