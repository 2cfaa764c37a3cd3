package app.feed2

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.bean.NewsItemBean
import com.pelvotor.module.feed.ui.card.FindItemCard
import app.callback.FeedPicCallback
import app.fragment.NewsTypeHelper
import app.fragment.StatisticsLogger
import app.pic.holder.FindListAdapter
import app.pic.holder.NewsListAdapter

/**
 * 说明：图片列表
 */
@Route(path = "/feed/feed_pic.pg")
class FeedPicFragment : FeedContentFragment(), FeedPicCallback {

    private var loadListener: ((List<NewsItemBean>, Int) -> Unit)? = null

    override fun createAdapter() {
        adapter = FindListAdapter(channel)
        // Starts with ten blank NewsItemBean entries rather than an empty list.
        adapter.list = mutableListOf<NewsItemBean>().apply {
            repeat(10) { add(NewsItemBean()) }
        }
    }

    /**
     * Item pos1 becomes readState 0 and item pos2 becomes 1. Each change applies only while the id
     * still matches that position, and getOrNull skips out-of-range positions. Visible cards are
     * updated directly.
     */
    override fun updateReadState(pos1: Int, id1: String?, pos2: Int, id2: String?) {
        if (id1 == adapter?.list?.getOrNull(pos1)?.newsId) {
            adapter?.list?.getOrNull(pos1)?.readState = 0
            (recyclerView.findViewHolderForAdapterPosition(pos1) as? NewsListAdapter.NewsViewHolder)?.itemView?.let {
                (it as? FindItemCard)?.applyReadState(0)
            }
        }

        if (id2 == adapter?.list?.getOrNull(pos2)?.newsId) {
            adapter?.list?.getOrNull(pos2)?.readState = 1
            (recyclerView.findViewHolderForAdapterPosition(pos2) as? NewsListAdapter.NewsViewHolder)?.itemView?.let {
                (it as? FindItemCard)?.applyReadState(1)
            }
        }
    }

    override fun onEmptyData() {
        super.onEmptyData()
        // A type 4 first item hands the whole list to the listener, starting at index 0.
        if (NewsTypeHelper.getNewsType(adapter.list.getOrNull(0)) == 4) {
            loadListener?.invoke(adapter.list, 0)
        }
    }

    override fun handleNewsClick(newsItem: NewsItemBean, pos: Int) {
        StatisticsLogger.logNewsEvent(channel.id, newsItem.newsId)
        // Every click is logged, but only type 4 is reported and forwarded.
        when (NewsTypeHelper.getNewsType(newsItem)) {
            4 -> {
                reportNewsClick(newsItem, generatePageCode())
                loadListener?.invoke(adapter.list, pos)
            }
        }
    }

    override fun setLoadListener(listener: ((List<NewsItemBean>, Int) -> Unit)?) {
        this.loadListener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the listener so the destroyed fragment no longer holds it.
        loadListener = null
    }
}
