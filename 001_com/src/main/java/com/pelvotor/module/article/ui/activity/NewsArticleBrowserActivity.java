/*
 * Shows a web page inside the article module. initView builds a SinaArticleWebView with this
 * activity passed in for the file chooser, JavaScript action handler, loading and scroll
 * callbacks, wires its web and chrome clients and adds it to the container. initData reads the
 * "link" extra and loads it when it is present. Page progress drives the progress bar. The back
 * key first walks back through the web history and closes the activity only when there is no page
 * left to go back to.
 */
package com.pelvotor.module.article.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.fragment.ScreenUtils;
import app.fragment.StringUtils;
import resources.Colors;
import resources.Ids;
import resources.Layouts;

import browser.ArticleChromeClient;
import browser.ArticleWebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvotor.lib.base.base.activity.BaseHDActivity;
import com.pelvotor.module.article.ui.presenter.NewsArticleBrowserPresenter;
import com.sina.news.article.browser.JavascriptBridge;
import com.sina.news.article.browser.SinaArticleWebView;

import floatlogo.FloatLogoBizView;

import mvp.BaseView;

@Route(path = "/article/browser_content.pg")
public class NewsArticleBrowserActivity extends BaseHDActivity<NewsArticleBrowserPresenter> implements
        SinaArticleWebView.FileChooser, JavascriptBridge.ActionHandler,
        SinaArticleWebView.LoadingListener, SinaArticleWebView.ScrollListener {

    /**
     * UI
     */
    private ProgressBar mWebViewProgressBar;
    private RelativeLayout mBrowserContainer;
    /**
     * Built in code in initView rather than inflated, and stays null until then, while initData
     * calls loadUrl on it.
     */
    private SinaArticleWebView mBrowser;

    /**
     * utils
     */
    private InputMethodManager mInputMethodManager;
    private ArticleWebViewClient mWebViewClient;
    private ArticleChromeClient mWebChromeClient;

    /**
     * params
     */
    private String mLink;


    /**
     * Each call steps back one page. For example, with history A, B, C, three back presses show B,
     * then A, then finish the activity, because canGoBack is false on A.
     */
    private void browserGoBackUntilFinish() {
        if (mBrowser.canGoBack()) {
            mBrowser.goBack();
        } else {
            finish();
        }
    }


    private void initNewsArticle() {
        FloatLogoBizView.getInstance().getDelegate().showLoading(false);
    }

    @Override
    public void choosePhoneFile(ValueCallback<Uri> uploadFile, String acceptType) {
    }

    @Override
    public void executeCommand(String action, String url) {
    }


    /**
     * Needs mBrowserContainer from initView for the window token. It does nothing until initData
     * has fetched the InputMethodManager.
     */
    protected void hideInputMethod() {
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(mBrowserContainer.getWindowToken(), 0);
        }
    }

    @Override
    protected void initData(Intent data) {
        // With no launch intent nothing is read or loaded, and mInputMethodManager stays null.
        if (data == null) {
            return;
        }
        mLink = data.getStringExtra("link");
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initNewsArticle();
        // An empty or missing link leaves the web view blank.
        if (!StringUtils.isEmpty(mLink)) {
            mBrowser.loadUrl(mLink);
        }
    }

    @Override
    protected int getLayoutId() {
        return Layouts.activity_news_brower;
    }

    @Override
    protected NewsArticleBrowserPresenter newPresenter() {
        return new NewsArticleBrowserPresenter();
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    public String getTagId() {
        return null;
    }

    @Override
    protected void initToolbar(Toolbar toolbar, TextView tvTitle, TextView tvToolbarMore) {
        // Gives the toolbar a fixed height of 46 dp, converted to pixels for the current screen
        // density.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(Colors.background_2_normal));
            ViewGroup.LayoutParams params = mToolbar.getLayoutParams();
            params.height = ScreenUtils.dpToPx(46.0F);
            mToolbar.setLayoutParams(params);
        }
    }

    @Override
    protected void initView(View rootView) {
        mBrowserContainer = (RelativeLayout) rootView.findViewById(Ids.news_browser_container);
        mWebViewProgressBar = (ProgressBar) rootView.findViewById(Ids.web_progress);

        mBrowser = new SinaArticleWebView(this, this, this, this, "");
        mBrowser.setCacheMode(1);
        mBrowser.setBackgroundColor(getResources().getColor(Colors.channel_ui_main_bg_color));
        mBrowser.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed here and sent to onBack, so it moves through the web
                // history instead of reaching the activity's default back handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBack();
                    return true;
                }
                return false;
            }
        });
        mWebViewClient = new ArticleWebViewClient(this, this, this);
        mWebChromeClient = new ArticleChromeClient(this, this, this);
        // The web view client gets a reference to the browser as well as being set on it, and its
        // URL click interception is turned off before it is attached.
        mWebViewClient.setWebView(mBrowser);
        mBrowser.setWebChromeClient(mWebChromeClient);
        mWebViewClient.setInterceptUrlClicks(false);
        mBrowser.setWebViewClient(mWebViewClient);
        // Turns off the overscroll effect at the web view's edges.
        mBrowser.setOverScrollMode(SinaArticleWebView.OVER_SCROLL_NEVER);
        mBrowserContainer.addView(mBrowser);

    }

    /**
     * Hides the soft keyboard before navigating, so it does not stay open over the previous page
     * or after the activity finishes.
     */
    public void onBack() {
        hideInputMethod();
        browserGoBackUntilFinish();
    }

    @Override
    public void onReceiveTitle(String title) {
    }


    @Override
    public void onLoadingStart() {
    }

    @Override
    public void onLoadingFinished() {
    }

    @Override
    public void onLoadingProgress(int newProgress) {
        // 页面加载进度百分比
        if (newProgress == 100) {
            mWebViewProgressBar.setVisibility(View.GONE);
        } else {
            // 8 is View.GONE, so the bar reappears only after a finished load has hidden it. For
            // example, progress 100 hides it, and the next load's progress of 30 shows it again
            // and sets it to 30.
            if (8 == mWebViewProgressBar.getVisibility()) {
                mWebViewProgressBar.setVisibility(View.VISIBLE);
            }
            mWebViewProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void requestJavascriptAction(String command) {
    }

    @Override
    public void onSinaScrollChanged(int currentY) {
    }
}
