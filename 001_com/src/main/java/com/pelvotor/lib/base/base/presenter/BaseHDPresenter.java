/*
 * Base presenter that is added to c_2.getDefault() through ChannelKt while its lifecycle owner
 * lives, and forwards events to SimaStats tagged with the concrete presenter class name. Adding
 * happens after the superclass onCreate and removal before the superclass onDestroy; returning
 * false from isRegisterEnabled skips both.
 */
package com.pelvotor.lib.base.base.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.common.lib.base.ui.mvp.AbsPresenter;
import com.pelvotor.lib.base.utils.kotlinx.ChannelKt;

import pm.c_2;
import mvp.BaseView;
import app.report.SimaStats;

public abstract class BaseHDPresenter<V extends BaseView> extends AbsPresenter<V> {


    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        if (isRegisterEnabled()) ChannelKt.addIfAbsent(c_2.getDefault(), this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (isRegisterEnabled()) ChannelKt.removeIfPresent(c_2.getDefault(), this);
        super.onDestroy(owner);
    }

    public void logSuccess(String page, String group, String value) {
        SimaStats.getInstance().logTypedEvent(page, getClass().getSimpleName(), group, value, "onApi success");
    }

    /**
     * Sends a fixed code of 0, with the toast text as the last argument.
     */
    public void logEvent(String page, String group, String value, String toast) {
        SimaStats.getInstance().logSysEventWithCode(page, getClass().getSimpleName(), group, value, 0, toast);
    }

    /**
     * Checked at both create and destroy, so it should answer the same each time or an add can go
     * unmatched.
     */
    protected boolean isRegisterEnabled(){
        return true;
    }
}
