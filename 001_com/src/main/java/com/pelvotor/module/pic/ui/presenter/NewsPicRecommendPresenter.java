/*
 * Presenter for the recommended-gallery grid page; it adds nothing to its base class.
 */
package com.pelvotor.module.pic.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

import mvp.BaseView;

public class NewsPicRecommendPresenter extends BaseHDPresenter<BaseView> {
    public NewsPicRecommendPresenter() {
    }
}
