/*
 * Displays one picture full screen, choosing an animated GIF view or a plain image view from the
 * URL. showImage resets the loading and reload overlays. It then either hands the URL to the GIF
 * view or loads a static picture through ImageLoader, preferring a cached local file named by the
 * URL's SHA-1 hash. The load callbacks hide the loading overlay and show the reload view on
 * failure. Tapping reload runs showImage again, and tapping the picture closes the screen.
 * imageUrl comes from the "picUrl" argument, and initData starts the first load.
 */
package com.pelvotor.module.article.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.account2.ImageLoader;
import app.fragment.HashUtils;
import app.fragment.ImageUrlHelper;
import app.fragment.StorageUtils;
import app.log.PageType;
import app.logcore.Logger;
import resources.Ids;
import resources.Layouts;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pelvotor.lib.base.base.fragment.BaseHDFragment;
import com.pelvotor.lib.base.view.HDGifNetImageView;
import com.pelvotor.module.article.ui.activity.NewsArticlePicActivity;
import com.pelvotor.module.article.ui.presenter.NewsArticlePicPresenter;

import mvp.BaseView;

import java.io.File;

@Route(path = "/article/article_pic_content.pg")
public class NewsArticlePicFragment extends BaseHDFragment<NewsArticlePicPresenter> {

    private ImageView picImageView;
    private HDGifNetImageView gifImageView;

    private View loadingView;
    private View reloadView;

    @Autowired(name = "picUrl")
    String imageUrl;

    /**
     * Inside NewsArticlePicActivity the whole activity is finished. In any other host the fragment
     * back stack is popped at once, and without a fragment manager nothing happens.
     */
    private void onPicClick(View view) {
        Activity activity = getActivity();

        if (activity instanceof NewsArticlePicActivity) {
            activity.finish();
        } else {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Same close behaviour as onPicClick, registered on the GIF view.
     */
    private void onGifClick(View view) {
        Activity activity = getActivity();

        if (activity instanceof NewsArticlePicActivity) {
            activity.finish();
        } else {
            if (getFragmentManager() != null)
                getFragmentManager().popBackStackImmediate();
        }
    }

    private void showGif(final String gifUrl) {
        Logger.debug(PageType.ARTICLE, "showGif imageUrl:" + gifUrl);
        gifImageView.setOnLoadGifListener(new HDGifNetImageView.OnLoadGifListener() {
            @Override
            public void onLoadStart() {
                Logger.debug(PageType.ARTICLE, "showGif onPreLoad:" + gifUrl);
            }

            @Override
            public void onLoadFailed() {
                Logger.debug(PageType.ARTICLE, "showGif onError:" + gifUrl);
                // View changes go through runOnUiThread so they run on the main thread, whatever
                // thread reports the result. Once the fragment is detached, getActivity is null
                // and the update is dropped.
                Activity activity = getActivity();
                if (activity != null)
                    activity.runOnUiThread(() -> showReloadState());
            }

            @Override
            public void onLoadSuccess() {
                Logger.debug(PageType.ARTICLE, "showGif onLoadFinish:" + gifUrl);
                Activity activity = getActivity();
                if (activity != null)
                    activity.runOnUiThread(() -> hideAllState());
            }

            private void showReloadState() {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.VISIBLE);
            }

            private void hideAllState() {
                loadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.GONE);
            }
        });
        gifImageView.loadGifFromUrl(gifUrl);
    }


    private void showImage() {
        Logger.debug(PageType.ARTICLE, "show Image:" + imageUrl);
        // Each call starts from the loading state with both image views hidden, so a retry clears
        // the reload view left by a failed attempt.
        loadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);

        gifImageView.setVisibility(View.GONE);
        picImageView.setVisibility(View.GONE);

        // Only the view that matches the URL type is made visible; the other stays hidden.
        if (ImageUrlHelper.isGifUrl(imageUrl)) {
            gifImageView.setVisibility(View.VISIBLE);
            showGif(imageUrl);
        } else {
            picImageView.setVisibility(View.VISIBLE);

            // The cache file name is the SHA-1 of the URL, so a given URL always maps to the same
            // file in the cache directory.
            String localUrl = StorageUtils.getCacheDir2() + File.separator
                    + HashUtils.sha1(imageUrl);

            File localFile = new File(localUrl);

            // Loading stays shown until the picture arrives; a failed load offers the reload.
            RequestListener listener = new RequestListener() {
                // Returning false lets Glide go on with its normal handling of the target, such as
                // setting an error drawable or the loaded picture.
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    loadingView.setVisibility(View.GONE);
                    reloadView.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                               boolean isFirstResource) {
                    // showImage has already hidden the reload view, so only the loading view needs
                    // hiding here.
                    loadingView.setVisibility(View.GONE);
                    return false;
                }
            };

            // A cached file is loaded by its local path; otherwise the remote URL is used with the
            // same listener.
            if (localFile.exists()) {
                Logger.debug(PageType.ARTICLE, "showImage localUrl:"
                        + localUrl);
                ImageLoader.getInstance().displayForFragment(NewsArticlePicFragment.this,
                        picImageView, localUrl, listener);
            } else {
                Logger.debug(PageType.ARTICLE, "showImage imageUrl:"
                        + imageUrl);
                ImageLoader.getInstance().displayForFragment(NewsArticlePicFragment.this,
                        picImageView, imageUrl, listener);
            }
        }
    }

    @Override
    protected void initView(View rootView) {
        picImageView = rootView.findViewById(Ids.news_content_pic);
        gifImageView = rootView.findViewById(Ids.news_content_gif);
        loadingView = rootView.findViewById(Ids.default_loading);
        reloadView = rootView.findViewById(Ids.default_reloading);
        // Tapping reload repeats the whole load, including the GIF check and the cache lookup.
        reloadView.setOnClickListener(this::onReloadClick);
        picImageView.setOnClickListener(this::onPicClick);
        gifImageView.setOnClickListener(this::onGifClick);
    }

    private void onReloadClick(View v) {
        showImage();
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_news_single_pic;
    }

    @Override
    protected void initData(Intent data) {
        // The first load starts here and uses the views found in initView, so those must already
        // be set.
        showImage();
    }

    @Override
    protected NewsArticlePicPresenter newPresenter() {
        return new NewsArticlePicPresenter();
    }

    @Override
    protected BaseView newView() {
        return this;
    }
}
