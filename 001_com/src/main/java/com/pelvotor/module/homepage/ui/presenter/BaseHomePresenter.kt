/*
 * Runs extra startup work on each onCreate after the base presenter's own: it calls
 * ConfigManager.requestConfig, then requests a guest gsid only when UserManager reports neither a
 * user nor a guest.
 */
package com.pelvotor.module.homepage.ui.presenter

import androidx.lifecycle.LifecycleOwner

import app.account.GsidManager
import app.config2.ConfigManager
import app.account2.UserManager

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter

import mvp.BaseView

open class BaseHomePresenter<T : BaseView> : BaseHDPresenter<T>() {
    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)
        ConfigManager.requestConfig()
        if (!UserManager.hasUser()&&!UserManager.hasGuest()){
            GsidManager.requestGuestGsid()
        }
    }
}
