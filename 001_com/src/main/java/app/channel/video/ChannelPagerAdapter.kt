/*
 * Shows a channel's cached videos as ViewPager2 pages, each a player fragment built through the
 * router with its video under "video_info". Item ids come from the video id's hash, so pages
 * follow their videos when the list changes. Created fragments are held weakly by item id for
 * getFragmentAt. A list-change observer added at construction keeps the adapter updated until it
 * is detached.
 */
package app.channel.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.video.config.VideoConfigManager
import com.pelvotor.hd_video_lib.bean.IVideoBean
import java.lang.ref.WeakReference
import recycler.binding.ListChangeAdapterObserver
import router.Router

class ChannelPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle, channelId: String
) : FragmentStateAdapter(fm, lifecycle) {
    private val videos = VideoConfigManager.getVideoCache(channelId).toObservableList()
    /**
     * Weak values let dropped fragments be collected, after which get() gives null.
     */
    private val fragments = mutableMapOf<Long, WeakReference<Fragment?>>()

    private val observer = ListChangeAdapterObserver<IVideoBean>(this)

    init {
        // registers the list change callback
        videos.addOnListChangedCallback(observer)
    }

    override fun createFragment(position: Int): Fragment {
        val video = getVideo(position)
        val fragment = Router.getInstance().build("/video/single_player.fg")
            .withSerializable("video_info", video)
            .navigation() as? Fragment
        if (video != null) {
            fragments[getItemId(position)] = WeakReference(fragment)
        }
        // When the router gives no Fragment, a blank one is shown while the map holds a null
        // reference for that page.
        return fragment ?: Fragment()
    }

    override fun getItemCount(): Int = videos.size

    fun getFragmentAt(position: Int): Fragment? {
        val itemId = getItemId(position)
        return fragments[itemId]?.get()
    }

    override fun getItemId(position: Int): Long {
        return getVideo(position)?.id?.hashCode()?.toLong() ?: super.getItemId(position)
    }

    override fun containsItem(itemId: Long): Boolean {
        // Scans every position, so the cost grows with the list length.
        return videos.indices.any { getItemId(it) == itemId }
    }

    private fun getVideo(position: Int): IVideoBean? {
        return videos.getOrNull(position)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // unregisters the list change callback
        videos.removeOnListChangedCallback(observer)
    }
}
