package com.pelvotor.module.pic.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

/**
 * Adds nothing to BaseHDPresenter. The recommend fragment makes no requests through it.
 */
public class NewsPicRecommendPresenter extends BaseHDPresenter<Object> {
    public NewsPicRecommendPresenter() {
    }
}
