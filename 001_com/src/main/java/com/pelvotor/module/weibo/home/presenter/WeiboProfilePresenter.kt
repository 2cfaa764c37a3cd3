/*
 * Connects WeiboProfileModel to a UserView. The presenter registers itself as the model's profile
 * callback on attach and clears it on detach. It passes load-more, reload and profile requests to
 * the model and routes the results to the view. initData2 is empty, so loads start only from
 * refresh2, loadMore2 or loadUserInfo.
 */
package com.pelvotor.module.weibo.home.presenter

import com.common.lib.cardpool.bean.BaseCardBean
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.module.weibo.base.presenter.BaseWeiBoPresenter
import weibo.feed.WeiboProfileModel
import app.user.UserView

class WeiboProfilePresenter : BaseWeiBoPresenter<UserView, WeiboProfileModel>(),
    WeiboProfileModel.ProfileCallback {

    override fun attachView(mvpView: UserView) {
        super.attachView(mvpView)
        // The callback is set only after super.attachView has run, and detachView clears it again
        // after super.detachView.
        model.setCallback(this as WeiboProfileModel.ProfileCallback)
    }

    override fun detachView() {
        super.detachView()
        model.clearCallback()
    }

    override fun loadMore2(params: MutableMap<String, String>) {
        model.loadMore(params)
    }

    override fun refresh2(params: MutableMap<String, String>) {
        model.reload(params)
    }

    override fun initData2(params: MutableMap<String, String>) {

    }


    override fun createModel(): WeiboProfileModel {
        return WeiboProfileModel()
    }

    fun loadUserInfo(uid: String, nickname: String) {
        model.loadProfile(uid, nickname)
    }

    override fun onStart() {
        view.clearCards()
    }


    override fun onRefreshSuccess(data: List<BaseCardBean>) {
        view.setCards(data)
    }

    override fun onError(message: String) {
        view.showMessage(message)
    }

    /**
     * onError2 is routed to showError3, apart from the showMessage path that onError uses.
     */
    override fun onError2(failedMessage: String) {
        view.showError3(failedMessage)
    }

    override fun onLoadMoreSuccess(data: List<BaseCardBean>) {
        view.addCards(data)
    }

    override fun onLoadMoreError(message: String) {
        view.showTitle(message)
    }

    override fun onFinish() {
        view.showEmpty3()
    }

    /**
     * A re-login reaches the view as onUserLoaded, while a loaded User goes to showUser below.
     */
    override fun onReLogin() {
        view.onUserLoaded()
    }

    override fun onUserLoaded(user: User) {
        view.showUser(user)
    }
}
