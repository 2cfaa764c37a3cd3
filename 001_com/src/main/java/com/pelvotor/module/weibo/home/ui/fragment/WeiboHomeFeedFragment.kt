/*
 * Weibo feed list for one channel, named by tabName, and the presenter is built with that name.
 * Loading starts from LiveData: the "tab_car_circle" channel waits for config data and loads with
 * its uid, and every other channel waits for a non-null gsid. loadFeed sends the first trigger to
 * initData2 and any later one to refresh. On wide screens the list is a staggered grid whose
 * column count follows content-size changes between onStart and onStop. EventBus comment-count
 * events patch the matching card in place.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.util.SizeF
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.account2.ScreenManager
import app.account2.UserManager
import app.account2.dispatchBySizeBucket
import app.actionlog.ActionLogBuilder
import app.actionlog.withPageCode
import app.config2.ConfigManager
import app.log.PageType
import app.logcore.Logger
import app.store.AppConfig
import app.user.LoginView
import app.weibo.feed.WeiboCardFactory
import app.weibo.home.RecyclerDecorationController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.lib.base.bean.ConfigData
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.home.presenter.WeiboHomeFeedPresenter
import com.news.hd.user_lib.dialog.LoginDialog
import event.WeiboCountEvent as WeiboCommentEvent
import event.WeiboFeedPraiseEvent
import event.WeiboFeedRepostEvent
import app.card.adapter.CardAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.feed.ui.BaseFeedFragment

@Route(path = "/weibo/weibo_feed")
class WeiboHomeFeedFragment : BaseFeedFragment<WeiboHomeFeedPresenter, RecyclerDecorationController>(), LoginView {

    @JvmField
    @Autowired(name = "key_channel")
    var tabName: String? = null

    /**
     * Flips once, on the first load, so later triggers refresh instead of re-initialising.
     */
    private var hasLoaded2 = false

    override fun generatePageCode(): String {
        // Example: tabName "tab_car_circle" gives "PC669_tab_car_circle"; null or empty gives
        // "PC669".
        return if (TextUtils.isEmpty(tabName)) "PC669" else "PC669" + "_" + tabName
    }

    override fun initData(intent: Intent) {
        // Only the car-circle channel is fed by config; both observers are bound to this
        // fragment's lifecycle.
        if (TextUtils.equals(tabName, "tab_car_circle")) {
            // 车圈频道：观察配置数据，按其中的 uid 刷新
            ConfigManager.configData
                .observe(this) { data ->
                    refreshWithUid(data)
                }
        } else {
            // 其他频道：观察 gsid，有值才加载
            UserManager.getGsidLiveData()
                .observe(this) { gsid ->
                    onGsidChanged(gsid)
                }
        }
    }

    override fun initView(parent: View) {
        super.initView(parent)
        // 将 ItemAnimator 的动画时长设为 0
        val animator = recyclerView?.itemAnimator
        if (animator != null) {
            // Zero change duration makes notifyItemChanged, as used for count updates, redraw
            // without a fade.
            animator.changeDuration = 0
        }
    }

    override fun createAdapter(): RecyclerDecorationController {
        return RecyclerDecorationController(context!!, WeiboCardFactory())
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Below 850 the base class layout manager is used, and the size observer then does nothing
        // because it needs a staggered grid.
        return if (AppConfig.screenWidth < 850) {
            super.createLayoutManager()
        } else {
            StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    override fun onResume() {
        super.onResume()
        ActionLogBuilder.create()
            .withPageCode(generatePageCode())
            .sendResponseWithView(null, generatePageCode())
    }

    /**
     * 滚动到顶部并刷新
     */
    fun scrollToTopAndRefresh() {
        // Only scrolls and shows the spinner; the reload itself depends on the refresh listener
        // reacting.
        recyclerView?.scrollToPosition(0)
        swipeLayout?.isRefreshing = true
    }

    override fun newPresenter(): WeiboHomeFeedPresenter {
        return WeiboHomeFeedPresenter(tabName)
    }

    private fun onGsidChanged(gsid: String?) {
        // A null gsid is ignored, so nothing loads until a value arrives.
        if (gsid != null) {
            Logger.debug(PageType.WEIBO_HOME_FEED, "gsidObserver new value and refresh")
            loadFeed()
        }
    }

    /**
     * 车圈频道：按配置中的 uid 刷新
     */
    private fun refreshWithUid(data: ConfigData?) {
        // The single "uid" parameter is built by the presenter from the config; a new config after
        // the first load only triggers refresh, and these params are not sent again.
        val params = HashMap<String, String>()
        params["uid"] = mPresenter.getUidsFromConfigData(data)
        loadFeed(params)
    }

    /**
     * 加载 feed 数据
     */
    private fun loadFeed(initParams: Map<String, String> = mutableMapOf()) {
        // Params are used only on the first call.
        if (!hasLoaded2) {
            hasLoaded2 = true
            (mPresenter as WeiboHomeFeedPresenter).initData2(initParams.toMutableMap())
        } else {
            mPresenter.refresh()
        }
    }

    /** 响应内容尺寸变化，调整瀑布流布局 */
    private val sizeObserver = Observer<SizeF> { contentSize ->
        val manager = recyclerView?.layoutManager as? StaggeredGridLayoutManager ?: return@Observer
        // Compact content gets 2 columns, medium and expanded get 4.
        dispatchBySizeBucket(contentSize,
            onCompact = { manager.spanCount = 2 },
            onMedium = { manager.spanCount = 4 },
            onExpanded = { manager.spanCount = 4 }
        )
    }

    override fun onStart() {
        super.onStart()
        // Observed from onStart and removed in onStop, so column changes apply only while the
        // fragment is visible.
        ScreenManager.contentSizeLiveData.observe(this, sizeObserver)
    }

    override fun onStop() {
        super.onStop()
        ScreenManager.contentSizeLiveData.removeObserver(sizeObserver)
    }

    // ---- 登录 / 登出 ----

    override fun onLoginSuccess() {
        // Clears every loading indicator, then shows the login dialog only when a non-empty gsid
        // is present.
        loadingView?.visibility = View.GONE
        reloadingView?.visibility = View.GONE
        swipeLayout?.isRefreshing = false
        swipeLayout?.setLoadingMore(false)
        if (!UserManager.getGsidLiveData().value.isNullOrEmpty()) {
            val loginDialog = LoginDialog(true)
            loginDialog.show(childFragmentManager, "LoginDialog")
        }
    }

    override fun onLogout() {
        // Logged-out state hides the list and empty views and leaves only the loading view
        // showing.
        emptyView?.visibility = View.GONE
        swipeLayout?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        reloadingView?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboFeedCardPraiseEvent(event: WeiboFeedPraiseEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboFeedCardRepostEvent(event: WeiboFeedRepostEvent) {
        throw NullPointerException()
    }

    /**
     * 评论数更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboCommentEvent(event: WeiboCommentEvent) {
        // Only CardAdapter data is searched; any other adapter ignores the event.
        val adapter = getAdapter() ?: return
        if (adapter is CardAdapter<*>) {
            val list = adapter.getData() ?: return
            var position = 0
            for (bean in list) {
                val card = bean as BaseCardBean
                // Matching is by mid on WeiboTextCardBean cards; the first match is updated and
                // redrawn, and later duplicates are left alone.
                if (card is WeiboTextCardBean && TextUtils.equals(event.mid, card.mid)) {
                    val wBean = card
                    if (event.repostNum != wBean.repostNum) wBean.repostNum = event.repostNum
                    if (event.commentNum != wBean.commentNum) wBean.commentNum = event.commentNum
                    if (event.praiseNum != wBean.praiseNum) wBean.praiseNum = event.praiseNum
                    if (event.praised != wBean.praised) wBean.praised = event.praised
                    // position counts every item scanned, so it is the adapter index of the
                    // matched card.
                    adapter.notifyItemChanged(position)
                    Logger.debug(PageType.WEIBO_HOME_FEED, "refresh commentNum, mid: " + event.mid)
                    return
                }
                position++
            }
        }
    }

}
