package com.pelvotor.module.article.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

import mvp.BaseView;

/**
 * Adds nothing to BaseHDPresenter.
 */
public class NewsArticleChannelPresenter extends BaseHDPresenter<BaseView> {}
