/*
 * Runs a paged card feed on top of a presenter. A swipe layout wraps a RecyclerView, and the
 * fragment switches between the list and the loading, reload and empty views as the presenter
 * reports results through the CardPoolView callbacks. Swipes, and scrolling to the end, go back
 * out through onRefresh and onLoadMore, and both are gated by the swipe layout's enabled flags.
 * initView must run before any callback, because it creates the adapter and wires the listeners;
 * until then every view reference is null and the calls do nothing. hasLoaded decides whether a
 * failed refresh hides the content.
 */
package app.feed.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.actionlog.ActionLogBuilder
import app.actionlog.ActionLogManager
import app.cardpool.ui.CardPoolAdapter
import app.logcore.Logger
import app.res.R
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.common.lib.cardpool.bean.BaseCardBean
import com.common.lib.cardpool.bean.DefaultFooterCardBean
import com.pelvotor.lib.base.base.feed.presenter.BaseFeedPresenter
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import cardpool.CardPoolView
import exposure.ExposureHelper
import tracking.ParamsBuilder
import app.provider.PageAttrsProvider
import audio.AudioFloatHelper
import toast.ToastUtils

/**
 * PRESENTER drives loading and ADAPTER holds the cards; the fragment is itself the CardPoolView
 * that the presenter reports to, as newView shows.
 */
abstract class BaseFeedFragment<PRESENTER : BaseFeedPresenter<*, *>, ADAPTER : CardPoolAdapter>() : BaseHDFragment<PRESENTER>(), OnRefreshListener, OnLoadMoreListener, CardPoolView {
    private var adapter: ADAPTER? = null
    protected var emptyView: View? = null
        private set
    protected var swipeLayout: SwipeToLoadLayout? = null
        private set
    protected var recyclerView: RecyclerView? = null
        private set
    protected var loadingView: View? = null
        private set
    protected var reloadingView: View? = null
        private set
    /**
     * Set true by setCards or showEmpty3 and never reset in this class; showMessage reads it to
     * choose between the reload screen and a toast only.
     */
    private var hasLoaded: Boolean = false

    private var attachedContext: Context? = null


    /**
     * Prefix for log lines, which defaults to the concrete subclass's simple name so each feed
     * logs under its own class.
     */
    open fun getTagId(): String {
        return javaClass.getSimpleName()
    }

    /**
     * Called from initView; the result is kept and attached to the RecyclerView.
     */
    abstract fun createAdapter(): ADAPTER


    /**
     * Called from initView. checkLoadMore handles Linear, Grid and StaggeredGrid managers only;
     * with any other manager, scrolling never triggers load more.
     */
    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getContext())
    }

    /**
     * Null until initView has run.
     */
    protected fun getAdapter(): ADAPTER? {
        return this.adapter
    }

    protected override fun getLayoutId(): Int {
        return R.layout.layout_base_feed
    }

    /**
     * Delegates to the presenter; the intent itself is not read here.
     */
    protected override fun initData(intent: Intent) {
        mPresenter?.initData()
    }


    protected override fun isRegisterEvent(): Boolean {
        return true
    }

    protected override fun initView(view: View) {
        this.emptyView = view.findViewById(R.id.base_feed_empty)
        this.swipeLayout = view.findViewById(R.id.news_feed_layout)
        this.recyclerView = view.findViewById(R.id.news_recycle_view)
        this.loadingView = view.findViewById(R.id.base_feed_loading)
        this.reloadingView = view.findViewById(R.id.base_feed_reloading)
        this.swipeLayout?.setOnRefreshListener(this)
        this.swipeLayout?.setOnLoadMoreListener(this)
        this.recyclerView?.setLayoutManager(createLayoutManager())
        this.adapter = createAdapter()
        this.recyclerView?.setAdapter(this.adapter)
        this.recyclerView?.setHasFixedSize(true)
        this.recyclerView?.setItemViewCacheSize(20)
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A drag start notifies the floating audio helper, while the load-more check runs
                // only when scrolling comes to rest, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    AudioFloatHelper.onListDragStart()
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkLoadMore()
                }
            }
        })
        // The reload and empty views both act as retry buttons: they show loading, hide themselves
        // and refresh, and a later result callback hides loading again.
        this.reloadingView?.setOnClickListener { v ->
            this@BaseFeedFragment.loadingView?.setVisibility(View.VISIBLE)
            v.setVisibility(View.GONE)
            mPresenter?.refresh()
        }
        this.emptyView?.setOnClickListener { v ->
            this@BaseFeedFragment.loadingView?.setVisibility(View.VISIBLE)
            v.setVisibility(View.GONE)
            mPresenter?.refresh()
        }
        // Initial state: only the loading view shows until the presenter's first result arrives.
        this.emptyView?.setVisibility(View.GONE)
        this.swipeLayout?.setVisibility(View.GONE)
        this.loadingView?.setVisibility(View.VISIBLE)
        this.reloadingView?.setVisibility(View.GONE)
    }

    // Requests the next page once the last visible item reaches the final row of the list.
    private fun checkLoadMore() {
        val lm = this.recyclerView?.getLayoutManager() ?: return
        var spanCount = 1
        var lastPosition: Int? = null
        if (lm is LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager, so it is tested inside this branch to
            // read its span count.
            spanCount = if (lm is GridLayoutManager) lm.getSpanCount() else 1
            lastPosition = lm.findLastVisibleItemPosition()
        } else if (lm is StaggeredGridLayoutManager) {
            spanCount = lm.spanCount
            // Staggered spans end at different positions, so the highest last-visible position
            // across all spans is used.
            val lastPositions = lm.findLastVisibleItemPositions(null)
            if (lastPositions.size == 0) {
                lastPosition = null
            } else {
                var maxPosition = lastPositions[0]
                for (value in lastPositions) {
                    maxPosition = Math.max(maxPosition, value)
                }
                lastPosition = maxPosition
            }
        }



        // Example: with 30 items and 2 spans this fires once position 28 or 29 is visible, which
        // is the final row; with one span, only when item 29 is visible.
        if (lastPosition != null && lastPosition >= lm!!.itemCount - spanCount) {
            // Goes through onLoadMore(), so the swipe layout's load-more-enabled check still gates
            // the request.
            onLoadMore()
        }
    }


    /**
     * A successful first page or refresh replaces all cards, and the list becomes the only visible
     * view.
     */
    override fun setCards(cards: List<BaseCardBean?>) {
        this.swipeLayout?.setRefreshing(false)
        this.emptyView?.setVisibility(View.GONE)
        this.swipeLayout?.setVisibility(View.VISIBLE)
        this.loadingView?.setVisibility(View.GONE)
        this.reloadingView?.setVisibility(View.GONE)
        this.adapter?.replaceCards(cards)
        this.hasLoaded = true
        Logger.d(getTagId() + " Refresh Success")
        // Rechecks 300 ms later, after the new cards are laid out, so a page too short to fill the
        // screen still asks for more without a scroll.
        this.recyclerView?.postDelayed({  checkLoadMore() }, 300)
    }

    /**
     * An empty result clears the adapter and shows the tappable empty view; it still counts as
     * loaded.
     */
    override fun showEmpty3() {
        this.swipeLayout?.setRefreshing(false)
        this.emptyView?.setVisibility(View.VISIBLE)
        this.swipeLayout?.setVisibility(View.GONE)
        this.loadingView?.setVisibility(View.GONE)
        this.reloadingView?.setVisibility(View.GONE)
        this.hasLoaded = true
        this.adapter?.replaceCards(ArrayList())
        Logger.d(getTagId() + " Refresh Empty")
    }

    /**
     * Appends a further page and stops the load-more spinner.
     */
    override fun addCards(cards: List<BaseCardBean?>) {
        this.swipeLayout?.setLoadingMore(false)
        this.adapter?.addCards(cards)
        Logger.d(getTagId() + " Load More Success")
    }

    // No more pages: stop loading more and append the footer card.
    override fun clearCards() {
        this.swipeLayout?.setLoadingMore(false)
        // Nothing in this class turns load more back on, so after this both onLoadMore and
        // checkLoadMore do nothing.
        this.swipeLayout?.setLoadMoreEnabled(false)
        Logger.d(getTagId() + " Load More Empty")
        val list = ArrayList<BaseCardBean>()
        list.add(DefaultFooterCardBean())
        this.adapter?.addCards(list)
    }

    /**
     * A load-more failure only stops the spinner and leaves load more enabled, so the next scroll
     * to the end retries.
     */
    override fun showTitle(message: String) {
        this.swipeLayout?.setLoadingMore(false)
        ToastUtils.show("网络不给力，稍后再试")
        Logger.w(getTagId() + " Load More Failed: " + message)
    }

    /**
     * A refresh failure before anything has loaded shows the reload view; once content exists, the
     * current list stays and only the toast appears.
     */
    override fun showMessage(message: String) {
        this.swipeLayout?.setRefreshing(false)
        if (!hasLoaded) {
            this.emptyView?.setVisibility(View.GONE)
            this.swipeLayout?.setVisibility(View.GONE)
            this.loadingView?.setVisibility(View.GONE)
            this.reloadingView?.setVisibility(View.VISIBLE)
        }
        ToastUtils.show("网络不给力，稍后再试")
        Logger.w(getTagId() + " Refresh Failed: " + message)
    }

    // Swipe layout callback: reloads the feed through the presenter.
    override fun onRefresh() {
        // Refreshes only when refresh is enabled; with no swipe layout nothing happens.
        if (this.swipeLayout?.isRefreshEnabled() == true) {
            mPresenter?.refresh()
        }
    }

    // Swipe layout callback: requests the next page through the presenter.
    override fun onLoadMore() {
        if (this.swipeLayout?.isLoadMoreEnabled() == true) {
            mPresenter?.loadMore()
        }
    }



    /**
     * Registers the RecyclerView with the action log under the page code, with the parameters
     * supplied as a lambda rather than a fixed map.
     */
    public override fun bindActionLog() {
        ActionLogManager
                .getInstance()
                .trackWithoutListener(
                        recyclerView, generatePageCode()
                ) { pageParams() }
    }


    private fun pageParams(): Map<String, String> {
        return ParamsBuilder.create().addParam("pagecode", generatePageCode()).build()
    }


    /**
     * When the fragment becomes visible after initView, it reports a page view at once and exposes
     * the visible items 100 ms later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && recyclerView != null) {
            recyclerView?.postDelayed( {preloadCards() }, 100)

            val pageCode = generatePageCode()
            reportPage(pageCode)
        }
    }

    private fun reportPage(pageCode: String) {
        ActionLogBuilder.create().addParam("pagecode", pageCode).sendResponseWithView(null, pageCode)
    }

    private fun preloadCards() {
        ExposureHelper.exposeRecyclerView(recyclerView)
    }

    override fun newView(): BaseFeedFragment<PRESENTER, ADAPTER> {
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Links the fragment's root view to this fragment through PageAttrsProvider.
        PageAttrsProvider.attach(this.view, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the inherited orientation field in step with configuration changes.
        this.mCurrentOrientation = newConfig.orientation
    }
}
