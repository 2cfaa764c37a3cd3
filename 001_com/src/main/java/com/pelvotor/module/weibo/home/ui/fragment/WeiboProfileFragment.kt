/*
 * Shows one Weibo user's profile header above that user's feed of cards, loading the user first
 * and starting the feed only once the user is shown. The presenter answers the user request
 * through showUser or showError3. It answers the first feed page through setCards, showEmpty3 or
 * showMessage, and later pages through addCards, clearCards or showTitle. The fields page, hasMore
 * and feedLoaded carry paging state between those callbacks, and onOffsetChanged combines hasMore
 * with the app bar offset to allow refresh or load-more. Each callback switches the loading,
 * reloading, empty and list views so that one state shows at a time.
 */
package com.pelvotor.module.weibo.home.ui.fragment

import app.account2.UserManager
import app.actionlog.ActionLogBuilder
import app.actionlog.ActionLogManager
import app.actionlog.withPageCode
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.weibo.feed.WeiboCardFactory
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.common.lib.cardpool.bean.BaseCardBean
import com.common.lib.cardpool.bean.DefaultFooterCardBean
import com.common.lib.view.HDFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.pelvotor.lib.base.base.fragment.BaseHDFragment
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.module.weibo.R
import com.pelvotor.module.weibo.home.presenter.WeiboProfilePresenter
import com.pelvotor.module.weibo.home.ui.activity.WeiboProfileActivity
import com.news.hd.user_lib.dialog.LoginDialog
import com.sina.news.hd.weibo_lib.widget.WeiboUserAvatar
import app.user.UserView
import recycler.binding.GridSpacingItemDecoration
import app.weibo.home.RecyclerDecorationController
import event.WeiboFeedPraiseEvent
import event.WeiboFeedRepostEvent
import app.logcore.Logger
import app.log.PageType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.provider.PageAttrsProvider
import tracking.ParamsBuilder
import toast.ToastUtils
import tracker.WeiboProfileTracker
import app.user.state.UserLogoutEvent

class WeiboProfileFragment : BaseHDFragment<WeiboProfilePresenter>(),
    OnRefreshListener, OnLoadMoreListener, UserView {

    companion object

    private var backButton: HDFrameLayout? = null
    private var headerTitleLayout: LinearLayout? = null
    private var appBarLayout: AppBarLayout? = null
    private var headerLayout: LinearLayout? = null
    private var contentLayout: View? = null
    private var loadingView: View? = null
    private var reloadingView: View? = null
    private lateinit var wuaUser: WeiboUserAvatar
    private lateinit var wuaUserTitle: WeiboUserAvatar
    private var nameText: TextView? = null
    private var fansText: TextView? = null
    private var followText: TextView? = null
    private var verifiedText: TextView? = null
    private var nameTitleText: TextView? = null
    private var emptyView: View? = null
    private var swipeLayout: SwipeToLoadLayout? = null
    private var recyclerView: RecyclerView? = null
    private var feedLoadingView: View? = null
    private var feedReloadingView: View? = null

    // data
    @Autowired(name = "uid")
    @JvmField
    var uid: String? = ""
    /**
     * Filled from the "nickname" argument; loadUserInfo sends it with uid to pick the user to
     * request.
     */
    @Autowired(name = "nickname")
    @JvmField
    var nickname: String? = ""
    /**
     * Number of the last feed page loaded. setCards resets it to 1, addCards adds one, and
     * onLoadMore asks for page + 1; for example, after two addCards calls page is 3 and the next
     * request asks for 4.
     */
    private var page = 1
    /**
     * Becomes true once the first feed request ends with cards or with an empty result. While it
     * is false, a feed error in showMessage replaces the feed spinner with the reload view.
     */
    private var feedLoaded = false
    /**
     * Whether another page may be requested. setCards sets it true, showEmpty3 and clearCards set
     * it false, and onOffsetChanged enables load-more only while it is true.
     */
    private var hasMore = false

    /**
     * Created lazily when initView first reads it. It is null if the fragment has no context at
     * that moment, and then setData and appendData calls are skipped.
     */
    private val adapter: RecyclerDecorationController? by lazy {
        context?.let { RecyclerDecorationController(it, WeiboCardFactory()) }
    }

    override fun generatePageCode(): String {
        return "PC671"
    }

    fun getTagId(): String {
        return WeiboProfileFragment::class.java.simpleName
    }

    /**
     * Picks the layout by mCurrentOrientation; initView looks up the same view ids in whichever
     * layout is inflated.
     */
    override fun getLayoutId(): Int {
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            return R.layout.layout_feed_weibo_profile_landscape
        }
        return R.layout.layout_feed_weibo_profile_portrait
    }

    override fun newView(): WeiboProfileFragment {
        return this
    }

    override fun newPresenter(): WeiboProfilePresenter? {
        return WeiboProfilePresenter()
    }

    /**
     * The intent is not read, because uid and nickname arrive through the injected arguments.
     */
    override fun initData(intent: Intent?) {
        loadUserInfo()
    }

    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * Logs action "O22" under this page code, then finishes the host activity when it is a
     * WeiboProfileActivity and otherwise pops the fragment back stack.
     */
    private fun onBackClick(view: View) {
        val builder = ActionLogBuilder.create()
        builder.withPageCode(generatePageCode()).sendActionWithView(null, "O22")
        if (activity is WeiboProfileActivity) {
            activity?.finish()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * i is the app bar offset: 0 when fully expanded and -height when fully collapsed. With height
     * 300, i = 0 allows refresh only, i = -300 allows load-more (if hasMore) and shows the title
     * bar, and i = -150 allows neither.
     */
    private fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        val height = layout.height
        swipeLayout?.setRefreshEnabled(i == 0)
        swipeLayout?.setLoadMoreEnabled(hasMore && i == -height)
        headerTitleLayout?.visibility = if (Math.abs(i) == height) View.VISIBLE else View.GONE
    }

    /**
     * Retries the user request after showError3 showed this reload view.
     */
    private fun onReloadClick(view: View) {
        loadingView?.visibility = View.VISIBLE
        view.visibility = View.GONE
        loadUserInfo()
    }

    private fun onFeedReloadClick(view: View) {
        feedLoadingView?.visibility = View.VISIBLE
        view.visibility = View.GONE
        loadFeed()
    }

    /**
     * Hides the empty view and the list, shows the feed spinner and asks for the first page for
     * uid, sending an empty string when uid is null.
     */
    private fun loadFeed() {
        contentLayout?.visibility = View.VISIBLE
        emptyView?.visibility = View.GONE
        swipeLayout?.visibility = View.GONE
        feedLoadingView?.visibility = View.VISIBLE
        feedReloadingView?.visibility = View.GONE
        val map = HashMap<String, String>()
        map["uid"] = uid ?: ""
        mPresenter?.refresh2(map)
    }

    /**
     * Get UserInfo by uid or nickname Parameter
     */
    private fun loadUserInfo() {
        // Shows the signed-in user without a request when neither uid nor nickname was given, or
        // when uid equals the signed-in user's idstr. If nobody is signed in, both spinners are
        // hidden and the header stays hidden.
        if ((uid.isNullOrEmpty() && nickname.isNullOrEmpty()) || TextUtils.equals(uid,
                UserManager.getUser()?.idstr)) {
            val user = UserManager.getUser()
            if (user != null) {
                showUser(user)
            } else {
                loadingView?.visibility = View.GONE
                reloadingView?.visibility = View.GONE
            }
        } else {
            // Otherwise the presenter fetches the user by uid or nickname, with nulls sent as
            // empty strings.
            mPresenter?.loadUserInfo(uid ?: "", nickname ?: "")
        }
    }

    /**
     * format interger to String
     */
    private fun formatCount(i: Int): String {
        // Counts below 100000 are shown as plain digits. Larger counts are shown in units of ten
        // thousand with one truncated decimal, and a zero decimal is dropped. For example, 123456
        // gives 123 thousands, so "12.3" plus the ten_thousand_note string, and 1200000 gives
        // "120" plus the note.
        var str: String = i.toString()
        if (100000 <= i) {
            val thousands = i / 1000
            val wholePart = (thousands / 10).toString()
            val decimal = thousands % 10
            str = (if (decimal != 0) "$wholePart.$decimal" else wholePart) +
                resources.getString(R.string.ten_thousand_note)
        }
        return str
    }

    override fun showUser(user: User) {
        headerLayout?.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        reloadingView?.visibility = View.GONE
        // Replaces uid with the loaded user's id, so feed requests use an id even when only a
        // nickname was passed.
        uid = user.id.toString()
        wuaUser.user = user
        wuaUserTitle.user = user
        nameText?.text = user.name
        nameTitleText?.text = user.name
        val str =
            resources.getString(R.string.weibo_fans) + " " + formatCount(user.followers_count)
        val str2 =
            resources.getString(R.string.weibo_follow) + " " + formatCount(user.friends_count)
        fansText?.text = str
        followText?.text = str2
        // The verified line is shown only when verified_source is non-empty.
        if (!TextUtils.isEmpty(user.verified_source)) {
            verifiedText?.visibility = View.VISIBLE
            verifiedText?.text = user.verified_source
        } else {
            verifiedText?.visibility = View.GONE
        }
        Logger.debug(PageType.WEIBO_PROFILE, "${getTagId()} Request User Data Success, uid: $uid")
        // Runs after uid is set, so the feed request carries this user's id.
        loadFeed()
    }

    /**
     * Hides the header and shows the reload view; tapping that view calls onReloadClick, which
     * repeats loadUserInfo.
     */
    override fun showError3(message: String) {
        headerLayout?.visibility = View.GONE
        loadingView?.visibility = View.GONE
        reloadingView?.visibility = View.VISIBLE
        Logger.warn(PageType.WEIBO_PROFILE, "${getTagId()} Request User Data Failed: $message")
    }

    /**
     * Clears every spinner and reload view and ends any load-more, then opens a LoginDialog over
     * the page.
     */
    override fun onUserLoaded() {
        loadingView?.visibility = View.GONE
        reloadingView?.visibility = View.GONE
        feedLoadingView?.visibility = View.GONE
        feedReloadingView?.visibility = View.GONE
        swipeLayout?.setLoadingMore(false)
        LoginDialog(true).show(childFragmentManager, "LoginDialog")
        Logger.debug(PageType.WEIBO_PROFILE, "${getTagId()} ReLogin")
    }

    /**
     * Finds the views and attaches the listeners, then shows only the user spinner. Refresh and
     * load-more start disabled until onOffsetChanged enables them.
     */
    override fun initView(parent: View) {
        backButton = parent.findViewById(R.id.fl_back_button)
        backButton?.setOnClickListener { onBackClick(it) }
        headerTitleLayout = parent.findViewById(R.id.ll_weibo_profile_header_title)
        appBarLayout = parent.findViewById(R.id.abl_header)
        appBarLayout?.setExpanded(true)
        appBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> onOffsetChanged(layout, i) })
        headerLayout = parent.findViewById(R.id.ll_weibo_profile_header)
        contentLayout = parent.findViewById(R.id.content_layout)
        loadingView = parent.findViewById(R.id.weibo_profile_loading)
        reloadingView = parent.findViewById(R.id.weibo_profile_reloading)
        reloadingView?.setOnClickListener { onReloadClick(it) }
        wuaUser = parent.findViewById(R.id.wua_user)
        wuaUserTitle = parent.findViewById(R.id.wua_user_title)
        nameText = parent.findViewById(R.id.tv_media_name)
        fansText = parent.findViewById(R.id.tv_media_fans_num)
        followText = parent.findViewById(R.id.tv_media_follow_num)
        verifiedText = parent.findViewById(R.id.tv_media_verified_message)
        nameTitleText = parent.findViewById(R.id.tv_media_name_title)
        emptyView = parent.findViewById(R.id.base_feed_empty)
        // The swipe layout, list and feed state views are looked up inside contentLayout, so they
        // stay null if contentLayout is missing.
        swipeLayout = contentLayout?.findViewById(R.id.news_feed_layout)
        swipeLayout?.setOnRefreshListener(this)
        swipeLayout?.setOnLoadMoreListener(this)
        swipeLayout?.setRefreshEnabled(false)
        swipeLayout?.setLoadMoreEnabled(false)
        recyclerView = contentLayout?.findViewById(R.id.news_recycle_view)
        recyclerView?.let {
            it.addItemDecoration(
                GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_8)))
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            // A zero change duration makes item updates appear at once, without the change
            // animation.
            it.itemAnimator?.changeDuration = 0
        }
        feedLoadingView = contentLayout?.findViewById(R.id.base_feed_loading)
        feedReloadingView = contentLayout?.findViewById(R.id.base_feed_reloading)
        feedReloadingView?.setOnClickListener { onFeedReloadClick(it) }
        headerLayout?.visibility = View.GONE
        contentLayout?.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        reloadingView?.visibility = View.GONE
        PageAttrsProvider.bind(parent, this)
        // Registers the list for action logging under this page code, with its page params
        // supplied by buildPageParams.
        ActionLogManager.getInstance().trackWithoutListener(recyclerView, generatePageCode()) {
            buildPageParams()
        }
    }

    private fun buildPageParams(): Map<String, String> {
        return ParamsBuilder.create().put("pagecode", generatePageCode()).build()
    }

    override fun onRefresh() {
        // Acts only while refresh is enabled, which onOffsetChanged allows only with the app bar
        // fully expanded. It requests the first page again for uid.
        if (swipeLayout != null && swipeLayout!!.isRefreshEnabled()) {
            val map = HashMap<String, String>()
            map["uid"] = uid ?: ""
            mPresenter?.refresh2(map)
        }
    }

    override fun onLoadMore() {
        // Acts only while load-more is enabled. It sends just the next page number without uid,
        // and the answer comes through addCards, clearCards or showTitle.
        if (swipeLayout != null && swipeLayout!!.isLoadMoreEnabled()) {
            val map = HashMap<String, String>()
            map["page"] = (page + 1).toString()
            mPresenter?.loadMore2(map)
        }
    }

    /**
     * Feed error for the first page or a refresh. It stops the refresh spinner, and the feed
     * reload view replaces the spinner only if no first page has loaded yet.
     */
    override fun showMessage(message: String) {
        swipeLayout?.setRefreshing(false)
        if (!feedLoaded) {
            feedLoadingView?.visibility = View.GONE
            feedReloadingView?.visibility = View.VISIBLE
        }
        ToastUtils.show(R.string.network_error)
        Logger.warn(PageType.WEIBO_PROFILE, "${getTagId()} Request Feed Failed: $message")
    }

    /**
     * Load-more error: ends the load-more spinner and keeps the loaded cards.
     */
    override fun showTitle(message: String) {
        swipeLayout?.setLoadingMore(false)
        ToastUtils.show(R.string.network_error)
        Logger.warn(PageType.WEIBO_PROFILE, getTagId() + " Load More Failed: " + message)
    }

    /**
     * First page or refresh succeeded. It replaces all cards, resets page to 1 and allows
     * load-more again.
     */
    override fun setCards(data: List<BaseCardBean?>) {
        emptyView?.visibility = View.GONE
        swipeLayout?.visibility = View.VISIBLE
        feedLoadingView?.visibility = View.GONE
        feedReloadingView?.visibility = View.GONE
        swipeLayout?.setRefreshing(false)
        hasMore = true
        page = 1
        adapter?.setData(data)
        feedLoaded = true
        Logger.debug(PageType.WEIBO_PROFILE,
            "${getTagId()} Request Feed Success, uid: $uid, Size: ${data.size}")
    }

    override fun addCards(data: List<BaseCardBean?>) {
        swipeLayout?.setLoadingMore(false)
        // Counts the page before the cards are appended, so the next onLoadMore asks for the page
        // after this one.
        page++
        adapter?.appendData(data)
        Logger.debug(PageType.WEIBO_PROFILE,
            "${getTagId()} Load More Success, uid: $uid, Size: ${data.size}")
    }

    /**
     * First page came back empty. It shows the empty view, hides the list, and turns off load-more
     * through hasMore.
     */
    override fun showEmpty3() {
        emptyView?.visibility = View.VISIBLE
        swipeLayout?.visibility = View.GONE
        feedLoadingView?.visibility = View.GONE
        feedReloadingView?.visibility = View.GONE
        swipeLayout?.setRefreshing(false)
        hasMore = false
        feedLoaded = true
        Logger.debug(PageType.WEIBO_PROFILE, "${getTagId()} Request Feed Success, uid: $uid, Size Empty")
    }

    /**
     * The next page came back empty. It stops further load-more and appends one
     * DefaultFooterCardBean to mark the end of the list.
     */
    override fun clearCards() {
        swipeLayout?.setLoadingMore(false)
        hasMore = false
        Logger.debug(PageType.WEIBO_PROFILE,
            "${getTagId()} Load More Success, uid: $uid, Size Empty")
        val dataset = ArrayList<BaseCardBean>()
        dataset.add(DefaultFooterCardBean())
        adapter?.appendData(dataset)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Attaches the tracker with the current nickname and uid; onDestroy detaches it.
        WeiboProfileTracker.attach(nickname, uid)
    }

    override fun onDestroy() {
        super.onDestroy()
        WeiboProfileTracker.detach()
    }

    /**
     * On logout, pops the top entry of the parent fragment's child back stack, but only when it
     * holds more than one entry. Any exception is logged instead of thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLogoutEvent(event: UserLogoutEvent) {
        try {
            parentFragment?.childFragmentManager?.let {
                if (it.backStackEntryCount > 1) {
                    it.popBackStackImmediate()
                }
            }
        } catch (e: Throwable) {
            Logger.errorThrowable(PageType.WEIBO_PROFILE, e, "received user_logout_event, close failed")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboFeedCardPraiseEvent(event: WeiboFeedPraiseEvent) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeiboFeedCardRepostEvent(event: WeiboFeedRepostEvent) {
        throw NullPointerException()
    }
}
