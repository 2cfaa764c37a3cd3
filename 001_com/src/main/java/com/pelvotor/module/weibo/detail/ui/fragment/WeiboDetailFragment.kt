/*
 * Shows one weibo post with a paged comment list under it, with a presenter that calls back into
 * this fragment's view methods. initView wires the views and starts in a loading-only state, and
 * initData asks the presenter for the post by mid. showDetail reveals the post, broadcasts its
 * counts, resets paging and requests comment page 1. showComments then appends each page and
 * advances pageNum, which onLoadMore reuses. Repost, post praise and comment likes need login:
 * only a pending comment like is stored and replayed in onUserLoginEvent, and a network error with
 * a stored user id marks the whole page for reload after login.
 */
package com.pelvotor.module.weibo.detail.ui.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.aspsine.swipetoloadlayout.OnLoadMoreListener
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.google.android.material.appbar.AppBarLayout
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import com.pelvotor.module.weibo.R
import com.pelvotor.module.weibo.detail.bean.WeiboCommentDataBean
import com.pelvotor.module.weibo.detail.bean.WeiboDetailDataBean
import com.pelvotor.module.weibo.detail.presenter.WeiboDetailPresenter
import com.pelvotor.module.weibo.widget.WeiboDetailView
import com.news.hd.user_lib.dialog.LoginDialog
import com.sina.news.hd.skin.SkinManager
import app.account2.LiveDataHolder
import app.account2.UserManager
import app.actionlog.ActionLogManager
import app.weibo.adapter2.CommentAdapter
import app.event.EventBusUtils
import detail.view.WeiboDetailView2
import decoration.CommentDividerDecoration
import app.dialog.CommonDialogFragment
import event.WeiboCountEvent
import app.log.PageType
import app.logcore.Logger
import navigation.BackNavigable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils
import app.provider.PageAttrsProvider
import tracking.ParamsBuilder
import app.user.state.UserLoginInfo

@Route(path = "/weibo/weibo_detail.pg")
class WeiboDetailFragment : BaseSizeFragment<WeiboDetailPresenter>(), WeiboDetailView2,
        OnLoadMoreListener {

    private var mAppBarLayout: AppBarLayout? = null
    private var mSwipeLayout: SwipeToLoadLayout? = null
    private var mDetailLoadingView: View? = null
    private var mReloadingView: View? = null
    private var mEmptyView: View? = null

    private var mDetailView: WeiboDetailView? = null

    private var mCommentListView: RecyclerView? = null
    private var mCommentAdapter: CommentAdapter? = null
    private var mCommentReloadingView: View? = null

    /**
     * Set only by showNetworkError when a user id is stored; onUserLoginEvent consumes it by
     * reloading the detail and clearing it.
     */
    private var isNeedReloginToLoadPage = false

    private var mBackButton: View? = null

    // 后台请求微博所回的数据
    private var mWeiboDetailData: WeiboDetailDataBean? = null

    @JvmField
    @Autowired(name = "mid")
    var mid: String = ""

    // 是否需要包含 转发的这条微博的原微博的Id
    @JvmField
    @Autowired(name = "have_retweet_content")
    var haveRetweetContent = false

    /**
     * Next comment page to request, counted from 1. It is reset in showDetail and
     * onCommentReloadClick and advanced only when a page comes back non-empty, so after two
     * non-empty pages it is 3.
     */
    private var pageNum = 1

    /**
     * A comment like made while logged out; an empty id means none is pending, and
     * onUserLoginEvent replays it with commentPraised.
     */
    private var commentIdToPraised: String = ""
    private var commentPraised: Boolean = true

    /**
     * Does nothing unless the host activity implements BackNavigable.
     */
    private fun onBackClick(v: View) {
        val activity = activity
        if (activity is BackNavigable) {
            (activity as BackNavigable).goBack()
        }
    }

    /**
     * Shows the spinner, hides the clicked reload view and repeats the detail request with the
     * same arguments.
     */
    private fun onReloadClick(v: View) {
        mDetailLoadingView?.visibility = View.VISIBLE
        v.visibility = View.GONE

        mPresenter?.loadDetail(mid, haveRetweetContent)
    }

    /**
     * Restarts comment loading from page 1 after a failed first page.
     */
    private fun onCommentReloadClick(v: View) {
        v.visibility = View.GONE
        pageNum = 1
        mPresenter?.loadComments(pageNum)
    }

    /**
     * Class simple name, used as the prefix of every log line.
     */
    val tagId: String
        get() = this.javaClass.simpleName

    override fun getLayoutId(): Int = R.layout.fragment_weibo_detail

    override fun isRegisterEvent(): Boolean = true

    override fun initView(rootView: View) {
        super.initView(rootView)

        mBackButton = rootView.findViewById(R.id.back_button)
        mBackButton?.setOnClickListener(::onBackClick)

        mAppBarLayout = rootView.findViewById(R.id.abl_weibo_detail)
        mSwipeLayout = rootView.findViewById(R.id.stl_weibo_detail_comment)
        mSwipeLayout?.setOnLoadMoreListener(this)
        mDetailLoadingView = rootView.findViewById(R.id.weibo_detail_loading)
        mReloadingView = rootView.findViewById(R.id.weibo_detail_reloading)
        mReloadingView?.setOnClickListener(::onReloadClick)
        mDetailView = rootView.findViewById(R.id.v_weibo_detail)
        mDetailView?.apply {
            // Logged-in users confirm in a dialog, and confirming calls presenter.repost before
            // dismissing; logged-out users only see the login dialog, and the repost is not
            // remembered for after login.
            onRepostClick = { v ->
                if (UserManager.isLogin()) {
                    CommonDialogFragment.DialogBuilder("RepostDialog")
                            .setMessage(getString(R.string.repost_hint))
                            .setPositiveButton(getString(R.string.ok)) { dialog ->
                                mPresenter.repost()
                                dialog.dismiss()
                            }
                            .setNegativeButton(getString(R.string.cancel)) { dialog ->
                                dialog.dismiss()
                            }
                            .show(childFragmentManager)
                } else {
                    LoginDialog().show(childFragmentManager, "LoginDialog")
                }
            }
            // praised is passed to the presenter as given; unlike comment likes, a logged-out tap
            // is not stored for replay.
            onPraiseClick = { v, praised ->
                // Only logged user can praise
                if (UserManager.isLogin()) {
                    mPresenter.toggleLike(praised)
                } else {
                    LoginDialog().show(childFragmentManager, "LoginDialog")
                }
            }
        }

        mEmptyView = rootView.findViewById(R.id.weibo_detail_empty)

        mCommentListView = rootView.findViewById(R.id.news_recycle_view)
        mCommentListView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // The adapter is built with the orientation held by the base fragment.
            mCommentAdapter = CommentAdapter(this.mCurrentOrientation)
            it.adapter = mCommentAdapter
            val decoration = CommentDividerDecoration(it.context)
            // Prefer the skin's divider, fall back to the bundled one
            var drawable: Drawable? = SkinManager.getInstance().getSkinResources()
                    ?.getDrawable(R.drawable.divider_weibo_detail_comment)
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(it.context,
                        R.drawable.divider_weibo_detail_comment)
            }
            drawable?.let { d -> decoration.setDrawable(d) }
            it.addItemDecoration(decoration)
            // A zero change duration makes notifyItemChanged redraw a liked row at once instead of
            // cross-fading it.
            it.itemAnimator?.changeDuration = 0L
        }

        mCommentReloadingView = rootView.findViewById(R.id.weibo_detail_comment_reloading)
        mCommentReloadingView?.setOnClickListener(::onCommentReloadClick)

        // Starting state: only the loading view shows; the app bar and swipe layout stay hidden
        // until showDetail.
        mAppBarLayout?.visibility = View.GONE
        mSwipeLayout?.visibility = View.GONE
        mDetailLoadingView?.visibility = View.VISIBLE
        mReloadingView?.visibility = View.GONE
        mEmptyView?.visibility = View.GONE

        PageAttrsProvider.bind(rootView, this)
        // Tracking uses the fixed page code, and the params lambda is called by the tracker rather
        // than built here.
        ActionLogManager.getInstance().trackWithoutListener(mCommentListView, generatePageCode()) { buildPageParams() }
    }

    /**
     * Two independent steps: a flagged page goes back to the loading state and reloads, and a
     * pending comment like is sent only if the user is now logged in, then cleared so it runs
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLoginEvent(messageEvent: UserLoginInfo) {
        if (isNeedReloginToLoadPage) {
            mAppBarLayout?.visibility = View.GONE
            mSwipeLayout?.visibility = View.GONE
            mDetailLoadingView?.visibility = View.VISIBLE
            mReloadingView?.visibility = View.GONE
            mEmptyView?.visibility = View.GONE

            mPresenter?.loadDetail(mid, haveRetweetContent)
            isNeedReloginToLoadPage = false
        }
        if (commentIdToPraised.isNotEmpty() && UserManager.isLogin()) {
            mPresenter?.likeComment(commentIdToPraised, commentPraised)
            commentIdToPraised = ""
        }
    }

    override fun initData(intent: Intent) {
        // Publishes the current mid to the shared LiveData before the detail request starts.
        LiveDataHolder.secondaryStringLiveData.value = mid

        mPresenter?.loadDetail(mid, haveRetweetContent)

        mCommentAdapter?.setSourceName(mid)
        // Logged in: the like is sent only when the id reported by the adapter equals this page's
        // mid. Logged out: the comment id and wanted state are stored and the login dialog is
        // shown, so onUserLoginEvent can send them later.
        mCommentAdapter?.setListener { id, commentId, isLiked ->
            if (UserManager.isLogin()) {
                if (mid == id) {
                    mPresenter.likeComment(commentId, isLiked)
                }
            } else {
                commentIdToPraised = commentId
                commentPraised = isLiked

                LoginDialog().show(childFragmentManager, "LoginDialog")
            }
        }
    }

    /**
     * Only writes a debug log; no view state changes.
     */
    override fun setRepostEnabled(enabled: Boolean) {
        Logger.debug(PageType.WEIBO_DETAIL,
                tagId + " Praise Success, mid: " + mid)
    }

    override fun repostFailed(message: String, hintMsg: String?) {
        // A non-empty server hint is shown as is; otherwise a fixed failure string is used.
        if (hintMsg.isNullOrEmpty()) {
            ToastUtils.show(R.string.repost_failed_hint)
        } else {
            ToastUtils.showText(hintMsg)
        }
        Logger.warn(PageType.WEIBO_DETAIL,
                tagId + " Repost Failed: " + message)
    }

    override fun praiseFailed(message: String, hintMsg: String?) {
        if (hintMsg.isNullOrEmpty()) {
            ToastUtils.show(R.string.praise_failed_hint)
        } else {
            ToastUtils.showText(hintMsg)
        }
        Logger.warn(PageType.WEIBO_DETAIL,
                tagId + " Praise Failed: " + message)
    }

    /**
     * Always shows the praise-failed string; message goes only to the log.
     */
    override fun showTitle(message: String) {
        ToastUtils.show(R.string.praise_failed_hint)
        Logger.warn(PageType.WEIBO_DETAIL,
                tagId + " Praise Comment Failed: " + message)
    }

    /**
     * Hides every status view and stops the load-more spinner, leaving the app bar and swipe
     * layout as they were. With no stored user id nothing else happens, so no status view is
     * shown.
     */
    override fun showNetworkError() {
        mDetailLoadingView?.visibility = View.GONE
        mReloadingView?.visibility = View.GONE
        mCommentReloadingView?.visibility = View.GONE
        mEmptyView?.visibility = View.GONE
        mSwipeLayout?.setLoadingMore(false)

        // With a stored user id, ask to log in again and reload the page afterwards
        if (!UserManager.getInstance().getUserId().isNullOrEmpty()) {
            // LoginDialog(true) is shown, and the flag makes the next login event reload the
            // detail.
            LoginDialog(true).show(childFragmentManager, "LoginDialog")
            isNeedReloginToLoadPage = true
            Logger.debug(PageType.WEIBO_DETAIL,
                    tagId + " ReLogin, mid: " + mid)
        }
    }

    /**
     * Empty result: hides content and loading and shows only the empty view.
     */
    override fun showLoading3() {
        mAppBarLayout?.visibility = View.GONE
        mSwipeLayout?.visibility = View.GONE
        mDetailLoadingView?.visibility = View.GONE
        mReloadingView?.visibility = View.GONE
        mEmptyView?.visibility = View.VISIBLE
        Logger.warn(PageType.WEIBO_DETAIL,
                tagId + " Request detail empty")
    }

    /**
     * Shows the repost success toast and logs it.
     */
    override fun hideLoading() {
        ToastUtils.show(R.string.repost_success_hint)
        Logger.debug(PageType.WEIBO_DETAIL,
                tagId + " Repost Success, mid: " + mid)
    }

    /**
     * Failure state: only the reload view shows, and message reaches the log but not the toast.
     */
    override fun showToast(message: String) {
        mAppBarLayout?.visibility = View.GONE
        mSwipeLayout?.visibility = View.GONE
        mDetailLoadingView?.visibility = View.GONE
        mReloadingView?.visibility = View.VISIBLE
        mEmptyView?.visibility = View.GONE
        ToastUtils.show(R.string.network_error)
        Logger.warn(PageType.WEIBO_DETAIL,
                tagId + " Request Failed: " + message)
    }

    /**
     * Keeps the bean, shows and binds the header, then broadcasts its repost, comment and praise
     * counts and praised flag as a WeiboCountEvent.
     */
    override fun showDetail(data: WeiboDetailDataBean) {
        mWeiboDetailData = data
        mAppBarLayout?.visibility = View.VISIBLE
        mDetailLoadingView?.visibility = View.GONE
        mReloadingView?.visibility = View.GONE
        mEmptyView?.visibility = View.GONE

        mDetailView?.bindData(data)
        // 分发基础事件
        EventBusUtils.post(WeiboCountEvent(data.mid, data.repostNum, data.commentNum, data.praiseNum,
                                      data.praised))

        mSwipeLayout?.visibility = View.VISIBLE
        // The list stays hidden until the first comment page arrives in showComments.
        mCommentListView?.visibility = View.GONE
        mCommentReloadingView?.visibility = View.GONE

        // Load comments
        pageNum = 1
        mPresenter?.loadComments(pageNum)

        Logger.debug(PageType.WEIBO_DETAIL,
                tagId + " Request Success, mid: " + mid)
    }

    /**
     * Changes only the first comment whose id matches and whose praised flag differs, so a
     * repeated callback with the same state leaves the count alone. Unliking a row with praised
     * true and praiseNum 0 gives -1, clamped to 0.
     */
    override fun updateLikeState(id: String, liked: Boolean) {
        val dataList = mCommentAdapter?.getComments()
        dataList?.let {
            for (index in dataList.indices) {
                val data = dataList[index]
                if (TextUtils.equals(data.commentId, id) && data.praised != liked) {
                    data.praised = liked
                    if (liked) {
                        data.praiseNum = data.praiseNum + 1
                    } else {
                        data.praiseNum = data.praiseNum - 1
                        if (data.praiseNum < 0) {
                            data.praiseNum = 0
                        }
                    }
                    mCommentAdapter?.notifyItemChanged(index)
                    // The early return means the success log below runs only when no row changed.
                    return
                }
            }
        }
        Logger.debug(PageType.WEIBO_DETAIL,
                tagId + " Praise Comment Success, mid: " + mid + ", commentId: " + id)
    }

    /**
     * Pages are appended, not replaced. If page 1 returns 20 items with hasMore true, pageNum
     * becomes 2 and load-more stays on; an empty page leaves pageNum unchanged.
     */
    override fun showComments(comments: List<WeiboCommentDataBean>, hasMore: Boolean) {
        mCommentListView?.visibility = View.VISIBLE
        mCommentReloadingView?.visibility = View.GONE
        mSwipeLayout?.setLoadingMore(false)
        mCommentListView?.adapter?.let {
            (it as CommentAdapter).addComments(comments)
            if (comments.size != 0) {
                pageNum++
            }
        }
        mSwipeLayout?.setLoadMoreEnabled(hasMore)
        Logger.debug(PageType.WEIBO_DETAIL,
                tagId + " Request Comment Success, mid: " + mid + ", size: " + comments.size)
    }

    override fun showCommentError(message: String) {
        mSwipeLayout?.setLoadingMore(false)
        // Only a failed first page swaps the list for the comment reload view and turns load-more
        // off; a later page keeps the list, and since pageNum was not advanced the next swipe
        // retries the same page.
        if (pageNum == 1) {
            mCommentListView?.visibility = View.GONE
            mCommentReloadingView?.visibility = View.VISIBLE
            mSwipeLayout?.setLoadMoreEnabled(false)
        }
        ToastUtils.show(R.string.network_error)
        Logger.warn(PageType.WEIBO_DETAIL,
                tagId + " Request Comment Failed: " + message)
    }

    override fun onLoadMore() {
        // pageNum already points at the next unfetched page, so no increment is done here.
        if (mSwipeLayout?.isLoadMoreEnabled() == true) {
            // page_num is from 1
            mPresenter?.loadComments(pageNum)
        }
    }

    /**
     * Stops both the load-more and refresh indicators.
     */
    override fun showRefreshComplete() {
        mSwipeLayout?.setLoadingMore(false)
        mSwipeLayout?.setRefreshing(false)
    }

    private fun buildPageParams(): Map<String, String> {
        return ParamsBuilder.builder()
                .put("pagecode", generatePageCode())
                .build()
    }

    /**
     * Fixed page code, sent as pagecode in the tracking params and used when tracking the comment
     * list.
     */
    override fun generatePageCode(): String {
        return "PC670"
    }

    override fun newPresenter(): WeiboDetailPresenter = WeiboDetailPresenter()


    /**
     * The fragment itself is the presenter's view.
     */
    override fun newView(): WeiboDetailFragment {
        return this
    }

    companion object
}
