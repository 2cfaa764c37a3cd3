/*
 * Presenter for a BaseView that declares no members of its own.
 */
package com.pelvotor.module.mine.presenter

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter

class PersonaliseSettingPresenter : BaseHDPresenter<mvp.BaseView>() {
}
