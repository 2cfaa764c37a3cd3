/*
 * Creates the presenter when the activity is created, binds it to the view returned by newView and
 * adds it as an observer of the activity lifecycle. When the activity is destroyed, the presenter
 * is unbound and removed as an observer.
 */
package com.common.lib.base.ui.mvp.ui;

import android.content.Context;
import android.os.Bundle;

import com.common.lib.base.ui.activity.BaseActivity;
import com.common.lib.base.ui.mvp.AbsPresenter;

import mvp.BaseView;

/**
 * description: 一般使用两种方式来实现mvp ui层代码<br></br>
 * 1.activity实现iview<br></br>
 * 2.使用内部类实现iview<br></br>
 * 这里通过{@link #newView()}返回绑定的iview<br></br>
 */
public abstract class BaseMvpActivity<P extends AbsPresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is created and attached before super.onCreate runs, so mPresenter is
        // already set while the base class's creation code executes.
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    private void initPresenter(){
        mPresenter = newPresenter();
        // newPresenter may return null; then no view is attached and nothing observes the
        // lifecycle, and onDestroy skips cleanup by the same check.
        if(mPresenter != null){
            mPresenter.attachView(newView());
            getLifecycle().addObserver(mPresenter);
        }
    }

    public abstract String getTagId();

    /** 返回映射mPresenter */
    protected abstract P newPresenter();

    /** 返回新的绑定view */
    protected abstract BaseView newView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.detachView();
            getLifecycle().removeObserver(mPresenter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public Context getContext() {
        return this;
    }

}
