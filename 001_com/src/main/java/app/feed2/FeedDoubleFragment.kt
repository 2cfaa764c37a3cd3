package app.feed2

import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.AppBaseLibModule
import app.callback.ChannelFilter
import app.callback.FeedCallbackHost
import app.fragment.NewsNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.NewsItemBean

/**
 * 双列列表
 */
@Route(
    path = "/feed/double/feed_content.pg"
)
class FeedDoubleFragment : FeedContentFragment(), FeedCallbackHost {

    private var callback: ChannelFilter? = null
    private var autoReadDone = false
    /**
     * Runs on every screen-scale change, and opens the first item only when the filter accepts
     * this sub-channel.
     */
    private val scaleObserver = Observer<Float> {
        adapter?.list?.let { items ->
            if (callback?.accept(subChannel) == true) {
                openNewsItem(items[0])
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBaseLibModule.getScreenScale().observe(this, scaleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppBaseLibModule.getScreenScale().removeObserver(scaleObserver)
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no layout manager or no item is visible.
        layoutManager?.findFirstVisibleItemPosition()?.takeIf { it >= 0 } ?: return

        if (adapter.list != null) {
            // Once set, refreshes in onDataLoaded no longer open an item automatically.
            autoReadDone = true
        }
    }

    override fun onDataLoaded(
        oldList: List<NewsItemBean>?,
        newList: List<NewsItemBean>,
        isRefresh: Boolean
    ) {
        super.onDataLoaded(oldList, newList, isRefresh)
        oldList ?: return
        if (oldList.isEmpty()) return

        // Auto-open needs a refresh before autoReadDone is set and an accepted sub-channel. It
        // uses the first item of the previous list.
        if (!autoReadDone && isRefresh && callback?.accept(subChannel) == true) {
            openNewsItem(oldList[0])
        }
    }

    private fun openNewsItem(item: NewsItemBean?) {
        item ?: return
        //比例达到阈值时打开阅读页
        if (AppBaseLibModule.scaleOrDefault(0F) >= 1.7592592F) {
            NewsNavigator.openNewsItem(this@FeedDoubleFragment, item)
        }
    }

    override fun setCallback(callBack: ChannelFilter) {
        this.callback = callBack
    }
}
