/*
 * A WebView set up to render one news article from a local HTML template and to talk to it through
 * a JavascriptBridge. The constructor fixes the settings, appends the caller's user-agent text,
 * and registers the bridge under the name jsBridge so page script can reach process.
 * loadNewsContent turns a content element into JSON, has it built into a page and loads that page.
 * triggerEvent and callWindowFunction then push script into the page through the bridge. Scroll
 * changes go to an optional ScrollListener, and destroy detaches the clients before the view is
 * torn down.
 */
package com.sina.news.article.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Scroller;

import com.sina.news.article.bean.jsprotocol.NewsContentElement;

import news.element.ArticleHtmlBuilder;
import news.element.JsonUtils;
import app.log.PageType;
import app.logcore.Logger;
import resources.R;

/**
 * 新闻内容容器
 */
public class SinaArticleWebView extends WebView {
    private WebChromeClient chromeClient;

    private boolean simulatingBrowser;//是否模拟浏览器访问

    private JavascriptBridge javascriptBridge;

    /**
     * Starts at 0. Within this class it is only stored and returned, and callers set it.
     */
    private int errorCode;

    private ScrollListener scrollListener;
    private Scroller scroller;
    private WebViewClient viewClient;


    public interface LoadingListener {
        void onLoadingStart();

        void onLoadingFinished();

        void onReceiveTitle(String title);

        void onLoadingProgress(int progress);
    }

    public interface ScrollListener {
        void onSinaScrollChanged(int y);
    }

    public interface FileChooser {
        void choosePhoneFile(ValueCallback<Uri> pm, String mimeType);
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public SinaArticleWebView(Context activity, LoadingListener loadingListener, JavascriptBridge.ActionHandler actionHandler, FileChooser fileChooser, String userAgent) {
        super(activity);
        this.chromeClient = new WebChromeClient();
        this.viewClient = new WebViewClient();
        errorCode = 0;
        scroller = new Scroller(activity);
        WebSettings ws = getSettings();
        ws.setJavaScriptEnabled(true);
        setLayerType(View.LAYER_TYPE_NONE, null);
        ws.setGeolocationEnabled(true);

        ws.setAllowFileAccess(true);
        ws.setLightTouchEnabled(false);
        ws.setSupportZoom(false);
        ws.setUseWideViewPort(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        ws.setLoadWithOverviewMode(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setTextSize(WebSettings.TextSize.SMALLER);
        ws.setDomStorageEnabled(true);
        // Keeps the platform's default agent and adds the caller's text after "; ", so the result
        // reads default agent, semicolon, caller text.
        ws.setUserAgentString(String.format("%s; %s", ws.getUserAgentString(), userAgent));

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        setBackgroundColor(getResources().getColor(R.color.model_color));

        requestFocusFromTouch();
        setWebChromeClient(this.chromeClient);

        setWebViewClient(this.viewClient);
        javascriptBridge = new JavascriptBridge();
        javascriptBridge.setActionHandler(actionHandler);
        // Page script uses the name jsBridge to call process. The same bridge instance also queues
        // outgoing events.
        addJavascriptInterface(javascriptBridge, "jsBridge");
    }

    //加载文章的html
    public void loadNewsContent(Context context, NewsContentElement newsContentElement, boolean isNightMode, boolean isNeedSubscribe, boolean promptSharing, boolean isShowSkin) {
        if (context == null || newsContentElement == null) {
            Logger.warn(PageType.BROWSER, "loadNewsContent: context is null || element is null");
            return;
        }
        // The element goes in as JSON text together with the display flags, and the builder
        // returns the whole HTML page as a string.
        String data = ArticleHtmlBuilder.buildCompIndexHtml(context,  JsonUtils.toJson(newsContentElement),isNightMode,isNeedSubscribe,promptSharing,isShowSkin);

        // The asset base URL makes relative paths in the built HTML resolve under
        // android_asset/html. The final null gives no history URL.
        loadDataWithBaseURL("file:///android_asset/html/compindex.html",data,"text/html", "UTF-8", null);
    }


    public void triggerEvent(String type, String data) {
        if (javascriptBridge != null) {
            // Empty data is dropped here before the bridge sees it, so nothing is queued or sent
            // for it.
            if (!TextUtils.isEmpty(data)) {
                javascriptBridge.triggerEvent(type, data);
            }
        }
    }

    public void callWindowFunction(String function) {
        if (javascriptBridge != null) {
            if (!TextUtils.isEmpty(function)) {
                javascriptBridge.callWindowFunction(function);
            }
        }
    }


    @Override
    public void computeScroll() {
        // Advances the Scroller's animation by one step and scrolls to its position. It then asks
        // for another redraw so the next step follows.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }



    @Override
    public void destroy() {
        // Stops loading and unhooks the listener and clients first, so no callbacks reach this
        // view during or after super.destroy.
        stopLoading();
        setOnTouchListener(null);
        setWebChromeClient(null);
        setWebViewClient(null);
        chromeClient = null;
        viewClient = null;
        removeAllViews();
        super.destroy();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new top offset in pixels is reported; horizontal movement is ignored.
            scrollListener.onSinaScrollChanged(t);
        }
    }


    public void setCacheMode(int mode) {
        getSettings().setCacheMode(mode);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getScrollableHeight() {
        // This is the total content height from the WebView's own scroll range, not the visible
        // height.
        return computeVerticalScrollRange();
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Returns the stored client, which is null once destroy has run.
        return viewClient;
    }

    public JavascriptBridge getmJavascriptBridge() {
        return javascriptBridge;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setOnSinaScrollChangedListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setSimulatingBrowser(boolean simulatingBrowser) {
        this.simulatingBrowser = simulatingBrowser;
    }

    public void setmJavascriptBridge(JavascriptBridge javascriptBridge) {
        this.javascriptBridge = javascriptBridge;
    }
}
