/*
 * Drives one tab of the home feed and picks config uids for the current account channel.
 * createModel maps the tab string to a model, reusing one kept in ExtraStore when present. The
 * load methods log, then pass their params to that model, while the result callbacks route cards,
 * errors and the finish state to the view. getUidsFromConfigData runs three fallback passes over
 * config entries, so list order decides ties.
 */
package com.pelvotor.module.weibo.home.presenter

import account.UserAccount
import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.lib.base.bean.ConfigData
import com.pelvotor.lib.base.bean.WmUid
import com.pelvotor.module.weibo.base.presenter.BaseWeiBoPresenter
import device.DeviceInfo
import app.logcore.Logger
import app.log.PageType
import app.account2.ExtraStore
import app.widget.BaseOptions
import weibo.feed.WeiboCarCircleModel
import weibomodel.WeiboFollowModel
import weibo.feed.WeiboRecommendModel
import app.user.LoginView

class WeiboHomeFeedPresenter(private val tab: String?) :
    BaseWeiBoPresenter<LoginView, BaseOptions>() {
    /**
     * Picks the uids for the current channel: first an entry matching the device brand,
     * then one without a brand, and finally the default channel entry.
     */
    fun getUidsFromConfigData(data: ConfigData?): String {
        // tmp carries the chosen entry across all three passes, and each later pass runs only
        // while it is still null.
        var tmp: WmUid? = null
        // An empty string is returned when data or its wmUid list is null, no pass finds an entry,
        // or the chosen entry has null uids.
        var uid = ""
        data?.let { responseBean ->
            responseBean.wmUid?.let { wmList ->

                val uidFilters = arrayListOf<WmUid?>()
                for (wm in wmList) {
                    val mainChannel = UserAccount.getInstance().getChannel() ?: ""
                    if (mainChannel == wm?.wm) {
                        uidFilters.add(wm)
                    }
                }
                for (wm in uidFilters) {
                    val brand = wm?.brand ?: ""
                    // The first pass takes the first channel entry whose brand equals the device
                    // brand.
                    if (brand == DeviceInfo.getInstance().getBrand()) {
                        tmp = wm
                        break
                    }
                }
                Logger.debug(PageType.WEIBO_HOME_FEED, "getUidsFromConfigData first: $tmp")
                if (tmp == null) {
                    for (wm in uidFilters) {
                        val brand = wm?.brand ?: ""
                        // A null brand was turned into "" above, so this second pass takes the
                        // first channel entry with a null or empty brand.
                        if (brand == "") {
                            tmp = wm
                            break
                        }
                    }
                    Logger.debug(PageType.WEIBO_HOME_FEED, "getUidsFromConfigData second: $tmp")
                    if (tmp == null) {
                        // The third pass scans the full wmList, not uidFilters, so it ignores the
                        // account channel. Example: with channel "A", device brand "X" and entries
                        // A/"Y", A/"", A/"X", the first pass picks A/"X"; without that entry, the
                        // second pass picks A/"".
                        for (wm in wmList) {
                            if ("90347_90001" == wm?.wm) {
                                tmp = wm
                                break
                            }
                        }
                        Logger.debug(PageType.WEIBO_HOME_FEED, "getUidsFromConfigData third: $tmp")
                    }
                }
                tmp?.uids?.let {
                    uid = it
                }
            }
        }
        return uid
    }

    override fun onStart() {
        view.clearCards()
    }

    /**
     * Calls view.onLogout before asking the model to reload. initData2 does the same but calls
     * model.refresh instead.
     */
    override fun refresh2(params: MutableMap<String, String>) {
        view.onLogout()
        Logger.debug(PageType.WEIBO_HOME_FEED, "presenter:${model.javaClass.name} refresh($params)")
        model.reload(params)
    }

    override fun onRefreshSuccess(data: List<BaseCardBean>) {
        view.setCards(data)
    }

    override fun onError(message: String) {
        view.showMessage(message)
    }

    override fun onLoadMoreSuccess(data: List<BaseCardBean>) {
        view.addCards(data)
    }

    /**
     * Load-more failures go to showTitle, while other errors go to showMessage.
     */
    override fun onLoadMoreError(message: String) {
        view.showTitle(message)
    }

    override fun onFinish() {
        view.showEmpty3()
    }

    /**
     * A re-login reported by the model reaches the view as onLoginSuccess.
     */
    override fun onReLogin() {
        view.onLoginSuccess()
    }

    override fun loadMore2(params: MutableMap<String, String>) {
        Logger.debug(
            PageType.WEIBO_HOME_FEED,
            "presenter:${model.javaClass.name} loadMore($params)"
        )
        model.loadMore(params)
    }

    override fun initData2(params: MutableMap<String, String>) {
        view.onLogout()
        Logger.debug(PageType.WEIBO_HOME_FEED, "presenter:${model.javaClass.name} initData($params)")
        model.refresh(params)
    }

    // Tab models are shared through ExtraStore, keyed by the model's class name.
    override fun createModel(): BaseOptions {
        // A null or unknown tab gets a new BaseOptions(false) that is never stored, so each call
        // builds a fresh one.
        val weiBoModel: BaseOptions = when (tab) {
            "tab_recommend" -> {
                val name = WeiboRecommendModel::class.java.name
                val cached = ExtraStore.instances[name]
                // The type check treats a missing entry and an entry of another type under this
                // key the same way: the factory builds a model, which then replaces the entry.
                // Later presenters for the same tab get this same instance.
                if (cached is WeiboRecommendModel) {
                    cached
                } else {
                    val created = RecommendTabFactory.invoke()
                    ExtraStore.instances[name] = created
                    created
                }
            }
            "tab_follow" -> {
                val name = WeiboFollowModel::class.java.name
                val cached = ExtraStore.instances[name]
                if (cached is WeiboFollowModel) {
                    cached
                } else {
                    val created = FollowTabFactory.invoke()
                    ExtraStore.instances[name] = created
                    created
                }
            }
            "tab_car_circle" -> {
                val name = WeiboCarCircleModel::class.java.name
                val cached = ExtraStore.instances[name]
                if (cached is WeiboCarCircleModel) {
                    cached
                } else {
                    val created = CarCircleTabFactory.invoke()
                    ExtraStore.instances[name] = created
                    created
                }
            }
            else -> {
                BaseOptions(false)
            }
        }
        return weiBoModel
    }
}
