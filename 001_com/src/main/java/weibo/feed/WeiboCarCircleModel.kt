/*
 * Loads one user's Weibo feed page by page through WeiboProfileApi and turns each status into a
 * feed card for the BaseOptions callback. reload starts at page 1 and loadMore advances the page.
 * Both send the response to onWeiboProfileApi, which checks it, updates the shared cachedCards
 * list and posts the matching callback to the UI thread. The raw statuses of the first page are
 * also saved to preferences, so a failed first page can fall back to cards rebuilt from that copy.
 */
package weibo.feed

import weiboapi.WeiboProfileApi
import api.request.ApiBase
import api.request.ApiManager
import app.device.JsonUtils
import app.fragment.PreferenceUtils
import app.json.JsonParser
import app.store.AppConfig
import app.store.PrefKey
import app.widget.BaseOptions
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.module.weibo.card.bean.WeiboImagesTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboSingleImageTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboVideoCardBean
import com.sina.news.hd.weibo_lib.bean.Statuses
import com.sina.news.hd.weibo_lib.bean.WeiboFeedSimpleBean
import app.fragment.ThreadUtils
import app.gson.typetoken.TypeToken

class WeiboCarCircleModel : BaseOptions(false) {

    /**
     * Account whose feed is requested. reload sets it and loadMore reuses it.
     */
    private var uid = ""
    /**
     * Page of the newest request. A value of 1 means a refresh, and the load-more failure paths
     * step it back by one.
     */
    private var page = 1
    /**
     * All cards shown so far, in page order. refresh serves this list directly when it holds
     * anything.
     */
    private val cachedCards = ArrayList<BaseCardBean>()

    /**
     * When cards exist, this hands over the live cachedCards list itself and makes no request.
     * Otherwise it runs reload.
     */
    override fun refresh(params: Map<String, String>) {
        if (cachedCards.isNotEmpty()) {
            callback?.onRefreshSuccess(cachedCards)
            return
        }
        reload(params)
    }

    override fun loadMore(params: Map<String, String>) {
        // The page is raised before the request is built, so the response carries the number that
        // onWeiboProfileApi compares against.
        page++
        val request = WeiboProfileApi()
        request.setUid(uid)
        request.setPage(page)
        ApiManager.getInstance().executeWithListener(request) { response ->
            onLoadMoreResult(this@WeiboCarCircleModel, response)
        }
    }

    override fun reload(params: Map<String, String>) {
        // A missing "uid" entry keeps the previous account, so a reload with empty params repeats
        // the last feed.
        uid = params["uid"] ?: uid
        page = 1
        val request = WeiboProfileApi()
        request.setUid(uid)
        request.setPage(page)
        ApiManager.getInstance().executeWithListener(request) { response ->
            onRefreshResult(this@WeiboCarCircleModel, response)
        }
    }

    /**
     * Only a response whose page still matches the current page is handled. For example, if reload
     * resets page to 1 before a page-3 response arrives, that response is dropped.
     */
    fun onWeiboProfileApi(request: WeiboProfileApi) {
        // Drop responses that belong to a page other than the current one
        if (page != request.getPage()) {
            return
        }

        // Page 1 selects the refresh callbacks and the cache rules. Any later page selects the
        // load-more callbacks.
        val isRefresh = page == 1
        val msg = "Model: ${getModelName()}, Page: $page"
        if (!request.isHttpOk()) {
            if (isRefresh) {
                // loadCachedCards returns nothing when cards are already loaded, so a failed
                // refresh over an existing list ends in onError instead of replacing that list.
                val local = loadCachedCards()
                ThreadUtils.runOnUiThread({ dispatchCachedOrError(local, this, request, msg) })
            } else {
                ThreadUtils.runOnUiThread({ dispatchHttpError(this, request, msg) })
            }
            sendSimaNetErrorEvent(
                "WeiboProfileApi",
                "HttpError",
                getModelName(),
                request.errorCode.toString(),
                page.toString()
            )
            return
        }

        val response = request.result as String
        val bean = JsonParser.fromJson(response, WeiboFeedSimpleBean::class.java)
        if (bean == null) {
            ThreadUtils.runOnUiThread({ dispatchLoadFailure(isRefresh, this, msg) })
            sendSimaNetErrorEvent("WeiboProfileApi", "NullBean", getModelName(), page.toString())
            return
        }

        // Status -100 asks the user to log in again
        if (-100 == bean.status) {
            ThreadUtils.runOnUiThread({ dispatchReLogin(this) })
            sendSimaNetErrorEvent("WeiboProfileApi", "ReLogin", getModelName(), page.toString())
            return
        }

        val statuses = bean.data?.statuses
        if (statuses.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread({ dispatchNoData(isRefresh, this) })
        } else {
            val cardList = toCardBeans(statuses)
            if (isRefresh) {
                // A first page replaces the cards held so far and overwrites the saved copy. Later
                // pages only append.
                cachedCards.clear()
                cacheStatuses(statuses)
            }
            cachedCards.addAll(cardList)
            ThreadUtils.runOnUiThread({ dispatchCards(isRefresh, this, cardList) })
        }
        // Sent for the no-data outcome as well as when cards are delivered.
        sendSimaApiSuccessEvent("WeiboProfileApi", getModelName(), page.toString())
    }

    /**
     * Both result routes ignore any response that is not a WeiboProfileApi.
     */
    private fun onRefreshResult(model: WeiboCarCircleModel, request: ApiBase) {
        if (request is WeiboProfileApi) {
            model.onWeiboProfileApi(request)
        }
    }

    private fun onLoadMoreResult(model: WeiboCarCircleModel, request: ApiBase) {
        if (request is WeiboProfileApi) {
            model.onWeiboProfileApi(request)
        }
    }

    private fun dispatchLoadFailure(
        isRefresh: Boolean,
        model: WeiboCarCircleModel,
        msg: String
    ) {
        if (isRefresh) {
            model.callback
                ?.onError("WeiboDeListBean is null, $msg")
        } else {
            // Stepping back lets the next loadMore ask for the same page again. For example, if
            // page 3 fails, page becomes 2 and the next call requests 3 once more.
            model.page--
            model.callback
                ?.onLoadMoreError("WeiboDeListBean is null, $msg")
        }
    }

    private fun dispatchReLogin(model: WeiboCarCircleModel) {
        model.callback?.onReLogin()
    }

    private fun dispatchHttpError(
        model: WeiboCarCircleModel,
        request: WeiboProfileApi,
        msg: String
    ) {
        // Only load-more failures come here, because a failed first page goes through
        // dispatchCachedOrError.
        model.page--
        model.callback
            ?.onLoadMoreError("WeiboProfileApi HttpError, HttpCode: ${request.errorCode}, $msg")
    }

    /**
     * Saved cards are served as a refresh success and become the in-memory list. With nothing
     * saved, the HTTP error is reported.
     */
    private fun dispatchCachedOrError(
        local: List<BaseCardBean>,
        model: WeiboCarCircleModel,
        request: WeiboProfileApi,
        msg: String
    ) {
        if (local.isEmpty()) {
            model.callback
                ?.onError("WeiboProfileApi HttpError, HttpCode: ${request.errorCode}, $msg")
        } else {
            model.cachedCards.clear()
            model.cachedCards.addAll(local)
            model.callback
                ?.onRefreshSuccess(local)
        }
    }

    private fun dispatchCards(
        isRefresh: Boolean,
        model: WeiboCarCircleModel,
        cardList: List<BaseCardBean>
    ) {
        if (isRefresh) {
            model.callback
                ?.onRefreshSuccess(cardList)
        } else {
            model.callback
                ?.onLoadMoreSuccess(cardList)
        }
    }

    /**
     * An empty first page reports onFinish and an empty later page reports onStart. No cards are
     * added in either case.
     */
    private fun dispatchNoData(isRefresh: Boolean, model: WeiboCarCircleModel) {
        if (isRefresh) {
            model.callback?.onFinish()
        } else {
            model.callback?.onStart()
        }
    }

    private fun cacheStatuses(statuses: List<Statuses.FeedSimpleData>) {
        PreferenceUtils.putString(PrefKey.WEIBO, "sina_weibo_car_tab", JsonUtils.toJson(statuses))
    }

    // Rebuilds the cards from the last saved feed; empty when cards are already loaded
    private fun loadCachedCards(): List<BaseCardBean> {
        val result = ArrayList<BaseCardBean>()
        if (cachedCards.isNotEmpty()) {
            return result
        }
        val json = PreferenceUtils.getString2(PrefKey.WEIBO, "sina_weibo_car_tab", "")
        if (json.isNullOrEmpty()) {
            return result
        }
        // The TypeToken keeps the element type, so the saved JSON parses back into FeedSimpleData
        // items. A null parse counts as empty.
        val type = object : TypeToken<List<Statuses.FeedSimpleData>>() {}.type
        val cachedStatuses = JsonUtils.fromJsonType<List<Statuses.FeedSimpleData>>(json, type)
            ?: emptyList()
        if (cachedStatuses.isEmpty()) {
            return result
        }
        return toCardBeans(cachedStatuses)
    }

    /**
     * One card is built per status, chosen in this order. A video card is used when video is
     * enabled and the first url object's type is "video" or "adFeedVideo". Otherwise null or empty
     * pic_infos gives a text card, exactly one picture gives a single-image card, and more gives a
     * multi-image card. For example, three pictures with video disabled give
     * WeiboImagesTextCardBean.
     */
    private fun toCardBeans(
        statuses: List<Statuses.FeedSimpleData>
    ): List<BaseCardBean> {
        val cardList = ArrayList<BaseCardBean>()
        for (status in statuses) {
            if (AppConfig.videoEnabled &&
                "video" == status.url_objects?.getOrNull(0)?.`object`?.object_type
            ) {
                cardList.add(WeiboVideoCardBean(status, getHashCodeValue()))
                continue
            }
            if (AppConfig.videoEnabled &&
                "adFeedVideo" == status.url_objects?.getOrNull(0)?.`object`?.object_type
            ) {
                cardList.add(WeiboVideoCardBean(status, getHashCodeValue()))
                continue
            }
            val picInfos = status.pic_infos
            if (picInfos.isNullOrEmpty()) {
                cardList.add(WeiboTextCardBean(status, getHashCodeValue()))
            } else if (picInfos.size == 1) {
                cardList.add(WeiboSingleImageTextCardBean(status, getHashCodeValue(), false))
            } else {
                cardList.add(WeiboImagesTextCardBean(status, getHashCodeValue()))
            }
        }
        return cardList
    }

    override fun getModelName(): String = "WeiboCarCircleModel"
}
