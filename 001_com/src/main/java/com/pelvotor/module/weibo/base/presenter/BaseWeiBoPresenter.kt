/*
 * Turns the feed presenter's read-only parameter maps into mutable copies for subclasses, and
 * registers itself as the model's options listener when loading. Each of initData, refresh and
 * loadMore forwards a fresh copy, so subclasses can add or remove keys without touching the
 * caller's map.
 */
package com.pelvotor.module.weibo.base.presenter

import app.widget.BaseOptions
import cardpool.CardPoolView
import com.pelvotor.lib.base.base.feed.presenter.BaseFeedPresenter

abstract class BaseWeiBoPresenter<VIEW : CardPoolView, MODEL : BaseOptions> : BaseFeedPresenter<VIEW, MODEL>(), BaseOptions.OptionsListener {


    override fun loadData() {
        model.setCallback(this)
    }

    override fun initData(params: Map<String, String>) = initData2(params.toMutableMap())

    override fun refresh(params: Map<String, String>) = refresh2(params.toMutableMap())

    override fun loadMore(params: Map<String, String>) = loadMore2(params.toMutableMap())

    abstract fun initData2(params: MutableMap<String, String>)

    abstract fun refresh2(params: MutableMap<String, String>)

    abstract fun loadMore2(params: MutableMap<String, String>)


}
