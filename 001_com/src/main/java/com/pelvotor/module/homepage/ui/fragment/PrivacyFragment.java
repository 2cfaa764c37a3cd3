/*
 * Shows a web page whose address arrives as the "url" route argument, in a WebView that is created
 * in code and added to a container. loadPage adds a theme=dark or theme=light parameter based on
 * night mode, checks the network, and swaps the loading and reload views. A configuration change
 * destroys the WebView and reloads the page, so the theme follows the new mode. The back button
 * first steps back through web history, then asks a BackNavigable host to go back. initView must
 * run before any load, because createWebView adds the WebView to the container that initView
 * finds.
 */
package com.pelvotor.module.homepage.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.lib.base.ui.mvp.AbsPresenter;
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment;

import util.ActivityUtil;

import router.UrlRouter;

import app.logcore.Logger;

import mvp.BaseView;

import navigation.BackNavigable;

import app.util2.NetworkUtils;

import app.log.PageType;

import app.resources6.LayoutIds;
import app.resources6.StringIds;
import app.resources6.ViewIds;

import toast.ToastUtils;

import app.fragment.StringUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

@Route(path = "/app/privacy.fg")
public class PrivacyFragment extends BaseSizeFragment {
    /**
     * Package-private so the injector can assign it; it is read only by loadPage.
     */
    @Autowired(name = "url")
    String url;

    private ViewGroup webviewContainer;
    /**
     * Held weakly; createWebView reuses the WebView only while it is still attached to
     * webviewContainer.
     */
    private Reference<WebView> webViewRef;
    private View defaultLoadingView;
    private View reloadView;

    /**
     * Returns true when web history handled the back press, so the caller stops there; false lets
     * the caller fall back.
     */
    public boolean goBackInWebView() {
        WebView webView = webViewRef == null ? null : webViewRef.get();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return false;
    }

    /**
     * API 30 and later ask the configuration directly; older versions compare the masked uiMode
     * bits with UI_MODE_NIGHT_YES.
     */
    private boolean isNightMode(Configuration config) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return config.isNightModeActive();
        } else {
            return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
    }

    private static boolean consumeLongClick(View view) {
        // Returning true marks the long press as consumed, which suppresses the WebView's default
        // long-press handling.
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView() {
        WebView webView = webViewRef == null ? null : webViewRef.get();
        // Reusing the attached instance keeps repeated loadPage calls from stacking several
        // WebViews in the container.
        if (webView != null && webView.getParent() == webviewContainer) {
            return webView;
        }

        FragmentActivity activity = getActivity();
        // Returns null when the activity is gone; every caller checks for null before loading.
        if (ActivityUtil.isActivityUnavailable(activity)) {
            return null;
        }

        webView = new WebView(activity);
        webViewRef = new WeakReference<WebView>(webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setLightTouchEnabled(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(true);// 支持缩放
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false); // 显示网络图片信息
        webSettings.setBlockNetworkLoads(false); // 设置网络Load开关
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // This later call replaces the NORMAL layout algorithm set above, so TEXT_AUTOSIZING is
        // the one in effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); // 自适应
        webView.setLongClickable(false);
        //屏蔽长按事件
        webView.setOnLongClickListener(PrivacyFragment::consumeLongClick);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.debug(PageType.PRIVACY, "onReceivedError code: " + error.getErrorCode() + " desc: " + error.getDescription());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String urlString = request.getUrl().toString();
                // "https" also starts with "http", so this matches both schemes. Other schemes,
                // such as tel:, return false and are left to the WebView.
                if (urlString.startsWith("https") || urlString.startsWith("http")) {
                    FragmentActivity activity = getActivity();

                    // A BackNavigable host opens the link through UrlRouter; otherwise the link
                    // loads in place in this WebView.
                    if (activity instanceof BackNavigable) {
                        UrlRouter.openUrl(activity, urlString);
                    } else {
                        view.loadUrl(urlString);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Fills the container in both dimensions; webviewContainer must already be set by
        // initView.
        webviewContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return webView;
    }

    @Override
    protected void initData(Intent intent) {
        // loadPage calls createWebView again and gets this same attached instance back.
        WebView webView = createWebView();
        if (webView == null) {
            Logger.debug(PageType.PRIVACY, "webview null");
            return;
        }

        loadPage();
    }

    private static void loadUrlInView(WebView webview, String url) {
        webview.loadUrl(url);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(ViewIds.back_button).setOnClickListener(this::onBackClick);
        webviewContainer = view.findViewById(ViewIds.privacy_webview_layout);
        defaultLoadingView = view.findViewById(ViewIds.default_loading);
        reloadView = view.findViewById(ViewIds.default_reloading);
        reloadView.setOnClickListener(this::onReloadClick);
    }

    private void onBackClick(View view) {
        if(goBackInWebView()) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof BackNavigable) {
            ((BackNavigable) activity).goBack();
        }
    }

    private void onReloadClick(View view) {
        defaultLoadingView.setVisibility(View.VISIBLE);
        reloadView.setVisibility(View.GONE);
        loadPage();
    }

    private void loadPage() {
        // Without a url nothing loads, and the loading and reload views are left as they are.
        if(StringUtils.isEmpty(url)) {
            return;
        }

        WebView webView = createWebView();
        if(webView == null) {
            return;
        }

        // When offline, the fragment shows a toast and replaces the loading view with the reload
        // view; tapping reload restores the loading view and calls loadPage again.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext().getString(StringIds.error_network));
            if(reloadView != null && defaultLoadingView != null) {
                defaultLoadingView.setVisibility(View.GONE);
                reloadView.setVisibility(View.VISIBLE);
            }
            return;
        }

        boolean isDark = isNightMode(getResources().getConfiguration());
        String query = isDark ? "dark" : "light";
        // Appends the theme as an extra query parameter; for example, a url whose query is a=1
        // becomes a=1&theme=dark in night mode.
        String newUrl = Uri.parse(url).buildUpon().appendQueryParameter("theme", query).build().toString();
        // The load runs 200 ms later, posted to the WebView, while both status views are hidden
        // right away below.
        webView.postDelayed(() -> loadUrlInView(webView, newUrl), 200);

        if(reloadView != null && defaultLoadingView != null) {
            defaultLoadingView.setVisibility(View.GONE);
            reloadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Removes and destroys the old WebView and drops the reference, so loadPage's
        // createWebView builds a fresh one and reloads with the current theme.
        if (webViewRef != null) {
            WebView webView = webViewRef.get();
            webviewContainer.removeView(webView);
            if (webView != null) {
                webView.destroy();
            }
            webViewRef.clear();
            webViewRef = null;
        }
        loadPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView and drops the reference, so no later call reuses a destroyed
        // instance.
        if (webViewRef != null) {
            WebView webView = webViewRef.get();
            if (webView != null) {
                webView.destroy();
            }
            webViewRef.clear();
            webViewRef = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.vw_item_about_privacy_web;
    }

    @Override
    protected AbsPresenter newPresenter() {
        return null;
    }

    @Override
    protected BaseView newView() {
        // Unlike DebugActivity, no view is supplied here.
        return null;
    }
}
