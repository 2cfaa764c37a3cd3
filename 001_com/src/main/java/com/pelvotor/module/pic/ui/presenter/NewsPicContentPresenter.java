/*
 * Presenter for the single-picture page; it adds nothing to its base class.
 */
package com.pelvotor.module.pic.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

import mvp.BaseView;

public class NewsPicContentPresenter extends BaseHDPresenter<BaseView> {
    public NewsPicContentPresenter() {
    }
}
