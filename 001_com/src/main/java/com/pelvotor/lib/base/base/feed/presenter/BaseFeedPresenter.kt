/*
 * Base presenter for feed screens. It builds its model lazily through createModel. On each attach
 * and each resume it registers the model with the event bus and calls loadData, and detachView
 * unregisters the model.
 */
package com.pelvotor.lib.base.base.feed.presenter

import androidx.lifecycle.LifecycleOwner
import cardpool.CardPoolView
import com.common.lib.base.ui.mvp.AbsPresenter
import feed.base.BaseFeedModel

abstract class BaseFeedPresenter<VIEW : CardPoolView, MODEL : BaseFeedModel<*>> :
    AbsPresenter<VIEW>(), BaseFeedModel.FeedModelCallback {

    /**
     * The model is created on first access, so a subclass's createModel runs when attachView or
     * onResume first touches it, not during construction.
     */
    val model: MODEL by lazy { createModel() }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        model.registerEventBus()
        loadData()
    }

    override fun detachView() {
        super.detachView()
        model.unregisterEventBus()
    }

    override fun attachView(mvpView: VIEW) {
        super.attachView(mvpView)
        model.registerEventBus()
        loadData()
    }

    abstract fun createModel(): MODEL
    abstract fun loadData()
    abstract fun initData(params: Map<String, String> = mutableMapOf())
    abstract fun refresh(params: Map<String, String> = mutableMapOf())
    abstract fun loadMore(params: Map<String, String> = mutableMapOf())
}
