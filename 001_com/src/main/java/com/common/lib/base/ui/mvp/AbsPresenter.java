/*
 * Holds the view a presenter is bound to: attachView stores it, detachView sets it back to null,
 * and isViewAttached reports whether one is currently held.
 */
package com.common.lib.base.ui.mvp;

import androidx.lifecycle.DefaultLifecycleObserver;

import mvp.BaseView;

/**
 * description: 抽象presenter 都需要继承该方法
 */
public abstract class AbsPresenter<T extends BaseView> implements DefaultLifecycleObserver {

    /** 当前绑定的视图 */
    protected T view;

    public void attachView(T view){
        this.view = view;
    }

    public void detachView(){
        view = null;
    }

    /** 判断视图是否已经绑定 */
    public boolean isViewAttached(){
        return view != null;
    }

}
