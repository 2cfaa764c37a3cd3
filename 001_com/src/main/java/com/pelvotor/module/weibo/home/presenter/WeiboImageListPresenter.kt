/*
 * Declares a presenter for a BaseView that adds nothing to its base class.
 */
package com.pelvotor.module.weibo.home.presenter

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter

class WeiboImageListPresenter : BaseHDPresenter<mvp.BaseView>() {


}
