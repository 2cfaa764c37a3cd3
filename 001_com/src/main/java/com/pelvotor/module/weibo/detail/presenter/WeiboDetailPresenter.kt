/*
 * Drives a weibo post detail screen. It loads one post, pages its comments, likes or unlikes the
 * post and its comments, and reposts the post, all through ApiManager. Each public method builds a
 * request, usually stamps it with requestTag through userMode, and hands it to executeWithListener
 * with a lambda that calls a companion dispatch function. That function checks the concrete
 * request type and forwards to a private on*Response handler, which checks HTTP status, parses the
 * JSON with JsonParser, branches on null, errno -100, other nonzero errno or success, logs to
 * StatsReporter and posts a companion show* function to the main thread. The fields mid and maxId
 * are shared across calls: loadDetail must run first so that like, repost and comment requests
 * carry the right mid, and maxId carries the comment paging cursor from one loadComments call to
 * the next.
 */
package com.pelvotor.module.weibo.detail.presenter

import api.request.ApiBase
import api.request.ApiManager
import pm.c_2 as EventDispatcher
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.pelvotor.module.weibo.detail.bean.WeiboCommentDataBean
import com.pelvotor.module.weibo.detail.bean.WeiboDetailDataBean
import com.sina.news.hd.weibo_lib.bean.Statuses
import com.sina.news.hd.weibo_lib.bean.WeiboCancelLikeBean
import com.sina.news.hd.weibo_lib.bean.WeiboCommentBean
import com.sina.news.hd.weibo_lib.bean.WeiboDestroyBean
import com.sina.news.hd.weibo_lib.bean.WeiboDetailBean
import com.sina.news.hd.weibo_lib.bean.WeiboRepostBean
import com.sina.news.hd.weibo_lib.bean.WeiboSetLikeBean
import com.sina.news.hd.weibo_lib.bean.WeiboUpdateBean
import app.comments.CommentListRequest
import detail.DetailRequest
import app.event.WeiboPraiseEvent
import app.event.WeiboRepostEvent
import app.json.JsonParser
import app.weibo.request.CancelLikeRequest
import app.weibo.request.DestroyLikeRequest
import app.weibo.request.SetLikeRequest
import app.weibo.request.UpdateLikeRequest
import app.report.SimaStats as StatsReporter
import app.weibo.timeline.RepostRequest
import app.weibo.timeline.ShowStatusRequest
import app.fragment.ThreadUtils
import detail.view.WeiboDetailView2 as WeiboDetailView

/**
 * State here is plain vars shared between the public methods and the response handlers; handlers
 * never touch the view directly but post each view update through ThreadUtils.runOnMainThread.
 */
class WeiboDetailPresenter : BaseHDPresenter<WeiboDetailView>() {

    /**
     * Set by repost and cleared in dispatchRepostResponse, so further repost calls are dropped
     * while one is pending.
     */
    private var repostInFlight = false
    /**
     * Guards toggleLike from sending another set-like or cancel-like request until
     * onSetLikeResponse or onCancelLikeResponse resets it after its tag check passes; likeComment
     * does not read it.
     */
    private var likeInFlight = false
    // Tags requests so that only responses to this presenter's own calls are handled
    private val requestTag = hashCode()
    /**
     * Post id for this screen; empty until loadDetail or requestShow stores it, and every
     * post-level request reads it at send time rather than taking it as a parameter.
     */
    private var mid: String = ""
    /**
     * Comment paging cursor: empty for the first page, then replaced by max_id_str from each
     * successful comment response.
     */
    private var maxId: String = ""

    /**
     * show picks the endpoint: true sends a ShowStatusRequest through requestShow, false sends a
     * DetailRequest. Either way mid is stored before the request goes out, so later calls and the
     * response logs use it.
     */
    fun loadDetail(mid: String, show: Boolean) {
        if (show) {
            requestShow(mid)
            return
        }
        this.mid = mid
        DetailRequest().also { request ->
            request.mid = mid
            request.userMode = requestTag
            // The listener lambda only forwards to the companion dispatcher, which does the type
            // check before any handler runs.
            ApiManager.getInstance().executeWithListener(request) { api ->
                dispatchDetailResponse(this, api)
            }
        }
    }

    /**
     * like is the current state: true sends CancelLikeRequest, false sends SetLikeRequest, so
     * toggleLike(false) on an unliked post sends SetLikeRequest for mid. While likeInFlight is
     * true the call returns without sending, so repeated taps are ignored until a reply is
     * handled.
     */
    fun toggleLike(like: Boolean) {
        if (likeInFlight) {
            return
        }
        // Set before the branch so both request kinds share one guard.
        likeInFlight = true
        if (like) {
            CancelLikeRequest().also { request ->
                request.mid = mid
                request.userMode = requestTag
                ApiManager.getInstance().executeWithListener(request) { api ->
                    dispatchCancelLikeResponse(this, api)
                }
            }
        } else {
            SetLikeRequest().also { request ->
                request.mid = mid
                request.userMode = requestTag
                ApiManager.getInstance().executeWithListener(request) { api ->
                    dispatchSetLikeResponse(this, api)
                }
            }
        }
    }

    /**
     * Likes or unlikes a single comment by id: true sends UpdateLikeRequest, false sends
     * DestroyLikeRequest, both with object type "comment". Unlike toggleLike there is no in-flight
     * flag here, so each call sends its own request.
     */
    fun likeComment(commentId: String, like: Boolean) {
        if (like) {
            UpdateLikeRequest().also { request ->
                request.objectId = commentId
                request.setObjectType("comment")
                request.userMode = requestTag
                ApiManager.getInstance().executeWithListener(request) { api ->
                    dispatchUpdateResponse(this, api)
                }
            }
        } else {
            DestroyLikeRequest().also { request ->
                request.objectId = commentId
                request.setObjectType("comment")
                request.userMode = requestTag
                ApiManager.getInstance().executeWithListener(request) { api ->
                    dispatchDestroyResponse(this, api)
                }
            }
        }
    }

    /**
     * Only one repost may be pending. The flag is set before the request is handed to ApiManager.
     * dispatchRepostResponse clears it.
     */
    fun repost() {
        if (repostInFlight) {
            return
        }
        repostInFlight = true
        // This request gets no userMode, and onRepostResponse does no tag check.
        RepostRequest().also { request ->
            request.mid = mid
            ApiManager.getInstance().executeWithListener(request) { api ->
                dispatchRepostResponse(this, api)
            }
        }
    }

    /**
     * page only matters when it equals 1, which resets maxId so the request carries an empty
     * cursor; any other value reuses the cursor left by the last successful response. Example:
     * page 1 sends "", the reply stores its max_id_str, say "4900", and page 2 then sends "4900".
     */
    fun loadComments(page: Int) {
        if (page == 1) {
            maxId = ""
        }
        // Uses whatever mid is stored, so loadDetail must have run first; no userMode is set on
        // this request.
        CommentListRequest().also { request ->
            request.setMediaId(mid)
            request.setMaxId(maxId)
            ApiManager.getInstance().executeWithListener(request) { api ->
                dispatchCommentResponse(this, api)
            }
        }
    }

    /**
     * Runs inside the try block of dispatchCommentResponse, so the view's refresh indicator is
     * ended even if parsing throws. params records the cursor that was sent, read back from the
     * request rather than from maxId, which this method replaces on success.
     */
    private fun onCommentResponse(api: CommentListRequest) {
        val params = "mid: $mid, maxId: ${api.getMaxId()}"
        // On HTTP failure the cursor stays unchanged, so requesting the same page again repeats
        // the same cursor.
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showCommentHttpError(this, api, params) }
            logApiError("WeiboCommentApi", "HttpError", mid, api.errorCode.toString(), "")
            return
        }
        val json = api.result as String
        val response = JsonParser.fromJson(json, WeiboCommentBean::class.java)
        if (response == null) {
            ThreadUtils.runOnMainThread { showCommentBeanNull(this, params) }
            logApiError("WeiboCommentApi", "NullBean", mid, api.getMaxId(), "")
            return
        }
        // errno -100 takes the re-login branch, which shows the view's network error state; maxId
        // again stays as it was.
        if (-100 == response.errno) {
            ThreadUtils.runOnMainThread { showCommentReLogin(this) }
            logApiError("WeiboCommentApi", "ReLogin", mid, api.getMaxId(), "")
            return
        }
        val comments = response.comments
        // The cursor advances only here, after every failure branch has already returned.
        maxId = response.max_id_str
        val items = ArrayList<WeiboCommentDataBean>()
        // Each raw comment is wrapped in a WeiboCommentDataBean; an empty comment list still
        // produces a showComments call with no items.
        comments.forEach { items.add(WeiboCommentDataBean(it)) }
        ThreadUtils.runOnMainThread { showComments(this, items, response) }
        logSuccess("WeiboCommentApi", mid, api.getMaxId())
    }

    /**
     * Handles the full-detail reply. Only the first status in data.statuses is shown; a missing
     * data, a missing list or an empty list all lead to showDetailEmpty, and that case is still
     * logged as a success.
     */
    private fun onDetailResponse(api: DetailRequest) {
        if (requestTag != api.userMode) {
            return
        }
        val params = "mid: $mid"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showDetailHttpError(this, api, params) }
            logApiError("WeiboDetailApi", "HttpError", mid, api.errorCode.toString(), "")
            return
        }
        val json = api.result as String
        val response = JsonParser.fromJson(json, WeiboDetailBean::class.java)
        if (response == null) {
            ThreadUtils.runOnMainThread { showDetailBeanNull(this, params) }
            logApiError("WeiboDetailApi", "NullBean", mid, "", "")
        } else if (-100 == response.status) {
            ThreadUtils.runOnMainThread { showDetailReLogin(this) }
            logApiError("WeiboDetailApi", "ReLogin", mid, "", "")
        } else {
            // Null-safe chain: a null data or null statuses both give a null first, same as an
            // empty list.
            val statuses = response.data?.statuses
            val first = statuses?.firstOrNull()
            if (first == null) {
                ThreadUtils.runOnMainThread { showDetailEmpty(this) }
            } else {
                ThreadUtils.runOnMainThread { showDetailSuccess(this, first) }
            }
            logApiSuccess("WeiboDetailApi", mid, "", "")
        }
    }

    /**
     * Handles the reply sent when loadDetail gets show = true. The JSON is parsed straight into
     * one FeedSimpleData with no errno or status check, and a null parse result shows the same
     * empty state as an empty detail reply.
     */
    private fun onShowResponse(api: ShowStatusRequest) {
        if (requestTag != api.userMode) {
            return
        }
        val params = "mid: $mid"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showShowHttpError(this, api, params) }
            logApiError("WeiboShowApi", "HttpError", mid, api.errorCode.toString(), "")
            return
        }
        val json = api.result as String
        val response = JsonParser.fromJson(json, Statuses.FeedSimpleData::class.java)
        if (response == null) {
            ThreadUtils.runOnMainThread { showShowEmpty(this) }
            logApiError("WeiboShowApi", "NullBean", mid, "", "")
        } else {
            ThreadUtils.runOnMainThread { showShowSuccess(this, response) }
            logApiSuccess("WeiboShowApi", mid, "", "")
        }
    }

    /**
     * Handles the repost reply; dispatchRepostResponse clears repostInFlight after this returns,
     * whichever branch ran. Branch order is null bean, then errno -100, then any other nonzero
     * errno, so only errno 0 reaches success.
     */
    private fun onRepostResponse(api: RepostRequest) {
        val params = "mid: $mid"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showRepostHttpError(this, api, params) }
            logApiError("WeiboRepostApi", "HttpError", mid, api.errorCode.toString(), "")
            return
        }
        val json = api.result as String
        val response = JsonParser.fromJson(json, WeiboRepostBean::class.java)
        if (response == null) {
            ThreadUtils.runOnMainThread { showRepostBeanNull(this, params) }
            logApiError("WeiboRepostApi", "NullBean", mid, "", "")
        } else if (-100 == response.errno) {
            ThreadUtils.runOnMainThread { showRepostReLogin(this) }
            logApiError("WeiboRepostApi", "ReLogin", mid, "", "")
        } else if (response.errno != 0) {
            ThreadUtils.runOnMainThread { showRepostError(this, response, params) }
            logApiError("WeiboRepostApi", "Error", mid, response.errno.toString(), response.errmsg)
        } else {
            ThreadUtils.runOnMainThread { showRepostSuccess(this, api) }
            logApiSuccess("WeiboRepostApi", mid, "", "")
        }
    }

    /**
     * Same branch order as onRepostResponse, but written as nested if/else without early returns,
     * so once the tag check passes control always reaches the flag reset at the end.
     */
    private fun onSetLikeResponse(api: SetLikeRequest) {
        if (requestTag != api.userMode) {
            return
        }
        val params = "mid: $mid"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showSetLikeHttpError(this, api, params) }
            logApiError("WeiboSetLikeApi", "HttpError", mid, api.errorCode.toString(), "")
        } else {
            val json = api.result as String
            val response = JsonParser.fromJson(json, WeiboSetLikeBean::class.java)
            if (response == null) {
                ThreadUtils.runOnMainThread { showSetLikeBeanNull(this, params) }
                logApiError("WeiboSetLikeApi", "NullBean", mid, "", "")
            } else if (-100 == response.errno) {
                ThreadUtils.runOnMainThread { showSetLikeReLogin(this) }
                logApiError("WeiboSetLikeApi", "ReLogin", mid, "", "")
            } else if (response.errno != 0) {
                ThreadUtils.runOnMainThread { showSetLikeError(this, response, params) }
                logApiError("WeiboSetLikeApi", "Error", mid, response.errno.toString(), response.errmsg)
            } else {
                ThreadUtils.runOnMainThread { showSetLikeSuccess(this, api) }
                logApiSuccess("WeiboSetLikeApi", mid, "", "")
            }
        }
        // Reached after every parse outcome, including HTTP failure; only the tag-mismatch return
        // above skips it.
        likeInFlight = false
    }

    /**
     * Handles a comment-like reply. Logs and messages identify the target by the request's
     * objectId instead of mid, and every failure is shown through showTitle.
     */
    private fun onUpdateResponse(api: UpdateLikeRequest) {
        if (requestTag != api.userMode) {
            return
        }
        val params = "objectId: ${api.objectId}"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showUpdateHttpError(this, api, params) }
            logApiError("WeiboUpdateApi", "HttpError", api.objectId, api.errorCode.toString(), "")
            return
        }
        val json = api.result as String
        val response = JsonParser.fromJson(json, WeiboUpdateBean::class.java)
        if (response == null) {
            ThreadUtils.runOnMainThread { showUpdateBeanNull(this, params) }
            logApiError("WeiboUpdateApi", "NullBean", api.objectId, "", "")
        } else if (-100 == response.errno) {
            ThreadUtils.runOnMainThread { showUpdateReLogin(this) }
            logApiError("WeiboUpdateApi", "ReLogin", api.objectId, "", "")
        } else if (response.errno != 0) {
            ThreadUtils.runOnMainThread { showUpdateError(this, response, params) }
            logApiError("WeiboUpdateApi", "Error", api.objectId, response.errno.toString(), response.errmsg)
        } else {
            ThreadUtils.runOnMainThread { showUpdateSuccess(this, api) }
            logApiSuccess("WeiboUpdateApi", api.objectId, "", "")
        }
    }

    /**
     * Mirror of onUpdateResponse for removing a comment like; on success updateLikeState gets
     * false instead of true.
     */
    private fun onDestroyResponse(api: DestroyLikeRequest) {
        if (requestTag != api.userMode) {
            return
        }
        val params = "objectId: ${api.objectId}"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showDestroyHttpError(this, api, params) }
            logApiError("WeiboDestroyApi", "HttpError", api.objectId, api.errorCode.toString(), "")
            return
        }
        val json = api.result as String
        val response = JsonParser.fromJson(json, WeiboDestroyBean::class.java)
        if (response == null) {
            ThreadUtils.runOnMainThread { showDestroyBeanNull(this, params) }
            logApiError("WeiboDestroyApi", "NullBean", api.objectId, "", "")
        } else if (-100 == response.errno) {
            ThreadUtils.runOnMainThread { showDestroyReLogin(this) }
            logApiError("WeiboDestroyApi", "ReLogin", api.objectId, "", "")
        } else if (response.errno != 0) {
            ThreadUtils.runOnMainThread { showDestroyError(this, response, params) }
            logApiError("WeiboDestroyApi", "Error", api.objectId, response.errno.toString(), response.errmsg)
        } else {
            ThreadUtils.runOnMainThread { showDestroySuccess(this, api) }
            logApiSuccess("WeiboDestroyApi", api.objectId, "", "")
        }
    }

    /**
     * Mirror of onSetLikeResponse for removing the post like; success posts a praise event with
     * false instead of true.
     */
    private fun onCancelLikeResponse(api: CancelLikeRequest) {
        if (requestTag != api.userMode) {
            return
        }
        val params = "mid: $mid"
        if (!api.isHttpOk) {
            ThreadUtils.runOnMainThread { showCancelLikeHttpError(this, api, params) }
            logApiError("WeiboCancelLikeApi", "HttpError", mid, api.errorCode.toString(), "")
        } else {
            val json = api.result as String
            val response = JsonParser.fromJson(json, WeiboCancelLikeBean::class.java)
            if (response == null) {
                ThreadUtils.runOnMainThread { showCancelLikeBeanNull(this, params) }
                logApiError("WeiboCancelLikeApi", "NullBean", mid, "", "")
            } else if (-100 == response.errno) {
                ThreadUtils.runOnMainThread { showCancelLikeReLogin(this) }
                logApiError("WeiboCancelLikeApi", "ReLogin", mid, "", "")
            } else if (response.errno != 0) {
                ThreadUtils.runOnMainThread { showCancelLikeError(this, response, params) }
                logApiError("WeiboCancelLikeApi", "Error", mid, response.errno.toString(), response.errmsg)
            } else {
                ThreadUtils.runOnMainThread { showCancelLikeSuccess(this, api) }
                logApiSuccess("WeiboCancelLikeApi", mid, "", "")
            }
        }
        // Same release point as in onSetLikeResponse, reached by every branch after the tag check.
        likeInFlight = false
    }

    /**
     * Stores mid before sending, like loadDetail, so later like, repost and comment calls target
     * this post.
     */
    private fun requestShow(mid: String) {
        this.mid = mid
        ShowStatusRequest().also { request ->
            request.setId(mid)
            request.userMode = requestTag
            ApiManager.getInstance().executeWithListener(request) { api ->
                dispatchShowResponse(this, api)
            }
        }
    }

    /**
     * Sends a failure record to logWeiboEvent with this class name as the fixed source; val1 and
     * val2 carry context such as the HTTP error code, errno, cursor or errmsg, and callers pass ""
     * when they have none.
     */
    private fun logApiError(type: String, error: String, id: String, val1: String, val2: String) {
        StatsReporter.getInstance().logWeiboEvent(
            "WeiboDetailPresenter", type, error, id, val1, val2
        )
    }

    /**
     * Success record, sent to logWeiboStat with the fixed label "onApi Success"; every call to
     * this method passes empty val1 and val2.
     */
    private fun logApiSuccess(type: String, id: String, val1: String, val2: String) {
        StatsReporter.getInstance().logWeiboStat(
            "WeiboDetailPresenter", type, "onApi Success", id, val1, val2
        )
    }

    /**
     * Companion functions take the presenter as a parameter and read presenter.view when they run,
     * so view calls are skipped once no view is attached; the event posts in the success functions
     * still happen either way.
     */
    companion object {
        /**
         * The finally block calls showRefreshComplete on every reply, including one of another
         * type or one whose handler threw; unlike the handler's view updates, this call is made
         * directly and not posted through ThreadUtils.
         */
        private fun dispatchCommentResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            try {
                if (response is CommentListRequest) {
                    presenter.onCommentResponse(response)
                }
            } finally {
                presenter.view?.let { view -> view.showRefreshComplete() }
            }
        }

        /**
         * Responses of any other type are ignored; detail and show replies each have their own
         * dispatcher.
         */
        private fun dispatchDetailResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is DetailRequest) {
                presenter.onDetailResponse(response)
            }
        }

        private fun dispatchShowResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is ShowStatusRequest) {
                presenter.onShowResponse(response)
            }
        }

        /**
         * repostInFlight is cleared after the type check whatever the outcome, so any reply
         * arriving on this listener lets repost send again.
         */
        private fun dispatchRepostResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is RepostRequest) {
                presenter.onRepostResponse(response)
            }
            presenter.repostInFlight = false
        }

        /**
         * Unlike dispatchRepostResponse, this leaves the in-flight flag alone; onSetLikeResponse
         * resets it.
         */
        private fun dispatchSetLikeResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is SetLikeRequest) {
                presenter.onSetLikeResponse(response)
            }
        }

        private fun dispatchUpdateResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is UpdateLikeRequest) {
                presenter.onUpdateResponse(response)
            }
        }

        private fun dispatchDestroyResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is DestroyLikeRequest) {
                presenter.onDestroyResponse(response)
            }
        }

        private fun dispatchCancelLikeResponse(presenter: WeiboDetailPresenter, response: ApiBase) {
            if (response is CancelLikeRequest) {
                presenter.onCancelLikeResponse(response)
            }
        }

        /**
         * Comment HTTP errors go to showCommentError with the HTTP code plus the mid and cursor
         * from params.
         */
        private fun showCommentHttpError(
            presenter: WeiboDetailPresenter,
            api: CommentListRequest,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showCommentError("WeiboCommentApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showCommentBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.let {
                it.showCommentError("WeiboCommentBean is null, $params")
            }
        }

        /**
         * The re-login case maps to showNetworkError here, and every other show*ReLogin function
         * does the same.
         */
        private fun showCommentReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        /**
         * hasMore comes from the numeric max_id, not from the max_id_str kept as the cursor:
         * max_id 0 tells the view there are no more pages, and any other value says more may
         * follow.
         */
        private fun showComments(
            presenter: WeiboDetailPresenter,
            items: List<WeiboCommentDataBean>,
            response: WeiboCommentBean,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showComments(items, response.max_id != 0)
            }
        }

        /**
         * Detail failures are reported as toasts with the HTTP code and mid, not through an error
         * state.
         */
        private fun showDetailHttpError(
            presenter: WeiboDetailPresenter,
            api: DetailRequest,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showToast("WeiboDetailApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showDetailBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.showToast("WeiboDetailBean is null, $params")
        }

        private fun showDetailReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        /**
         * An empty detail reply calls showLoading3 on the view, exactly as a null show reply does.
         */
        private fun showDetailEmpty(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showLoading3() }
        }

        /**
         * Wraps the post in a WeiboDetailDataBean; showShowSuccess does the same with the parsed
         * show reply, so both endpoints feed one view method.
         */
        private fun showDetailSuccess(presenter: WeiboDetailPresenter, feed: Statuses.FeedSimpleData) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showDetail(WeiboDetailDataBean(feed))
            }
        }

        private fun showShowHttpError(
            presenter: WeiboDetailPresenter,
            api: ShowStatusRequest,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showToast("WeiboShowApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showShowEmpty(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showLoading3() }
        }

        private fun showShowSuccess(presenter: WeiboDetailPresenter, feed: Statuses.FeedSimpleData) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showDetail(WeiboDetailDataBean(feed))
            }
        }

        /**
         * Repost failures go through repostFailed: the HTTP and null-bean cases pass one message,
         * and the errno case adds errmsg as a second argument.
         */
        private fun showRepostHttpError(
            presenter: WeiboDetailPresenter,
            api: RepostRequest,
            params: String,
        ) {
            presenter.view?.let { view ->
                view.repostFailed("WeiboRepostApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showRepostBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.let { view ->
                view.repostFailed("WeiboRepostBean is null, $params")
            }
        }

        private fun showRepostReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        private fun showRepostError(
            presenter: WeiboDetailPresenter,
            response: WeiboRepostBean,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.repostFailed(
                    "WeiboRepostApi Error, errno = ${response.errno}, errmsg = ${response.errmsg}, $params",
                    response.errmsg,
                )
            }
        }

        /**
         * Hides the loading state if a view is attached, then posts a WeiboRepostEvent for the
         * request's mid through EventDispatcher whether or not it is.
         */
        private fun showRepostSuccess(
            presenter: WeiboDetailPresenter,
            api: RepostRequest,
        ) {
            presenter.view?.let { view -> view.hideLoading() }
            EventDispatcher.getDefault().post(WeiboRepostEvent(api.mid))
        }

        private fun showSetLikeHttpError(
            presenter: WeiboDetailPresenter,
            api: SetLikeRequest,
            params: String,
        ) {
            presenter.view?.let { view ->
                view.praiseFailed("WeiboSetLikeApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showSetLikeBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.let { view -> view.praiseFailed("WeiboSetLikeBean is null, $params") }
        }

        private fun showSetLikeReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        /**
         * Passes the diagnostic text and the server errmsg to praiseFailed as separate arguments.
         */
        private fun showSetLikeError(
            presenter: WeiboDetailPresenter,
            response: WeiboSetLikeBean,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.praiseFailed(
                    "WeiboSetLikeApi Error, errno = ${response.errno}, errmsg = ${response.errmsg}, $params",
                    response.errmsg,
                )
            }
        }

        /**
         * Enables repost on the view and broadcasts WeiboPraiseEvent with true for the request's
         * mid; the event is posted even with no view attached.
         */
        private fun showSetLikeSuccess(
            presenter: WeiboDetailPresenter,
            api: SetLikeRequest,
        ) {
            presenter.view?.let { view -> view.setRepostEnabled(true) }
            EventDispatcher.getDefault().post(WeiboPraiseEvent(api.mid, true))
        }

        /**
         * Comment-like failures, for both the update and destroy requests, are all shown through
         * showTitle with the objectId from params.
         */
        private fun showUpdateHttpError(
            presenter: WeiboDetailPresenter,
            api: UpdateLikeRequest,
            params: String,
        ) {
            presenter.view?.let { view ->
                view.showTitle("WeiboUpdateApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showUpdateBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.let { view -> view.showTitle("WeiboUpdateBean is null, $params") }
        }

        private fun showUpdateReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        private fun showUpdateError(
            presenter: WeiboDetailPresenter,
            response: WeiboUpdateBean,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showTitle(
                    "WeiboUpdateApi Error, errno = ${response.errno}, errmsg = ${response.errmsg}, $params"
                )
            }
        }

        /**
         * Passes true so the view marks the comment with this objectId as liked.
         */
        private fun showUpdateSuccess(
            presenter: WeiboDetailPresenter,
            api: UpdateLikeRequest,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.updateLikeState(api.objectId, true)
            }
        }

        private fun showDestroyHttpError(
            presenter: WeiboDetailPresenter,
            api: DestroyLikeRequest,
            params: String,
        ) {
            presenter.view?.let { view ->
                view.showTitle("WeiboDestroyApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showDestroyBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.let { view -> view.showTitle("WeiboDestroyBean is null, $params") }
        }

        private fun showDestroyReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        private fun showDestroyError(
            presenter: WeiboDetailPresenter,
            response: WeiboDestroyBean,
            params: String,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.showTitle(
                    "WeiboDestroyApi Error, errno = ${response.errno}, errmsg = ${response.errmsg}, $params"
                )
            }
        }

        /**
         * Passes false to updateLikeState for the comment with this objectId.
         */
        private fun showDestroySuccess(
            presenter: WeiboDetailPresenter,
            api: DestroyLikeRequest,
        ) {
            val detailView = presenter.view
            if (detailView != null) {
                detailView.updateLikeState(api.objectId, false)
            }
        }

        private fun showCancelLikeHttpError(
            presenter: WeiboDetailPresenter,
            api: CancelLikeRequest,
            params: String,
        ) {
            presenter.view?.let { view ->
                view.praiseFailed("WeiboCancelLikeApi HttpError, HttpCode: ${api.errorCode}, $params")
            }
        }

        private fun showCancelLikeBeanNull(presenter: WeiboDetailPresenter, params: String) {
            presenter.view?.let { view -> view.praiseFailed("WeiboCancelLikeBean is null, $params") }
        }

        private fun showCancelLikeReLogin(presenter: WeiboDetailPresenter) {
            presenter.view?.let { view -> view.showNetworkError() }
        }

        /**
         * Unlike showSetLikeError, only the combined message reaches praiseFailed, without errmsg
         * as a separate argument.
         */
        private fun showCancelLikeError(
            presenter: WeiboDetailPresenter,
            response: WeiboCancelLikeBean,
            params: String,
        ) {
            presenter.view?.let { view ->
                view.praiseFailed(
                    "WeiboCancelLikeApi Error, errno = ${response.errno}, errmsg = ${response.errmsg}, $params"
                )
            }
        }

        /**
         * Disables repost on the view and broadcasts WeiboPraiseEvent with false; the event is
         * posted whether or not a view is attached.
         */
        private fun showCancelLikeSuccess(
            presenter: WeiboDetailPresenter,
            api: CancelLikeRequest,
        ) {
            presenter.view?.let { view -> view.setRepostEnabled(false) }
            EventDispatcher.getDefault().post(WeiboPraiseEvent(api.mid, false))
        }
    }
}
