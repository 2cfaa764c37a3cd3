package com.pelvotor.module.article.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

import mvp.BaseView;

/**
 * Adds nothing to BaseHDPresenter; its view is any BaseView.
 */
public class NewsArticlePicPresenter extends BaseHDPresenter<BaseView> {}
