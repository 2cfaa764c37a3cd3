/*
 * Creates and attaches a presenter in onCreate and, when a subclass opts in through
 * isRegisterEvent, registers the fragment with c_2.getDefault(); onDestroy undoes both. The
 * presenter observes the fragment's own lifecycle, and getContext returns the hosting activity
 * rather than the fragment.
 */
package com.common.lib.base.ui.mvp.ui;

import android.content.Context;
import android.os.Bundle;

import com.common.lib.base.ui.fragment.BaseFragment;
import com.common.lib.base.ui.mvp.AbsPresenter;

import mvp.BaseView;

import pm.c_2;

/**
 * Fragment counterpart of BaseMvpActivity, with optional registration through c_2.getDefault() controlled
 * by isRegisterEvent.
 */
public abstract class BaseMvpFragment<T extends AbsPresenter> extends BaseFragment implements BaseView {

    protected T mPresenter;

    /**
     * 判断是否绑定事件
     */
    protected boolean isRegisterEvent() {
        // Returns false by default. unRegisterEvent checks this again at destroy, so a result that
        // changes after onCreate changes whether unregister is called.
        return false;
    }

    private void registerEvent() {
        // Registers only when opted in and c_2.getDefault().isRegistered(this) is false. Exceptions are printed, not
        // rethrown.
        if (isRegisterEvent() && !c_2.getDefault().isRegistered(this)) {
            try {
                c_2.getDefault().register(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void unRegisterEvent() {
        // No isRegistered check is made here, and any exception from unregister is printed and not
        // rethrown.
        if (isRegisterEvent()) {
            try {
                c_2.getDefault().unregister(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initPresenter();
        registerEvent();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenter cleanup runs after super.onDestroy and before unregistering; a null presenter
        // from newPresenter skips it.
        if (mPresenter != null){
            mPresenter.detachView();
            getLifecycle().removeObserver(mPresenter);
        }
        unRegisterEvent();
    }

    private void initPresenter(){
        mPresenter = newPresenter();
        if(mPresenter != null){
            mPresenter.attachView(newView());
            getLifecycle().addObserver(mPresenter);
        }
    }

    /** 返回映射mPresenter */
    protected abstract T newPresenter();

    /** 返回新的绑定view */
    protected abstract BaseView newView();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached to one.
        return getActivity();
    }

}
