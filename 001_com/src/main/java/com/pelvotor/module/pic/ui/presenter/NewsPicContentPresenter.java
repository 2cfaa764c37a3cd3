package com.pelvotor.module.pic.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;

/**
 * Adds nothing to BaseHDPresenter. The content fragment makes no requests through it.
 */
public class NewsPicContentPresenter extends BaseHDPresenter<Object> {
    public NewsPicContentPresenter() {
    }
}
