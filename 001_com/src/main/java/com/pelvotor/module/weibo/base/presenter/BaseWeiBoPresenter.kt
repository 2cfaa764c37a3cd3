package com.pelvotor.module.weibo.base.presenter

import app.widget.BaseOptions
import cardpool.CardPoolView
import com.pelvotor.lib.base.base.feed.presenter.BaseFeedPresenter

abstract class BaseWeiBoPresenter<VIEW : CardPoolView, MODEL : BaseOptions> : BaseFeedPresenter<VIEW, MODEL>(), BaseOptions.OptionsListener {


    /**
     * Only registers this presenter as the model's options listener.
     */
    override fun loadData() {
        model.setOptionsListener(this)
    }


}
