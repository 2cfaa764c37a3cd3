/*
 * Hosts the article content screen. It hides the toolbar, uses the shared container layout and
 * places one NewsArticleFragment into its fragment container. initView builds that fragment with
 * the launching intent's extras as arguments. initData then hands the intent to the fragment,
 * which it can only do once the fragment exists. The page exposure log uses the fixed page code
 * from generatePageCode.
 */
package com.pelvotor.module.article.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.actionlog.ActionLogBuilder;
import resources.Ids;
import resources.Layouts;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvotor.lib.base.base.activity.BaseHDActivity;
import com.pelvotor.module.article.ui.fragment.NewsArticleFragment;
import com.pelvotor.module.article.ui.presenter.NewsArticlePresenter;

import mvp.BaseView;

@Route(path = "/article/article_content_activity.pg")
public class NewsArticleActivity extends BaseHDActivity<NewsArticlePresenter> {

    /**
     * Created lazily in initFragment and then reused, so a repeated call shows the same instance
     * instead of adding a second one.
     */
    private NewsArticleFragment newsFragment;

    @Override
    protected void initToolbar(Toolbar toolbar, TextView tvTitle, TextView tvToolbarMore) {
        hideToolbar();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_common;
    }

    @Override
    protected NewsArticlePresenter newPresenter() {
        return new NewsArticlePresenter(this);
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    protected void initView(View rootView) {
        initFragment();
    }


    @Override
    protected void initData(Intent data) {
        if (newsFragment != null) {
            newsFragment.setIntent(getIntent());
        }
    }

    @Override
    public String getTagId() {
        return null;
    }

    @Override
    public String generatePageCode() {
        return "PC550";
    }

    @Override
    public void reportPageExposeLog() {
        // Sends the page code both as the "pagecode" parameter and as the object id of the
        // exposure event.
        ActionLogBuilder.create()
                .addParam("pagecode", generatePageCode())
                .sendResponseWithView(null,generatePageCode());
    }

    private void initFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (newsFragment == null) {
            newsFragment = new NewsArticleFragment();
            // Falls back to an empty Bundle so the fragment always gets non-null arguments, even
            // when the launch intent carries no extras.
            newsFragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        }
        // An already added fragment is only shown, because adding the same fragment twice makes
        // the FragmentManager throw.
        if (newsFragment.isAdded()) {
            beginTransaction.show(newsFragment);
        } else {
            beginTransaction.add(Ids.fl_fragment_container, newsFragment);
        }
        beginTransaction.commit();
    }
}
