/*
 * Loads paged audio items for one channel through WeiboFMRequest and feeds them into the play list
 * held by BasePlayInfoModel. onRelease refreshes from page 1 and puts the results at the front of
 * the list. doLoadMore asks for the next page, leaves out ids already in the list, and adds the
 * results at the end. Both paths end in handleApiResult, which parses the response and tags each
 * item with its channel. On a refresh it also caches the raw response per channel in preferences,
 * or falls back to that cache when a refresh comes back short. The page counter and the
 * loadingMore flag are shared by both paths.
 */
package com.pelvotor.module.audio.ui.model

import app.account2.UserManager
import app.audio.CategoryType
import app.audio.WeiboFMRequest
import app.audio.WeiboFMResponse
import app.fragment.PreferenceUtils
import app.json.JsonParser
import app.store.PrefKey
import toast.ToastUtils
import com.pelvotor.lib.base.utils.kotlinx.awaitResponse
import com.pelvotor.lib.base.utils.kotlinx.awaitValue
import com.pelvotor.module.audio.bean.WeiboFMBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeiboFMModel(channelId: String) : BasePlayInfoModel(channelId) {

    /**
     * Index of the last requested page: reset to 1 on refresh, raised before each load-more, and
     * lowered again when the request fails at the HTTP level, so the same page is asked for next
     * time.
     */
    private var page = 1
    /**
     * Blocks overlapping load-more calls; it is set before the coroutine starts and cleared on
     * every exit path inside it.
     */
    private var loadingMore = false

    /**
     * Joins the ids of the current play infos with commas and strips the trailing comma, so ids 5
     * and 9 give "5,9" and an empty list gives an empty string; the result is sent as filterIds.
     */
    private fun joinIds(): String {
        val idsBuilder = StringBuilder().apply {
            playInfos.forEach {
                append(it.id)
                append(",")
            }
        }
        return idsBuilder
            .let {
                if (it.endsWith(",")) {
                    it.substring(0, it.length - 1)
                } else {
                    it.toString()
                }
            }
    }

    override fun doLoadMore() {
        // The board category has no paging, and canLoad reports false for it too.
        if (channelId == CategoryType.BoardCategory.instance.name) {
            return
        }
        if (loadingMore) {
            return
        }
        loadingMore = true
        launch {
            val context = app.util2.AppContext.getApplication()
            if (!app.util2.NetworkUtils.isNetworkAvailable(context)) {
                listener?.onLoadStart()
                logEvent("weibo_fm", "request", "load_more", "isNetworkAvailable false")
                ToastUtils.show(app.drawables.StringResources.network_error)
                loadingMore = false
                return@launch
            }
            page++
            val request = WeiboFMRequest().apply {
                this.page = this@WeiboFMModel.page
                this.count = 20
                this.filterIds = joinIds()
                this.category = CategoryType.lookup(channelId)
            }
            request.awaitResponse()
            // Undo the increment so a failed page is requested again on the next load-more.
            if (!request.isHttpOk) {
                page--
            }
            handleApiResult(request, clear = false)
            loadingMore = false
        }
    }

    override fun onRelease() {
        launch {
            // The follow channel needs a logged-in user; without one the list is shown empty and
            // no request is made.
            if (CategoryType.FollowCategory.instance.name == channelId && !UserManager.hasUser()) {
                listener?.refreshEmpty()

                logEvent("weibo_fm", "request", "refresh", "weibo follow no login")
                return@launch
            }

            val context = app.util2.AppContext.getApplication()
            if (!app.util2.NetworkUtils.isNetworkAvailable(context)) {
                listener?.onLoadStart()
                logEvent("weibo_fm", "request", "refresh", "isNetworkAvailable false")
                ToastUtils.show(app.drawables.StringResources.network_error)
                return@launch
            }

            awaitValue()
            page = 1
            // A refresh always asks for the first page and sends no filterIds.
            val request = WeiboFMRequest().apply {
                this.page = this@WeiboFMModel.page
                this.count = 20
                this.category = CategoryType.lookup(channelId)
            }
            request.awaitResponse()
            handleApiResult(request, clear = true)
        }
    }

    private suspend fun saveLocalData(category: String, result: String): Unit =
        withContext(Dispatchers.IO) {
            PreferenceUtils.putString(PrefKey.WEIBO_FM, category, result)
        }

    private suspend fun getLocalData(category: String): List<WeiboFMBean> =
        withContext(Dispatchers.IO) {
            // The cache is keyed by channel under PrefKey.WEIBO_FM; a null parse result or missing
            // data or items yields an empty list.
            val json = PreferenceUtils.getString2(PrefKey.WEIBO_FM, category, "")
            parseData(json)?.data?.items ?: emptyList()
        }

    private suspend fun parseData(resultString: String) =
        withContext(Dispatchers.IO) {
            JsonParser.fromJson(resultString, WeiboFMResponse::class.java)
        }

    private suspend fun handleApiResult(request: WeiboFMRequest, clear: Boolean) {
        // On a failed refresh the listener gets onLoadStart; a failed load-more only has its page
        // rolled back in doLoadMore.
        if (!request.isHttpOk) {
            if (clear) {
                listener?.onLoadStart()
            }
            return
        }
        val resultString = request.result as String
        val category = channelId
        var list = parseData(resultString)?.data?.items ?: emptyList()

        // Refresh cache rule: 10 or more items are saved. With fewer items and nothing shown yet,
        // a cache of 10 or more replaces them (3 fresh and 12 cached shows 12), while a cache of 1
        // to 9 is overwritten by this short response.
        if (clear) {
            if (list.size >= 10) {
                saveLocalData(category, resultString)
            } else {
                if (playInfos.isEmpty()) {
                    val localData = getLocalData(category)
                    if (localData.size >= 10) {
                        list = localData
                    } else if (localData.size >= 1) {
                        saveLocalData(category, resultString)
                    }
                }
            }
        }

        list.forEach { audio ->
            audio.channelId = category
        }

        // The insert and append calls return whether anything new was added, which drives the
        // listener calls below.
        val hasNew = if (clear) {
            insertPlayInfos(0, list.toMutableList())
        } else {
            appendPlayInfos(list.toMutableList())
        }

        if (hasNew) {
            listener?.setRefreshing(clear)
        } else {
            listener?.showMessage("没有更多新内容啦~")
            // With no new items, a refresh shows the empty state only if the list is still empty;
            // a load-more just finishes.
            if (clear) {
                if (playInfos.isEmpty()) {
                    listener?.refreshEmpty()
                } else {
                    listener?.setRefreshing(true)
                }
            } else {
                listener?.onLoadFinish()
            }
        }
    }

    override fun canLoad(): Boolean {
        if (channelId == CategoryType.BoardCategory.instance.name) {
            return false
        }
        return true
    }
}
