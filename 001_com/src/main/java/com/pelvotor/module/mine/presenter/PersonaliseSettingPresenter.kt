package com.pelvotor.module.mine.presenter

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter

/**
 * Typed on Any, so any view object can be attached.
 */
class PersonaliseSettingPresenter : BaseHDPresenter<Any>() {
}
