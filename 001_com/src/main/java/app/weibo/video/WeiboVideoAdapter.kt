package app.weibo.video

import android.text.TextUtils
import android.util.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.video2.VideoListCallback
import com.pelvotor.hd_video_lib.bean.IVideoBean
import com.pelvotor.lib.base.base.bean.ChannelBean
import listener.FeedListener
import listener.FeedListenerHolder
import listener.Refreshable
import app.adapter.BaseFragmentAdapter
import router.Router

/**
 * Pages one feed fragment per channel and keeps each created fragment under the id getItemId gave
 * its position.
 */
class WeiboVideoAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle, private val channel: ChannelBean?) :
    BaseFragmentAdapter(fragmentManager, lifecycle) {
    private val fragments = LongSparseArray<Fragment>()
    private val refreshables = ArrayList<Refreshable>()
    private var callback: FeedListener? = null
    private var resultCallback:
        ((Int, List<IVideoBean>, String) -> Unit)? =
        null
    private val items get() = dataList

    override fun createFragment(position: Int): Fragment {
        // Positions outside the channel list get an empty placeholder fragment
        if (position !in items.indices){
            val fragment = Fragment()
            fragments.put(getItemId(position), fragment)
            return fragment
        }
        // Items are cast to ChannelBean, so any other item type throws here.
        val item: ChannelBean = items[position] as ChannelBean
        val fragment = Router.getInstance().build("/video/weibo_video_feed.pg")
            .withSerializable("channel", item)
            .withBoolean("isDefault", item.id == channel?.id)
            .navigation() as Fragment
        if (fragment is FeedListenerHolder) {
            // setCallback must run before a FeedListenerHolder page is created, or this throws.
            fragment.setListener(callback!!)
        }
        if (fragment is VideoListCallback) {
            resultCallback?.let { fragment.onVideosLoaded(it) }
        }
        if (fragment is Refreshable) {
            // Kept so updateFragments can reach this page later by its key, until it is destroyed.
            refreshables.add(fragment)
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) refreshables.remove(fragment)
            })
        }
        fragments.put(getItemId(position), fragment)
        return fragment
    }

    /**
     * Tells the pages of the channel that played (refChannelId) and of the one that plays now
     * (channelId) which item plays; a page matching both still refreshes once. TextUtils.equals
     * treats two nulls as equal.
     */
    fun updatePlayingItem(
        refChannelId: String?,
        refIndex: Int,
        refNewsId: String?,
        channelId: String?,
        index: Int,
        newsId: String?) {
        for (item in refreshables) {
            if (TextUtils.equals(item.key, refChannelId)) {
                item.refresh(refIndex, refNewsId, index, newsId)
            } else if (TextUtils.equals(item.key, channelId)) {
                item.refresh(refIndex, refNewsId, index, newsId)
            }
        }
    }

    /**
     * Out-of-range positions use the position itself as id; in-range ones use the channel id's
     * hash.
     */
    override fun getItemId(position: Int): Long {
        return if (position !in items.indices) {
            position.toLong()
        } else {
            val item = items[position] as ChannelBean
            item.id.hashCode().toLong()
        }
    }

    /**
     * True for the id of a channel in the current list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return items.any { (it as ChannelBean).id.hashCode().toLong() == itemId }
    }

    fun setCallback(callback: FeedListener?) {
        this.callback = callback
    }

    fun setResultCallback(callback: ((Int, List<IVideoBean>, String) -> Unit)?) {
        resultCallback = callback
    }
}
