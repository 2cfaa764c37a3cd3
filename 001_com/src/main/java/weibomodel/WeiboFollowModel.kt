package weibomodel

import api.request.ApiManager
import app.fragment.ThreadUtils
import app.json.JsonParser
import app.store.AppConfig
import app.widget.BaseOptions
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.module.weibo.card.bean.WeiboImagesTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboSingleImageTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboVideoCardBean
import com.sina.news.hd.weibo_lib.bean.Statuses
import com.sina.news.hd.weibo_lib.bean.WeiboFriendsBean
import app.weibo.timeline.FriendsTimelineRequest

/**
 * Feed model for the follow tab: the signed-in user's friends timeline, a page at a time. Loaded
 * cards stay in memory, so a later refresh() hands them back without a request.
 */
class WeiboFollowModel : BaseOptions(false) {

    private var page = 1
    private val cachedCards = ArrayList<BaseCardBean>()

    override fun refresh(params: Map<String, String>) {
        if (cachedCards.isNotEmpty()) {
            callback?.onRefreshSuccess(cachedCards)
            return
        }
        reload(params)
    }

    override fun loadMore(params: Map<String, String>) {
        page++
        request()
    }

    override fun reload(params: Map<String, String>) {
        page = 1
        request()
    }

    private fun request() {
        val request = FriendsTimelineRequest()
        request.page = page
        ApiManager.getInstance().executeWithListener(request) { response ->
            if (response is FriendsTimelineRequest) onFriendsTimeline(response)
        }
    }

    private fun onFriendsTimeline(request: FriendsTimelineRequest) {
        // A reply for another page than the current one is dropped.
        if (request.page != page) return
        val isRefresh = page == 1
        val bean = if (request.isHttpOk) JsonParser.fromJson(request.result as? String, WeiboFriendsBean::class.java) else null
        if (bean == null) {
            val message = "FriendsTimelineApi failed, HttpCode: ${request.errorCode}, page: $page"
            ThreadUtils.runOnUiThread({
                if (isRefresh) {
                    callback?.onError(message)
                } else {
                    page--
                    callback?.onLoadMoreError(message)
                }
            })
            sendSimaNetErrorEvent("FriendsTimelineApi", "HttpError", getModelName(), request.errorCode.toString(), page.toString())
            return
        }
        if (-100 == bean.errno) {
            ThreadUtils.runOnUiThread({ callback?.onReLogin() })
            sendSimaNetErrorEvent("FriendsTimelineApi", "ReLogin", getModelName(), page.toString())
            return
        }
        val statuses = bean.statuses
        if (statuses.isNullOrEmpty()) {
            ThreadUtils.runOnUiThread({ if (isRefresh) callback?.onFinish() else callback?.onStart() })
        } else {
            val cardList = toCardBeans(statuses)
            if (isRefresh) cachedCards.clear()
            cachedCards.addAll(cardList)
            ThreadUtils.runOnUiThread({
                if (isRefresh) callback?.onRefreshSuccess(cardList) else callback?.onLoadMoreSuccess(cardList)
            })
        }
        sendSimaApiSuccessEvent("FriendsTimelineApi", getModelName(), page.toString())
    }

    private fun toCardBeans(statuses: List<Statuses.FeedSimpleData>): List<BaseCardBean> {
        val cardList = ArrayList<BaseCardBean>()
        for (status in statuses) {
            val type = status.url_objects?.getOrNull(0)?.`object`?.object_type
            val picInfos = status.pic_infos
            when {
                AppConfig.videoEnabled && ("video" == type || "adFeedVideo" == type) ->
                    cardList.add(WeiboVideoCardBean(status, getHashCodeValue()))
                picInfos.isNullOrEmpty() -> cardList.add(WeiboTextCardBean(status, getHashCodeValue()))
                picInfos.size == 1 -> cardList.add(WeiboSingleImageTextCardBean(status, getHashCodeValue(), false))
                else -> cardList.add(WeiboImagesTextCardBean(status, getHashCodeValue()))
            }
        }
        return cardList
    }

    override fun getModelName(): String = "WeiboFollowModel"
}
