/*
 * Shows the recommended galleries passed in the arguments as a grid whose column count follows the
 * orientation, and reports exposure of the visible cards whenever the page becomes visible to the
 * user. beforeInitView reads the list and initView builds the grid from it. A configuration change
 * rebuilds only the layout manager.
 */
package com.pelvotor.module.pic.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pic.adapter.PicRecommendAdapter;
import mvp.BaseView;
import res.R;

import com.pelvotor.lib.base.base.fragment.BaseHDFragment;
import com.pelvotor.module.pic.bean.RecommendPicItem;
import com.pelvotor.module.pic.ui.presenter.NewsPicRecommendPresenter;

import recycler.binding.GridSpacingItemDecoration;
import exposure.ExposureHelper;

import java.util.List;

public class NewsPicRecommendFragment extends BaseHDFragment<NewsPicRecommendPresenter> {

    /**
     * These are public and static, so changing them affects every instance the next time it
     * creates a layout manager.
     */
    public static int spanCountLandscape = 3;   // 横屏时的列数
    public static int spanCountPortrait = 2;    // 竖屏时的列数

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private PicRecommendAdapter adapter;

    /**
     * May be null when no arguments or no list were passed; it is handed to the adapter as it is.
     */
    private List<RecommendPicItem> recommendData;


    private int spacing;

    /**
     * The constructor's 3 is replaced at once by the count for mCurrentOrientation: 2 columns in
     * portrait, 3 in landscape. The new manager is also kept in layoutManager.
     */
    private GridLayoutManager createLayoutManager() {
        layoutManager = new GridLayoutManager(getContext(), 3);

        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager.setSpanCount(spanCountLandscape);
        } else {
            layoutManager.setSpanCount(spanCountPortrait);
        }
        return layoutManager;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_news_pic_recommend;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_pic_recommend);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = new PicRecommendAdapter(recommendData);
        recyclerView.setAdapter(adapter);
        // The landscape spacing dimension is used for both orientations. The decoration is added
        // only here, so rotations do not stack it.
        spacing = getResources().getDimensionPixelSize(R.dimen.feed_adapter_spacing_landscape);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spacing));
    }

    @Override
    protected void initData(Intent intent) {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs after the superclass call; the span count comes from mCurrentOrientation, not from
        // newConfig.
        recyclerView.setLayoutManager(createLayoutManager());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Exposure is reported each time the page turns visible, not when it is hidden.
        if (isVisibleToUser) {
            this.reportExposure();
        }
    }

    @Override
    protected NewsPicRecommendPresenter newPresenter() {
        return new NewsPicRecommendPresenter();
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    public String generatePageCode() {
        return "PC551";
    }

    @Override
    protected void beforeInitView(View rootView) {
        super.beforeInitView(rootView);
        Bundle args = getArguments();
        if (args != null) {
            recommendData = args.getParcelableArrayList("recommendData");
        }
    }

    private void reportExposure() {
        // 推荐图集曝光上报
        ExposureHelper.exposeRecyclerView(recyclerView);
    }

}
