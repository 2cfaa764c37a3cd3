/*
 * Hosts a single picture screen. It hides the toolbar and places one NewsArticlePicFragment into
 * the shared container. It then passes the picture URL to that fragment as arguments under the
 * same "picUrl" key; the routing injector fills that URL from the launch extras. It creates no
 * presenter of its own.
 */
package com.pelvotor.module.article.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import resources.Ids;
import resources.Layouts;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.lib.base.ui.mvp.AbsPresenter;
import com.pelvotor.lib.base.base.activity.BaseHDActivity;
import com.pelvotor.module.article.ui.fragment.NewsArticlePicFragment;

import mvp.BaseView;

@Route(path = "/article/article_pic_content_activity.pg")
public class NewsArticlePicActivity extends BaseHDActivity<AbsPresenter> {

    @Autowired(name = "picUrl")
    String imageUrl;

    private NewsArticlePicFragment picFragment;

    @Override
    protected void initToolbar(Toolbar toolbar, TextView tvTitle, TextView tvToolbarMore) {
        hideToolbar();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_common;
    }

    @Override
    protected AbsPresenter newPresenter() {
        return null;
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    protected void initView(View rootView) {
        initFragment();
    }


    private void initFragment() {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Reused when it already exists, so repeated calls show the existing fragment rather than
        // adding a second.
        if (picFragment == null) {
            picFragment = new NewsArticlePicFragment();
        }
        if (picFragment.isAdded()) {
            beginTransaction.show(picFragment);
        } else {
            beginTransaction.add(Ids.fl_fragment_container, picFragment);
        }
        beginTransaction.commit();
    }


    @Override
    protected void initData(Intent data) {
        if (picFragment != null) {
            Bundle data1 = new Bundle();
            // A fresh Bundle replaces any earlier arguments and carries only "picUrl"; a null
            // imageUrl is passed on as null.
            data1.putString("picUrl", imageUrl);
            picFragment.setArguments(data1);
        }
    }

    @Override
    public String getTagId() {
        return null;
    }
}
