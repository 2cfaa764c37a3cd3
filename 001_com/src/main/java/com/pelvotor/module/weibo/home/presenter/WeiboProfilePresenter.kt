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
        // Set after the view is attached, so model callbacks find a view to forward to.
        model.setCallback(this)
    }

    override fun detachView() {
        super.detachView()
        // Cleared after detaching so the model stops calling back into this presenter.
        model.clearCallback()
    }

    override fun loadMore2(params: MutableMap<String, String>) {
        model.loadMore(params)
    }

    override fun refresh2(params: MutableMap<String, String>) {
        model.reload(params)
    }

    /**
     * Does nothing; loading starts through loadUserInfo, refresh2 or loadMore2.
     */
    override fun initData2(params: MutableMap<String, String>) {

    }


    override fun createModel(): WeiboProfileModel {
        return WeiboProfileModel()
    }

    fun loadUserInfo(uid: String, nickname: String) {
        model.loadProfile(uid, nickname)
    }

    override fun onStart() {
        view.onStart()
    }


    override fun onRefreshSuccess(data: List<BaseCardBean>) {
        view.onRefreshSuccess(data)
    }

    override fun onError(message: String) {
        view.onError(message)
    }

    /**
     * This error goes to showError3, not to onError's view path.
     */
    override fun onError2(failedMessage: String) {
        view.showError3(failedMessage)
    }

    override fun onLoadMoreSuccess(data: List<BaseCardBean>) {
        view.onLoadMoreSuccess(data)
    }

    override fun onLoadMoreError(message: String) {
        view.onLoadMoreError(message)
    }

    override fun onFinish() {
        view.onFinish()
    }

    override fun onReLogin() {
        view.onLoginSuccess()
    }

    override fun onUserLoaded(user: User) {
        view.showUser(user)
    }
}
