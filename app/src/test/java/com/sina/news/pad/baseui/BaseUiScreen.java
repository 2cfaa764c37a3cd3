package com.sina.news.pad.baseui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelvotor.lib.base.base.activity.BaseHDActivity;
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;
import com.sina.news.pad.R;

import mvp.BaseView;

/** A minimal screen on the base classes: a footer text as content, loading shown while it loads. */
public class BaseUiScreen extends BaseHDActivity<BaseUiScreen.Presenter> {
  public static class Presenter extends BaseHDPresenter<BaseView> {
  }

  @Override
  public String getTagId() {
    return "baseui";
  }

  @Override
  protected Presenter newPresenter() {
    return new Presenter();
  }

  @Override
  protected BaseView newView() {
    return this;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_default_footer_card;
  }

  @Override
  protected boolean isShowCommonLoadingView() {
    return true;
  }

  @Override
  protected void initView(View view) {
  }

  @Override
  protected void initToolbar(Toolbar toolbar, TextView titleTextView, TextView rightTextView) {
    titleTextView.setText("baseui");
  }

  @Override
  protected void initData(Intent intent) {
    showLoading();
  }
}
