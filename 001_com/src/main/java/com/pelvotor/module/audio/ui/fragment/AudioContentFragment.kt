/*
 * Shows one audio channel's play list in a swipe-to-refresh RecyclerView and acts as the MVP view
 * for AudioContentPresenter. The router fills channel, then onCreate binds its id to the
 * presenter, and initView wires the list, the empty and reload views and the swipe callbacks.
 * Refresh and load-more requests go to the presenter only while the swipe layout has that action
 * enabled. The presenter then calls showTitle, showError2 or hideLoading, which pick which of the
 * loading, reload, empty and list views is visible. While the fragment is resumed, content-size
 * changes set the grid's column count.
 */
package com.pelvotor.module.audio.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.pelvotor.lib.base.base.bean.ChannelBean
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.utils.kotlinx.clearItemDecorations
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.pelvotor.module.audio.manager.PlaybackManager
import com.pelvotor.module.audio.ui.presenter.AudioContentPresenter
import com.news.hd.user_lib.dialog.LoginDialog
import app.actionlog.ActionLogManager
import audio.playlist.PlayListAdapter
import app.event.EventBusUtils
import app.audio.CategoryType
import app.account2.ScreenManager
import app.account2.UserManager
import app.account2.dispatchBySizeBucket
import ui.contract.ContentView
import recycler.binding.GridSpacingItemDecoration
import app.user.state.UserLoginInfo
import mvp.BaseView
import params.ParamsBuilder
import org.greenrobot.eventbus.Subscribe
import res.DimenResources
import app.drawables.LayoutIds
import app.drawables.StringResources
import app.drawables.ViewIds
import toast.ToastUtils
import app.util2.ClickDebounce
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered under this route so the router can create the fragment and inject the "subChannel"
 * argument into channel.
 */
@Route(path = "/audio/audio_content")
class AudioContentFragment : BaseHDFragment<AudioContentPresenter>(), ContentView {

    /**
     * Holds the channel whose id drives presenter binding, column counts, spacing and the
     * follow-channel login checks; it stays null when the argument is absent.
     */
    @Autowired(name = "subChannel")
    @JvmField var channel: ChannelBean? = null

    private var swipeLayout: SwipeToLoadLayout? = null
    private var recyclerView: RecyclerView? = null
    private var loadingView: View? = null
    private var reloadingView: View? = null
    private var emptyView: LinearLayout? = null
    private var noDataText: TextView? = null
    private var adapter: PlayListAdapter? = null
    /**
     * Despite its name, this holds the last visible adapter position from the scroll listener.
     */
    private var firstVisiblePosition: Int = 0

    // ── 尺寸变化回调：按尺寸档位调整列数 ───────────────────────────────
    private val sizeListener = Observer<SizeF> { size ->
        size.dispatchBySizeBucket(
            {
                // The three lambdas handle the three size buckets in order: Weibo channels get 3,
                // 5 and 5 columns, all other channels 1, 2 and 2.
                if (PlaybackManager.isWeiboChannel(channel?.id)) updateSpanCount(3)
                else updateSpanCount(1)
            },
            {
                if (PlaybackManager.isWeiboChannel(channel?.id)) updateSpanCount(5)
                else updateSpanCount(2)
            },
            {
                if (PlaybackManager.isWeiboChannel(channel?.id)) updateSpanCount(5)
                else updateSpanCount(2)
            }
        )
    }

    // ── updateSpanCount ─────────────────────────────────────────────
    private fun updateSpanCount(spanCount: Int) {
        applyGridLayout(spanCount)
    }

    // ── applyGridLayout ─────────────────────────────────────────────
    // 每次调用都会清空 RecyclerView 的全部 ItemDecoration，再按频道类型重新添加。
    private fun applyGridLayout(spanCount: Int) {
        // Does nothing before initView has found the RecyclerView.
        val rv = recyclerView ?: return

        // 尚未设置 LayoutManager 时先设置，否则只更新列数
        val lm = rv.layoutManager
        if (lm == null) {
            rv.layoutManager = GridLayoutManager(rv.context, spanCount)
        } else if (lm is GridLayoutManager) {
            // A non-grid layout manager keeps its layout, but its decorations are still replaced
            // below.
            lm.setSpanCount(spanCount)
        }

        // Clearing first keeps repeated size changes from stacking spacing, because the lazy lists
        // below add the same decoration instances on every call.
        rv.clearItemDecorations()

        val isWeibo = PlaybackManager.isWeiboChannel(channel?.id)
        if (isWeibo) {
            narrowDividers.forEach { rv.addItemDecoration(it) }
        } else {
            wideDividers.forEach { rv.addItemDecoration(it) }
        }
    }

    private val wideDividers by lazy {
        listOf(
            GridSpacingItemDecoration(0, resources.getDimensionPixelSize(DimenResources.dp_36))
        )
    }

    private val narrowDividers by lazy {
        listOf(
            GridSpacingItemDecoration(16.dpToPx().toInt())
        )
    }

    // ── newPresenter ────────────────────────────────────────────────
    override fun newPresenter() = AudioContentPresenter()

    // ── newView：本 Fragment 即为 MVP 的 View ─────────────────────────
    override fun newView(): BaseView = this

    // ── getLayoutId ─────────────────────────────────────────────────
    override fun getLayoutId(): Int = LayoutIds.fragment_audio_content

    // ── generatePageCode ────────────────────────────────────────────
    override fun generatePageCode(): String = "PC668"

    // ── initView ────────────────────────────────────────────────────
    override fun initView(view: View) {
        loadingView      = view.findViewById(ViewIds.default_loading)
        reloadingView    = view.findViewById(ViewIds.default_reloading)
        swipeLayout      = view.findViewById(ViewIds.news_feed_layout)
        recyclerView     = view.findViewById(ViewIds.news_recycle_view)
        emptyView        = view.findViewById(ViewIds.content_empty_view)
        // The empty view doubles as a retry button, or as a login prompt for the follow channel.
        emptyView?.setOnClickListener {
            // 避免快速重复点击
            if (ClickDebounce.isFastClick()) return@setOnClickListener
            if (isFollowChannel() && !UserManager.hasUser()) {
                // 关注频道未登录时打开登录弹窗
                LoginDialog().show(childFragmentManager, "login_dialog")
            } else {
                loadingView?.visibility = View.VISIBLE
                reloadingView?.visibility = View.GONE
                requestRefresh()
            }
        }
        noDataText = view.findViewById(ViewIds.tv_no_data)
        // 根据频道与登录状态设置空数据文案
        if (isFollowChannel() && !UserManager.hasUser()) {
            noDataText?.setText(StringResources.weibo_follow_no_login)
        } else {
            noDataText?.setText(StringResources.weibo_hot_empty)
        }
        // The adapter reports item clicks to the presenter's playAudio, which starts playback.
        recyclerView?.let { rv ->
            adapter = PlayListAdapter(lifecycle, channel?.id ?: "")
            adapter?.setItemClickListener { info -> mPresenter?.playAudio(info) }
            // A zero change duration stops item updates from animating.
            rv.itemAnimator?.setChangeDuration(0)
            rv.overScrollMode = View.OVER_SCROLL_NEVER
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // GridLayoutManager extends LinearLayoutManager, so this check also passes
                        // for the grid set by applyGridLayout.
                        firstVisiblePosition = layoutManager.findLastVisibleItemPosition()
                        // With 20 items, load-more fires once position 19 is visible; an empty
                        // list reports -1 and is skipped.
                        if (firstVisiblePosition >= 0 && firstVisiblePosition >= layoutManager.getItemCount() - 1) {
                            // 滚动到末尾时加载更多
                            requestLoadMore()
                        }
                    }
                }
            })
            rv.adapter = adapter
            // Tracks the list against the page code for action logging, sending it as the
            // "pagecode" parameter.
            ActionLogManager
                .getInstance()
                .trackWithoutListener(rv, generatePageCode()) {
                    ParamsBuilder.create().put("pagecode", generatePageCode()).build()
                }
        }
        reloadingView?.setOnClickListener {
            loadingView?.visibility = View.VISIBLE
            reloadingView?.visibility = View.GONE
            requestRefresh()
        }
        // Presenter 不支持加载更多时关闭上滑加载
        if (mPresenter?.isRegularChannel == false) {
            swipeLayout?.setLoadMoreEnabled(false)
        } else {
            swipeLayout?.setOnLoadMoreListener { requestLoadMore() }
        }
        swipeLayout?.setOnRefreshListener { requestRefresh() }
        swipeLayout?.visibility = View.VISIBLE
    }

    // ── showTitle：显示空页面 ────────────────────────────────────────
    override fun showTitle(channelId: String) {
        swipeLayout?.setLoadingMore(false)
        swipeLayout?.setRefreshing(false)
        loadingView?.visibility = View.GONE
        reloadingView?.visibility = View.GONE
        swipeLayout?.visibility = View.GONE
        emptyView?.visibility = View.VISIBLE
        if (isFollowChannel() && !UserManager.hasUser()) {
            noDataText?.setText(StringResources.weibo_follow_no_login)
        } else {
            noDataText?.setText(StringResources.weibo_hot_empty)
        }
    }

    // ── showError2：显示错误状态 ─────────────────────────────────────
    override fun showError2(channelId: String) {
        // The swipe indicators are stopped before the null guard, so they never keep spinning
        // after an error.
        val sl = swipeLayout
        if (sl != null) {
            sl.setLoadingMore(false)
            sl.setRefreshing(false)
        }
        if (loadingView == null || reloadingView == null || swipeLayout == null) return
        val channelModel = PlaybackManager.getChannelModel(channelId)
        // The choice rests on cached items in PlaybackManager, not on the failed request: without
        // cached items the full-screen reload view shows, otherwise the existing list stays.
        if (channelModel.getPlayInfos().isEmpty()) {
            // 没有数据时显示全屏重新加载
            loadingView?.visibility = View.GONE
            reloadingView?.visibility = View.VISIBLE
            swipeLayout?.visibility = View.GONE
            emptyView?.visibility = View.GONE
        } else {
            loadingView?.visibility = View.GONE
            reloadingView?.visibility = View.GONE
            swipeLayout?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        }
    }

    // ── showEmpty2 ──────────────────────────────────────────────────
    override fun showEmpty2() = requestLoadMore()

    // ── showToast ───────────────────────────────────────────────────
    override fun showToast(text: String) {
        // Messages are dropped while the fragment is not visible.
        if (isVisible) ToastUtils.show(text)
    }

    // ── hideLoading ─────────────────────────────────────────────────
    override fun hideLoading() {
        swipeLayout?.setLoadingMore(false)
        swipeLayout?.setRefreshing(false)
    }

    // ── initData：没有缓存数据时刷新 ──────────────────────────────────
    override fun initData(intent: Intent) {
        val id = channel?.id ?: return
        // Cached items in PlaybackManager are reused, so a refresh is only requested for a channel
        // with no items yet.
        if (PlaybackManager.getChannelModel(id).getPlayInfos().isEmpty()) {
            requestRefresh()
        }
    }

    // ── onCreate ────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ch = channel ?: return
        // The presenter is bound before initView and initData, which call refresh, loadMore and
        // playAudio on it; without a channel it stays unbound.
        mPresenter?.bindChannel(ch.getId())
        // Only the follow channel registers, because only its content depends on login state.
        if (CategoryType.FollowCategory.instance.name == ch.getId()) {
            // 关注频道需要接收登录事件
            EventBusUtils.register(this)
        }
    }

    // ── 登录事件 ────────────────────────────────────────────────────
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserLoginInfo?) {
        // The event payload is ignored and the current UserManager state is read instead, so
        // events that leave the user logged out change nothing.
        if (UserManager.hasUser() && isFollowChannel()) {
            loadingView?.visibility = View.VISIBLE
            reloadingView?.visibility = View.GONE
            requestRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // Observing only between onResume and onPause means size changes while paused are not
        // applied until the fragment resumes.
        ScreenManager.contentSizeLiveData.observe(this, sizeListener)
    }

    override fun onPause() {
        super.onPause()
        ScreenManager.contentSizeLiveData.removeObserver(sizeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs for every channel, including those that never registered in onCreate.
        EventBusUtils.unregister(this)
    }

    private fun isFollowChannel(): Boolean =
        CategoryType.FollowCategory.instance.name == channel?.getId()

    // 上滑加载 / 下拉刷新
    private fun requestLoadMore() {
        // Checks the layout's flag rather than the presenter, so disabling load-more in initView
        // also stops scroll-triggered and empty-result loads.
        if (swipeLayout?.isLoadMoreEnabled() == true) {
            this.mPresenter?.loadMore()
        }
    }

    private fun requestRefresh() {
        if (swipeLayout?.isRefreshEnabled() == true) {
            this.mPresenter?.refresh()
        }
    }
}
