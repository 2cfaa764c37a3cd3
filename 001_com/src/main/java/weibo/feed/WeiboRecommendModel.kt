/*
 * Loads a recommended Weibo feed through GifChecker requests and turns each status into a feed
 * card for the BaseOptions callback. reload and loadMore send the same request with no page or
 * account attached. Both responses go to handleFeedResponse, which uses the locally counted page
 * only to tell a refresh from a load-more. Parsed cards go into the shared cachedCards list, and
 * the raw statuses of the first page are saved to preferences so a failed first page can fall back
 * to them. Every outcome also sends a Sima event.
 */
package weibo.feed

import weiboapi.GifChecker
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

class WeiboRecommendModel : BaseOptions(false) {

    /**
     * This count is kept only locally. A value of 1 marks the next response as a refresh.
     */
    private var page = 1
    /**
     * Cards shown so far. refresh returns this list as is when it holds anything.
     */
    private val cachedCards = ArrayList<BaseCardBean>()

    /**
     * With cards already loaded, no request is made and the live list is handed over. Otherwise a
     * reload runs.
     */
    override fun refresh(params: Map<String, String>) {
        if (cachedCards.isNotEmpty()) {
            callback?.onRefreshSuccess(cachedCards)
            return
        }
        reload(params)
    }

    override fun loadMore(params: Map<String, String>) {
        // The request itself carries no page, so this count alone decides that the response is
        // handled as a load-more.
        page++
        val request = GifChecker()
        ApiManager.getInstance().executeWithListener(request) { response ->
            onLoadMoreResult(this@WeiboRecommendModel, response)
        }
    }

    override fun reload(params: Map<String, String>) {
        page = 1
        val request = GifChecker()
        ApiManager.getInstance().executeWithListener(request) { response ->
            onRefreshResult(this@WeiboRecommendModel, response)
        }
    }

    /**
     * Responses that are not GifChecker are ignored on both routes.
     */
    private fun onRefreshResult(model: WeiboRecommendModel, request: ApiBase) {
        if (request is GifChecker) {
            model.handleFeedResponse(request)
        }
    }

    private fun onLoadMoreResult(model: WeiboRecommendModel, request: ApiBase) {
        if (request is GifChecker) {
            model.handleFeedResponse(request)
        }
    }

    /**
     * The response is judged against whatever page holds when it arrives. For example, after
     * loadMore raises page to 2, the next response is treated as a load-more.
     */
    private fun handleFeedResponse(request: GifChecker) {
        val isRefresh = page == 1
        val msg = "Model: ${getModelName()}"
        if (!request.isHttpOk()) {
            if (isRefresh) {
                // loadCachedCards returns nothing while cards are loaded, so a failed refresh over
                // an existing list ends in onError.
                val local = loadCachedCards()
                ThreadUtils.runOnUiThread({ dispatchCachedOrError(local, this, request, msg) })
            } else {
                ThreadUtils.runOnUiThread({ dispatchHttpError(this, request, msg) })
            }
            sendSimaNetErrorEvent(
                "WeiboDeListApi",
                "HttpError",
                getModelName(),
                request.errorCode.toString(),
                page.toString()
            )
            return
        }

        val response = request.result as String
        // A body that fails to parse reaches the null-bean branch. That gives onError for a
        // refresh and onLoadMoreError otherwise.
        val bean = JsonParser.fromJson(response, WeiboFeedSimpleBean::class.java)
        if (bean == null) {
            ThreadUtils.runOnUiThread({ dispatchLoadFailure(isRefresh, this, msg) })
            sendSimaNetErrorEvent("WeiboDeListApi", "NullBean", getModelName(), page.toString())
            return
        }

        // Status -100 asks the user to log in again
        if (-100 == bean.status) {
            ThreadUtils.runOnUiThread({ dispatchReLogin(this) })
            sendSimaNetErrorEvent("WeiboDeListApi", "ReLogin", getModelName(), page.toString())
            return
        }

        // A missing data object counts the same as an empty statuses list.
        val statuses = bean.data?.statuses
        if (statuses.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread({ dispatchNoData(isRefresh, this) })
        } else {
            val cardList = toCardBeans(statuses)
            // A first page replaces the in-memory cards and the saved copy. Later pages only
            // append.
            if (isRefresh) {
                cachedCards.clear()
                cacheStatuses(statuses)
            }
            cachedCards.addAll(cardList)
            ThreadUtils.runOnUiThread({ dispatchCards(isRefresh, this, cardList) })
        }
        sendSimaApiSuccessEvent("WeiboDeListApi", getModelName(), page.toString())
    }

    private fun dispatchLoadFailure(
        isRefresh: Boolean,
        model: WeiboRecommendModel,
        msg: String
    ) {
        if (isRefresh) {
            model.callback
                ?.onError("WeiboDeListBean is null, $msg")
        } else {
            model.callback
                ?.onLoadMoreError("WeiboDeListBean is null, $msg")
        }
    }

    private fun dispatchReLogin(model: WeiboRecommendModel) {
        model.callback?.onReLogin()
    }

    /**
     * Reached only for load-more failures, because a failed refresh goes to dispatchCachedOrError.
     */
    private fun dispatchHttpError(
        model: WeiboRecommendModel,
        request: GifChecker,
        msg: String
    ) {
        model.callback
            ?.onLoadMoreError("WeiboDeListApi HttpError, HttpCode: ${request.errorCode}, $msg")
    }

    /**
     * Saved cards are served as a refresh success and become the in-memory list. With none saved,
     * the HTTP error code is reported.
     */
    private fun dispatchCachedOrError(
        local: List<BaseCardBean>,
        model: WeiboRecommendModel,
        request: GifChecker,
        msg: String
    ) {
        if (local.isEmpty()) {
            model.callback
                ?.onError("WeiboDeListApi HttpError, HttpCode: ${request.errorCode}, $msg")
        } else {
            model.cachedCards.clear()
            model.cachedCards.addAll(local)
            model.callback
                ?.onRefreshSuccess(local)
        }
    }

    private fun dispatchCards(
        isRefresh: Boolean,
        model: WeiboRecommendModel,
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
     * An empty refresh reports onFinish and an empty load-more reports onStart. No cards are
     * added.
     */
    private fun dispatchNoData(isRefresh: Boolean, model: WeiboRecommendModel) {
        if (isRefresh) {
            model.callback?.onFinish()
        } else {
            model.callback?.onStart()
        }
    }

    /**
     * Raw statuses, not cards, are saved, so loadCachedCards rebuilds the cards through
     * toCardBeans.
     */
    private fun cacheStatuses(statuses: List<Statuses.FeedSimpleData>) {
        PreferenceUtils.putString(
            PrefKey.WEIBO,
            "sina_weibo_recommend_tab",
            JsonUtils.toJson(statuses)
        )
    }

    /**
     * One card is built per status, chosen in this order. A video card is used when video is
     * enabled and the first url object's type is "video" or "adFeedVideo". Otherwise there is a
     * text card for null or empty pic_infos, a single-image card for exactly one picture, and a
     * multi-image card for more. For example, two pictures and no video type give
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

    // Rebuilds the cards from the last saved feed; empty when cards are already loaded
    private fun loadCachedCards(): List<BaseCardBean> {
        val result = ArrayList<BaseCardBean>()
        if (cachedCards.isNotEmpty()) {
            return result
        }
        val json = PreferenceUtils.getString2(PrefKey.WEIBO, "sina_weibo_recommend_tab", "")
        if (json.isNullOrEmpty()) {
            return result
        }
        // The TypeToken keeps the list's element type for parsing. A null parse is treated as an
        // empty list.
        val type = object : TypeToken<List<Statuses.FeedSimpleData>>() {}.type
        val cachedStatuses = JsonUtils.fromJsonType<List<Statuses.FeedSimpleData>>(json, type)
            ?: emptyList()
        if (cachedStatuses.isEmpty()) {
            return result
        }
        return toCardBeans(cachedStatuses)
    }

    override fun getModelName(): String = "WeiboRecommendModel"
}
