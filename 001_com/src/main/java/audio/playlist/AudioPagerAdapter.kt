package audio.playlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvotor.lib.base.base.bean.ChannelBean
import router.Router

/** Pages of the audio home: one channel list ("/audio/audio_content") per channel tab. */
class AudioPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    private val channels = ArrayList<ChannelBean>()

    fun setChannels(list: List<ChannelBean>) {
        channels.clear()
        channels.addAll(list)
        notifyDataSetChanged()
    }

    fun indexOf(channelId: String?): Int = channels.indexOfFirst { it.id == channelId }

    override fun getItemCount(): Int = channels.size

    override fun getItemId(position: Int): Long = channels[position].id.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = channels.any { it.id.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        Router.getInstance().build("/audio/audio_content")
            .withSerializable("subChannel", channels[position])
            .navigation() as Fragment
}
