/*
 * Presenter for a plain BaseView with no members beyond BaseHDPresenter.
 */
package com.pelvotor.module.mine.presenter

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import mvp.BaseView

class MinePresenter : BaseHDPresenter<BaseView>() {



}
