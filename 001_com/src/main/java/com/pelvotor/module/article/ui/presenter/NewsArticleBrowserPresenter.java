package com.pelvotor.module.article.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

/**
 * Adds nothing to BaseHDPresenter; its view type is left as plain Object.
 */
public class NewsArticleBrowserPresenter extends BaseHDPresenter<Object> {}
