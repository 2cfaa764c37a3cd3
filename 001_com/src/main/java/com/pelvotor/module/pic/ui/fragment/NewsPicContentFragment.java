/*
 * Shows one zoomable picture from the URL passed in the arguments, switching between loading,
 * failed and shown states while Glide fetches it. beforeInitView reads the URL and its GIF flag.
 * initView then finds the views and triggers the first load through the orientation layout update.
 * A rotation or a tap on the retry view loads the picture again, and taps on the picture go to an
 * optional listener set by the host.
 */
package com.pelvotor.module.pic.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.lib.widget.photoview.PhotoGestures;
import com.common.lib.widget.photoview.PhotoView;
import com.pelvotor.lib.base.base.fragment.BaseHDFragment;
import com.pelvotor.module.pic.ui.presenter.NewsPicContentPresenter;

import app.log.PageType;
import app.logcore.Logger;
import mvp.BaseView;
import res.R;
import app.fragment.AppInfoUtils;
import app.fragment.ImageUrlHelper;
import app.fragment.StringUtils;

public class NewsPicContentFragment extends BaseHDFragment<NewsPicContentPresenter> implements View.OnClickListener {

    /**
     * Stays null unless beforeInitView finds a non-empty picUrl argument, in which case loadImage
     * shows the failed state.
     */
    private String imageUrl;
    /**
     * Set only when the URL ends with "gif"; it selects the animated Glide path, which skips the
     * URL rewriting applied to still images.
     */
    private boolean isGif = false;
    private View loadingView;
    private View reloadingView;
    private PhotoView photoView;
    private OnImageClickListener imageClickListener;
    private RelativeLayout picContainer;

    /**
     * Needs initView to have run, because every path touches the views through switchViewState.
     * Without a context nothing is requested, and the loading state stays shown.
     */
    private void loadImage() {
        if (StringUtils.isEmpty(imageUrl)) {
            switchViewState(3);
            return;
        }

        // The loading state also clears the previous drawable, so a reload does not keep the old
        // picture in the view.
        switchViewState(4);

        Logger.debug("isGif:" + isGif + " mImageUrl:" + imageUrl);
        if (isGif) {
            if (getContext() != null) {
                Glide.with(getContext())
                        .asGif()
                        .load(imageUrl)
                        .into(new SimpleTarget<GifDrawable>() {
                            @Override
                            public void onResourceReady(@NonNull GifDrawable resource, Transition<? super GifDrawable> transition) {
                                Logger.debug(PageType.ARTICLE, "gif: url: " + imageUrl + " resource.frameCount: " + resource.getFrameCount());
                                // -1 is Glide's loop-forever value, so the GIF keeps repeating; it
                                // is started only after it is set on the view.
                                resource.setLoopCount(-1);
                                photoView.setImageDrawable(resource);
                                resource.start();
                                switchViewState(2);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                switchViewState(3);
                                Logger.debug("Load Gif Image Failed");
                            }

                        });
            }
        } else {
            if (getContext() != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(ImageUrlHelper.getImageUrl(imageUrl, 4))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                photoView.setImageBitmap(resource);
                                switchViewState(2);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                switchViewState(3);
                                Logger.debug("Load Image Failed");
                            }
                        });
            }
        }
    }

    /**
     * Portrait reserves a bottom margin of screen width times 11/64; a 1080 px wide screen gives
     * 1080*11/64 = 185 px after integer division, and landscape uses no margin. Each call also
     * reloads the picture, so the first load and every rotation start a fresh fetch.
     */
    private void updateLayoutForOrientation(int orientation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picContainer.getLayoutParams();

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.bottomMargin = 0;
        } else {
            params.bottomMargin = ((int) AppInfoUtils.getScreenWidth()) * 11 / 64;
        }

        picContainer.setLayoutParams(params);
        loadImage();
    }

    @Override
    protected void beforeInitView(View rootView) {
        super.beforeInitView(rootView);

        Bundle args = getArguments();
        // Missing arguments or an empty URL leave imageUrl null, which loadImage turns into the
        // failed state.
        if (args == null) {
            return;
        }

        String picUrl = args.getString("picUrl");

        if (TextUtils.isEmpty(picUrl)) {
            return;
        }

        // This is a case-sensitive suffix match on the whole string: "a.gif" qualifies, while
        // "a.GIF" and "a.gif?x=1" do not.
        if (picUrl.endsWith("gif")) {
            isGif = true;
        }

        imageUrl = picUrl;

    }

    // 2: loaded, 4: loading, anything else: load failed
    public void switchViewState(int state) {
        switch (state) {
            case 4:
                loadingView.setVisibility(View.VISIBLE);
                reloadingView.setVisibility(View.GONE);
                photoView.setVisibility(View.GONE);
                photoView.setImageDrawable(null);
                break;

            case 3:
            default:
                loadingView.setVisibility(View.GONE);
                reloadingView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                break;

            case 2:
                loadingView.setVisibility(View.GONE);
                reloadingView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public String generatePageCode() {
        return "PC551";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_pic_content;
    }

    @Override
    protected void initView(View view) {
        // The views must be bound before updateLayoutForOrientation, which calls loadImage and,
        // through it, switchViewState on them.
        picContainer = view.findViewById(R.id.rl_pic_container);
        loadingView = view.findViewById(R.id.default_loading);
        reloadingView = view.findViewById(R.id.default_reloading);
        photoView = view.findViewById(R.id.iv_news_content);
        reloadingView.setOnClickListener(this);
        photoView.setOnPhotoTapListener(new PhotoGestures.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener is optional; taps do nothing until the host calls
                // setOnImageClickListener.
                if (imageClickListener != null) {
                    imageClickListener.onImageClick();
                }
            }
        });

        updateLayoutForOrientation(getResources().getConfiguration().orientation);
        picContainer.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.default_reloading) {
            loadImage();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Applies the new margin and reloads before the superclass handles the change.
        updateLayoutForOrientation(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void initData(Intent intent) {
    }

    @Override
    protected NewsPicContentPresenter newPresenter() {
        return new NewsPicContentPresenter();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        imageClickListener = listener;
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // photoView is null if the fragment detaches before initView runs; clearing the drawable
        // drops the view's reference to the picture.
        if (photoView != null) {
            photoView.setImageDrawable(null);
        }
    }


    /**
     * Callback for single taps on the picture, delivered through PhotoView's photo-tap listener.
     */
    public interface OnImageClickListener {
        void onImageClick();
    }

}
