/*
 * Shows one news article in a WebView whose content is driven by a presenter. initView finds the
 * views, wires the back button and loading states, builds the WebView and binds action logging.
 * initData hands the presenter an Intent rebuilt from the injected arguments, sends the current
 * day or night type to the page and requests the content. The presenter calls back through the
 * NewsContentView methods to load content, report errors or empty results and fill images, and
 * executeCommand hands commands to CommandDispatcher with this fragment as the target. Content and
 * scroll heights reported through htmlReady feed a read ratio that is logged on each stop.
 */
package com.pelvotor.module.article.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import articlecore.CommandDispatcher;
import articlecore.FragmentRef;
import articlecore.NewsContentListener;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvotor.lib.base.actionlog.bean.PageAttrs;
import com.pelvotor.lib.base.base.fragment.BaseHDFragment;
import com.pelvotor.lib.base.view.round.RoundBoundLayout;
import com.pelvotor.module.article.bean.FontAndNightBean;
import com.pelvotor.module.article.bean.JsNewsContentHeightBean;
import com.pelvotor.module.article.ui.activity.NewsArticleActivity;
import com.pelvotor.module.article.ui.presenter.NewsArticlePresenter;
import com.sina.autosize.utils.AutoSizeUtils;
import com.sina.news.article.bean.JsItemClick;
import com.sina.news.article.bean.JsLoadImage;
import com.sina.news.article.bean.JsLoadImages;
import com.sina.news.article.bean.JsNewsImage;
import com.sina.news.article.bean.JsRequestCallBack;
import com.sina.news.article.bean.SinaNewsVideoInfo;
import com.sina.news.article.bean.jsprotocol.NewsContentElement;
import com.sina.news.article.browser.JavascriptBridge;
import com.sina.news.article.browser.SinaArticleWebView;

import app.actionlog.ActionLogBuilder;
import app.actionlog.ActionLogManager;
import app.dialog.CommonDialogFragment;
import app.account2.LiveDataHolder;
import app.config.AppConstants;
import app.device.JsonUtils;
import app.device.NumberUtils;
import app.fragment.StorageUtils;
import app.fragment.StringUtils;
import app.log.PageType;
import app.logcore.Logger;
import app.news.content.NewsContentView;
import app.resources2.ScreenManager;
import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import app.resources3.StringIds;
import app.resources4.StringRes;
import app.util2.GsonUtils;
import app.util2.NetworkUtils;
import browser.ArticleChromeClient;
import browser.ArticleWebViewClient;
import exposure.PageExposable;
import mvp.BaseView;
import params.ParamsBuilder;
import skin.theme.ThemeUtils;
import toast.ToastUtils;
import app.fragment.ThreadUtils;
import app.util2.AppContext;
import navigation.BackCallback;
import navigation.NewsExtrasFactory;
import app.base.AppBaseLibModule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

/**
 * The companion ISyringe class fills the Autowired fields below from the arguments under the key
 * in each annotation.
 */
@Route(path = "/article/article_content.pg")
public class NewsArticleFragment extends BaseHDFragment<NewsArticlePresenter> implements NewsContentView, JavascriptBridge.ActionHandler, SinaArticleWebView.LoadingListener,
        SinaArticleWebView.FileChooser, SinaArticleWebView.ScrollListener, PageExposable {

    /**
     * Display types sent through switch-daynight; initNewsArticle and onConfigurationChanged
     * choose one from the UI mode.
     */
    private static final String ARTICLE_BG_DAY = "day";
    private static final String ARTICLE_BG_NIGHT = "night";
    private static final String ARTICLE_BG_TRANSLUCENT = "translucent";
    // 和JS交互的地图类型
    private static final String LOCATION_MAP = "location_map";

    /**
     * The list is static, so clearing it affects every instance of this fragment at once.
     */
    public static void clearRelatedNewsPages() {
        sRelatedNewsPages.clear();
    }

    /**
     * Fields stay public so the injector can assign them directly; getIntent copies the first five
     * into its Intent, while isFromRecommend only controls the header and showRecommends only goes
     * to loadNewsContent.
     */
    @Autowired(name = "id")
    public String mNewsId;

    @Autowired(name = "channelId")
    public String mChannelId;

    @Autowired(name = "link")
    public String mLink;

    @Autowired(name = "recommend_info")
    public String mRecommendInfo;

    @Autowired(name = "newsFrom")
    public int mNewsFromKey;

    @Autowired(name = "is_from_recommend")
    public boolean isFromRecommend;

    /**
     * Stays true unless the arguments pass show_recommends as false.
     */
    @Autowired(name = "show_recommends")
    public boolean showRecommends = true;

    /**
     * Upper bound on the article fragments that pushRelatedNews keeps in one FragmentManager.
     */
    private static final int MAX_RELATE_NEWS_PAGE_COUNT = 3;
    /**
     * Static and shared by all instances; LinkedList.remove matches by equals, so removal in
     * closeRelatedNews depends on how FragmentRef compares.
     */
    private static LinkedList<FragmentRef<NewsArticleFragment>> sRelatedNewsPages = new LinkedList<>();

    private TextView tvAuthor;

    private SinaArticleWebView mBrowser;
    private ArticleChromeClient mWebChromeClient;
    private ArticleWebViewClient mWebViewClient;
    /**
     * Page content width reported by htmlReady, used to scale view pixels into the page's units.
     */
    private int mContentWidth;
    private ViewGroup mBrowserContainer;
    private FrameLayout headerContainer;
    private View mLoadingBar;
    private View mReloadingBar;
    private View mNoContent;

    /**
     * Set in onDestroy so JavaScript posted through requestJavascriptAction is skipped once the
     * WebView is destroyed.
     */
    boolean mIsWebViewDestroyed = false;
    /**
     * Given to the presenter in initData and used in onStop to log read statistics.
     */
    private NewsContentListener mLogger = new NewsContentListener();
    private float mHtmlReadMaxHeight = 0; // 内容高度
    private float mScrollHeight = 0.0f; //当前滚动高度
    private float mScrollMaxHeight = 0;//记录最大浏览高度
    private float mReadRate;
    private float mReadRateReal;
    private float mRealContentHeight;
    /**
     * Fold flag from htmlReady, passed unchanged to the read-stats log; null until htmlReady runs.
     */
    private String isArticleFold;

    /**
     * The size check only skips the remove call on an empty list.
     */
    private void closeRelatedNews() {
        if (sRelatedNewsPages.size() > 0) {
            sRelatedNewsPages.remove(new FragmentRef<NewsArticleFragment>(this));
        }
    }


    private void findViews(View root) {
        tvAuthor = root.findViewById(IdRes.tv_top_user_name);
        headerContainer = root.findViewById(IdRes.ll_article_header);
        mLoadingBar = root.findViewById(IdRes.default_loading);
        mReloadingBar = root.findViewById(IdRes.default_reloading);
        mNoContent = root.findViewById(IdRes.default_no_content);
        mBrowserContainer = root.findViewById(IdRes.browser_container);
    }

    /**
     * Does nothing while there is no WebView or when dispType is empty; otherwise wraps the type
     * in a JSON object and fires switch-daynight in the page.
     */
    private void callJSNightModeChange(String dispType) {
        if (mBrowser != null && !StringUtils.isEmpty(dispType)) {
            FontAndNightBean changeBean = new FontAndNightBean();
            changeBean.setDispType(dispType);
            String params = JsonUtils.toJson(changeBean);
            mBrowser.triggerEvent("switch-daynight", params);
        }
    }

    /**
     * 计算内容的阅读比例
     *
     * @return 阅读比例
     */
    private String getCalculateRateOfRead() {
        // Both early returns give an empty string, not a ratio, so the read-stats log can receive
        // an empty value.
        if (mBrowser == null) {
            return "";
        }

        // 尚未收到内容高度时无法计算
        if (mHtmlReadMaxHeight == 0) {
            return "";
        }

        // If no scroll height was ever recorded, the current viewport bottom stands in for the
        // furthest read point, scaled to page units: bottom 1920 with scrollY 0, content width 360
        // and view width 1080 give 1920 × 360 / 1080 = 640.
        if (mScrollHeight == 0 && mBrowser.getWidth() != 0) {
            mScrollMaxHeight = (mBrowser.getBottom() + mBrowser.getScrollY()) * ((float) mContentWidth / mBrowser.getWidth());
        }
        // Rounded to four decimals by scaling by 10000: 1500 / 2000 gives 0.75 and 1000 / 3000
        // gives 0.3333; values above 1 are capped because the branch above does not clamp to the
        // content height.
        float scrollMaxOffset = Math.round((mScrollMaxHeight / mHtmlReadMaxHeight) * 10000) / 10000f;
        if (scrollMaxOffset > 1) {
            scrollMaxOffset = 1;
        }
        return String.valueOf(scrollMaxOffset);
    }


    private void initLoadView() {
        // Retry swaps the reload bar for the spinner and asks the presenter for the content again.
        mReloadingBar.setOnClickListener(v -> {
            mLoadingBar.setVisibility(View.VISIBLE);
            mReloadingBar.setVisibility(View.GONE);
            mPresenter.requestNewsContent();
        });
        // Starts in the loading state; htmlReady, loadContentSuccess or the error and empty
        // callbacks change it later.
        mLoadingBar.setVisibility(View.VISIBLE);
        mReloadingBar.setVisibility(View.GONE);
    }

    private void initNewsArticle() {
        ScreenManager.DisplayInfo displayInfo = ScreenManager.getInstance().getDisplayInfo();
        displayInfo.setVisible(false);
        displayInfo.setName(mPresenter.getImageSize());
        // UI_MODE_NIGHT_YES sends translucent, UI_MODE_NIGHT_NO sends day, and any other value
        // sends night; the event is skipped if the WebView does not exist yet.
        int currentNightMode = ThemeUtils.getUiModeType(getResources().getConfiguration());
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            callJSNightModeChange(ARTICLE_BG_TRANSLUCENT);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            callJSNightModeChange(ARTICLE_BG_DAY);
        } else {
            callJSNightModeChange(ARTICLE_BG_NIGHT);
        }
    }

    private void initTitleView(View root) {
        if (headerContainer != null) {
            // The header shows only for pages opened from a recommendation; when it is hidden and
            // the container is a RoundBoundLayout, the container's corners get a 10 dp radius
            // instead.
            headerContainer.setVisibility(isFromRecommend ? View.VISIBLE : View.GONE);
            if (headerContainer.getVisibility() != View.VISIBLE && mBrowserContainer instanceof RoundBoundLayout) {
                ((RoundBoundLayout) mBrowserContainer).setRoundRadius(AutoSizeUtils.dp2px(root.getContext(), 10));
            }
        }
        View backButton = root.findViewById(IdRes.fl_back_button);
        if (backButton != null) {
            // Only the first applicable step runs: a callback set through setBackBtnCallBack, else
            // finishing a hosting NewsArticleActivity, else popping the back stack.
            backButton.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onBack();
                    return;
                }
                Activity fragmentActivity = getActivity();
                if (fragmentActivity instanceof NewsArticleActivity) {
                    fragmentActivity.finish();
                    return;
                }
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            });
        }
    }

    private void initWebView(View root) {
        // Without a container no WebView is built, so mBrowser stays null and every method that
        // checks it does nothing.
        if (mBrowserContainer == null) {
            return;
        }
        mBrowser = new SinaArticleWebView(root.getContext(), this, this, this, "");
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        mBrowser.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBrowser.setBackgroundColor(getResources().getColor(ColorRes.common_background_card));
        mWebViewClient = new ArticleWebViewClient(root.getContext(), this, this);
        mWebChromeClient = new ArticleChromeClient(root.getContext(), this, this);

        mWebViewClient.setWebView(mBrowser);
        mBrowser.setWebChromeClient(mWebChromeClient);
        mWebViewClient.setInterceptUrlClicks(true);
        mBrowser.setWebViewClient(mWebViewClient);
        mBrowser.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Index 0 places the WebView beneath the container's other children; it stays hidden until
        // loadNewsContent shows it.
        mBrowserContainer.addView(mBrowser, 0);
        mBrowser.setVisibility(View.GONE);

        // Returning true consumes every long press, so the WebView's own long-press handling never
        // starts.
        mBrowser.setOnLongClickListener(v -> {
            // 消费长按事件
            return true;
        });

    }

    /**
     * Keeps at most MAX_RELATE_NEWS_PAGE_COUNT article fragments by repeatedly removing the second
     * one, so the first and newest stay: with A, B, C, D, E it removes B, then C, leaving A, D, E.
     */
    private void pushRelatedNews() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        List<Fragment> fragments = fragmentManager.getFragments();

        List<NewsArticleFragment> newsFragments = new LinkedList<>();
        for (Fragment fm : fragments) {
            if (fm instanceof NewsArticleFragment) {
                newsFragments.add((NewsArticleFragment) fm);
            }
        }

        while (newsFragments.size() > MAX_RELATE_NEWS_PAGE_COUNT) {
            NewsArticleFragment fragment = newsFragments.remove(1);
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * 执行给定的命令
     *
     * @param cmd  命令字指令
     * @param json json字符串
     */
    @Override
    public void executeCommand(String cmd, String json) {
        Logger.debug(PageType.ARTICLE, "executeCommand command- " + cmd + ",json-" + json);
        // The dispatcher gets the command name and raw JSON with this fragment as the target;
        // every command is logged first.
        CommandDispatcher.dispatch(this, cmd, json);
    }

    @Override
    public void fillImageWithLocalPath(String target, String img) {
        if (mBrowser == null) {
            return;
        }
        // The same string is set as both target and local, and img becomes the url; an empty img
        // sends an empty url.
        JsNewsImage jsNewsImage = new JsNewsImage();
        jsNewsImage.setTarget(target);
        jsNewsImage.setUrl(img);
        jsNewsImage.setLocal(target);
        String param = GsonUtils.toJson(jsNewsImage);
        mBrowser.triggerEvent("img-load", param);
    }

    /**
     * Built once from the injected fields and cached until setIntent replaces it or onDestroy
     * clears it.
     */
    public Intent getIntent() {
        if (mIntent != null) {
            return mIntent;
        }
        mIntent = new Intent();
        mIntent.putExtra("id", mNewsId);
        mIntent.putExtra("channelId", mChannelId);
        mIntent.putExtra("link", mLink);
        mIntent.putExtra("recommend_info", mRecommendInfo);
        mIntent.putExtra("newsFrom", mNewsFromKey);
        return mIntent;
    }

    private Intent mIntent;


    @Override
    protected int getLayoutId() {
        // Landscape on a long screen is the only case that gets the landscape layout; everything
        // else is portrait.
        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE && AppBaseLibModule.isLongScreen()) {
            return LayoutRes.activity_news_article_landscape;
        }
        return LayoutRes.activity_news_article_portrait;
    }

    @Override
    public void getNewsContentDataError() {
        // Quits if the WebView or spinner is not set up; otherwise shows the retry bar, hides the
        // WebView and posts the network-error toast to the main thread.
        if (mBrowser == null || mLoadingBar == null) {
            return;
        }
        mLoadingBar.setVisibility(View.GONE);
        mReloadingBar.setVisibility(View.VISIBLE);
        mBrowser.setVisibility(View.GONE);
        ThreadUtils.runOnMainThread(() -> {
            ToastUtils.show(StringRes.error_network);
        });
    }

    @Override
    public void getNewsContentEmpty() {
        mLoadingBar.setVisibility(View.GONE);
        mReloadingBar.setVisibility(View.GONE);
        mNoContent.setVisibility(View.VISIBLE);
        mBrowser.setVisibility(View.GONE);
    }

    public void gifEnterScreen(String newsContent) {
        // A null parse does nothing. A rewritten path is filled at once under the extra field's
        // key; otherwise the presenter loads the url in the background with that key as its
        // callback target.
        JsRequestCallBack jsRequestCallBack = GsonUtils.fromJson(newsContent, JsRequestCallBack.class);
        if (jsRequestCallBack != null) {
            if (mBrowser == null) {
                return;
            }
            String url = jsRequestCallBack.getData().getTarget();
            String callback = jsRequestCallBack.getData().getExtra();
            String rewrite = mPresenter.rewrite(url);
            if (StringUtils.isEmpty(rewrite)) {
                mPresenter.loadImageInBackground(url, true, callback);
            } else {
                fillImageWithLocalPath(callback, rewrite);
            }
        }
    }

    public void gifLeaveScreen(String newsContent) {
        JsRequestCallBack jsRequestCallBack = GsonUtils.fromJson(newsContent, JsRequestCallBack.class);
        if (jsRequestCallBack != null) {
            if (mBrowser == null) {
                return;
            }
            // Unlike gifEnterScreen, this fills under the url itself and loads with false and no
            // callback target.
            String url = jsRequestCallBack.getData().getTarget();
            String rewrite = mPresenter.rewrite(url);
            if (StringUtils.isEmpty(rewrite)) {
                mPresenter.loadImageInBackground(url, false, null);
            } else {
                fillImageWithLocalPath(url, rewrite);
            }

        }
    }

    public void hdImageGroupClick(String pics) {
        Logger.debug(PageType.ARTICLE, "hdImageGroupClick:" + pics);
        JsItemClick jsItemClick = GsonUtils.fromJson(pics, JsItemClick.class);
        if (jsItemClick != null) {
            // Missing or unparsable indices become -1 before reaching the presenter.
            int groupIndex = NumberUtils.parseIntOrDefault(jsItemClick.getData().getGroupIndex(), -1);
            int imgIndex = NumberUtils.parseIntOrDefault(jsItemClick.getData().getIndex(), -1);
            mPresenter.onHdPicClick(imgIndex, groupIndex);
        }
    }

    public void hdImgsClick(String pics) {
        Logger.debug(PageType.ARTICLE, "hdImgsClick:" + pics);
        JsItemClick jsItemClick = GsonUtils.fromJson(pics, JsItemClick.class);
        int groupIndex = NumberUtils.parseIntOrDefault(jsItemClick.getData().getIndex(), -1);
        int picIndex = NumberUtils.parseIntOrDefault(jsItemClick.getData().getGroupIndex(), -1);
        mPresenter.onHdPicModuleClick(groupIndex, picIndex);
    }

    public void htmlReady(String readMaxHeight) {
        if (mBrowser == null || StringUtils.isEmpty(readMaxHeight)) {
            return;
        }
        // The bridge is marked ready before flushing, so scripts queued while the page was loading
        // run now.
        mBrowser.getmJavascriptBridge().setReady(true);
        mBrowser.getmJavascriptBridge().flushPendingScripts();
        JsNewsContentHeightBean jsNewsContentHeightBean = JsonUtils.fromJson(readMaxHeight, JsNewsContentHeightBean.class);

        // Heights are in page units; recording right after they are set makes the first viewport
        // the baseline read height.
        mHtmlReadMaxHeight = jsNewsContentHeightBean.getScreenInfo().getHeight();
        mContentWidth = jsNewsContentHeightBean.getScreenInfo().getWidth();
        // 初始时，记录下滚动结束时的高度
        recordMaxReadHeight();
        mRealContentHeight = jsNewsContentHeightBean.getScreenInfo().getRealContentHeight();
        isArticleFold = jsNewsContentHeightBean.getScreenInfo().getIsFold();
        // The loading views are hidden one second later through the WebView's handler, with checks
        // in case they are gone.
        mBrowser.postDelayed(() -> {
            if (mLoadingBar != null) {
                mLoadingBar.setVisibility(View.GONE);
            }
            if (mReloadingBar != null) {
                mReloadingBar.setVisibility(View.GONE);
            }
        }, 1000);

    }

    public void imageGroupClick(String pics) {

        Logger.debug(PageType.ARTICLE, "imageGroupClick:" + pics);
        final JsItemClick jsItemClick = GsonUtils.fromJson(pics, JsItemClick.class);
        if (jsItemClick == null) {
            return;
        }
        // Missing or unparsable indices become -1; the from value goes to the presenter along with
        // them.
        int groupIndex = NumberUtils.parseIntOrDefault(jsItemClick.getData().getGroupIndex(), -1);
        int imgIndex = NumberUtils.parseIntOrDefault(jsItemClick.getData().getIndex(), -1);
        String ua = jsItemClick.getData().getFrom();
        mPresenter.onWeiboPicClick(ua, imgIndex, groupIndex);


    }

    public void imgClick(String imgSrc) {
        Logger.debug(PageType.ARTICLE, "imgClick:" + imgSrc);
        final JsItemClick jsItemClick = GsonUtils.fromJson(imgSrc, JsItemClick.class);
        if ((jsItemClick == null) || (jsItemClick.getData() == null)) {
            return;
        }
        final String pic = jsItemClick.getData().getPic();
        // A location_map item with a non-blank H5 url opens that link instead of the image viewer.
        if (LOCATION_MAP.equals(jsItemClick.getType()) && !StringUtils.isBlank(jsItemClick.getData().getH5Url())) {
            urlClick(jsItemClick.getData().getH5Url());
        } else if (mPresenter != null) {
            mPresenter.openImage(this, pic);
        }
    }

    public void imgsClick(String index) {
        Logger.debug(PageType.ARTICLE, "imgsClick:" + index);
        final JsItemClick imgsClick = GsonUtils.fromJson(index, JsItemClick.class);
        String picsIdx = imgsClick.getData().getIndex();
        // An empty index stops here without opening anything; a non-empty one is parsed and passed
        // on.
        if (StringUtils.isEmpty(picsIdx)) {
            Logger.debug(PageType.ARTICLE, "picsIdx is null, not start activity.");
            return;
        }
        int idx = NumberUtils.parseInt(picsIdx);
        mPresenter.onPicClick(idx);
    }

    @Override
    protected void initData(Intent intent) {
        if (mPresenter != null) {
            // The presenter reads this fragment's own Intent, built from the injected fields, not
            // the intent passed to initData.
            mPresenter.readIntentExtras(getIntent());
            mPresenter.setCallback(mLogger);
        }
        // Publishes the news id to the shared live data before the theme is sent and content is
        // requested.
        LiveDataHolder.getPrimaryStringLiveData().setValue(mNewsId);
        initNewsArticle();
        mPresenter.requestNewsContent();
    }

    @Override
    protected void initView(View view) {
        // Order matters: the views must be found before the title, loading and WebView setup use
        // them, and the WebView must exist before bindActionLog tracks it.
        findViews(view);
        initTitleView(view);
        initLoadView();
        initWebView(view);
        bindActionLog();
    }

    public void loadContentSuccess(String load) {
        Logger.debug(PageType.ARTICLE, "loadContentSuccess:" + load);
        ThreadUtils.runOnMainThread(() -> {
            if (mLoadingBar != null) {
                mLoadingBar.setVisibility(View.GONE);
            }
            if (mReloadingBar != null) {
                mReloadingBar.setVisibility(View.GONE);
            }
        });
    }

    public void loadImg(String imgSrc) {
        Logger.debug(PageType.ARTICLE, "enter:" + imgSrc);
        JsLoadImage jsLoadImage = GsonUtils.fromJson(imgSrc, JsLoadImage.class);
        if (jsLoadImage == null) {
            return;
        }
        String url = jsLoadImage.getData().getTarget();
        String fallback = jsLoadImage.getData().getGif();
        String img = jsLoadImage.getData().getLocal();

        // An empty target stops here before any toast or load.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (StorageUtils.hasEnoughSpace()) {
            ToastUtils.show(StringRes.storage_space_limit);
            fillImageWithLocalPath(url, "");
            return;
        }
        // Having no network only shows a toast; the rewrite and load below still run.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            ToastUtils.show(StringRes.error_network);
        }
        // No rewrite means a background load; a rewrite with no local value is filled at once;
        // otherwise a non-empty gif value is loaded in the background with the url as its callback
        // target.
        String rewrite = mPresenter.rewrite(url);
        if (StringUtils.isEmpty(rewrite)) {
            mPresenter.loadImageInBackground(url, false, null);
        } else if (StringUtils.isEmpty(img)) {
            fillImageWithLocalPath(url, rewrite);
        } else {
            if (!StringUtils.isEmpty(fallback)) {
                mPresenter.loadImageInBackground(fallback, true, url);
            }
        }
    }

    public void loadImgs(String data) {
        Logger.debug(PageType.ARTICLE, "enter:" + data);
        //将json转换为JsLoadImages对象
        JsLoadImages jsLoadImages = GsonUtils.fromJson(data, JsLoadImages.class);
        if (jsLoadImages == null) {
            return;
        }
        ArrayList<String> images = jsLoadImages.getData().getTarget();
        // A missing or empty list returns without loading anything.
        if (images == null || images.size() == 0) {
            return;
        }
        // This branch fills every image with an empty path; the other hands the whole list to the
        // presenter to preload.
        if (StorageUtils.hasEnoughSpace()) {
            ToastUtils.show(StringRes.storage_space_limit);
            for (String image : images) {
                fillImageWithLocalPath(image, "");
            }
        } else if (mPresenter != null) {
            mPresenter.preloadImages(images);
        }
    }

    @Override
    public void loadNewsContent(NewsContentElement newsContent, boolean httpReferer) {
        Logger.debug(PageType.ARTICLE, "loadNewsContent:" + newsContent + ", hasTitlePic:" + httpReferer);
        // The WebView is made visible before loading, and showRecommends and the debug flag are
        // passed on to the page load.
        if (mBrowser != null) {
            mBrowser.setVisibility(View.VISIBLE);
            mBrowser.loadNewsContent(AppContext.getContext(), newsContent, httpReferer, false, showRecommends, AppConstants.debugEnabled);
        }
    }

    @Override
    public void loadNewsContentRecommends(String cp) {
        mBrowser.triggerEvent("content-load", cp);
    }

    @Override
    protected NewsArticlePresenter newPresenter() {
        return new NewsArticlePresenter(getActivity(), this);
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Same mapping as initNewsArticle, sent before the superclass handles the change.
        int currentNightMode = ThemeUtils.getUiModeType(newConfig);
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            callJSNightModeChange(ARTICLE_BG_TRANSLUCENT);
        } else if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) {
            callJSNightModeChange(ARTICLE_BG_DAY);
        } else {
            callJSNightModeChange(ARTICLE_BG_NIGHT);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // The flag is set and the WebView is removed from its container before destroy is called.
        super.onDestroy();
        closeRelatedNews();
        mIntent = null;
        if (mBrowser != null) {
            mIsWebViewDestroyed = true;
            if (mBrowserContainer != null) {
                mBrowserContainer.removeView(mBrowser);
            }
            mBrowser.destroy();
        }
    }

    @Override
    public void onLoadingFinished() {
        Logger.info(PageType.ARTICLE, "onLoadingFinished: " + mNewsId);
    }

    @Override
    public void onLoadingProgress(int newProgress) {
        Logger.info(PageType.ARTICLE, "onLoadingProgress newsId:" + mNewsId + " progress: " + newProgress);
    }

    @Override
    public void onLoadingStart() {
        Logger.info(PageType.ARTICLE, "onLoadStart: " + mNewsId);
    }

    @Override
    public void onReceiveTitle(String title) {
        Logger.info(PageType.ARTICLE, "onLoadStart: newsId: " + mNewsId + ", title: " + title);
    }

    @Override
    public void onSinaScrollChanged(int t) {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, so one article can log its read stats more than once.
        if (mLogger != null) {
            mLogger.logReadStats(isArticleFold, mHtmlReadMaxHeight, getCalculateRateOfRead(), getPagePageId(), getPageAttrsTag());
        }
    }

    public void playVideo(String videoId) {
        Logger.debug(PageType.ARTICLE, "enter:" + videoId);
        if (mPresenter != null) {
            mPresenter.onVideoClick(videoId);
        }
    }

    public void recommendClick(String json) {
        Logger.debug(PageType.ARTICLE, "enter:" + json);
        final JsItemClick jsItemClick = GsonUtils.fromJson(json, JsItemClick.class);
        int index = -1;
        try {
            index = Integer.parseInt(jsItemClick.getData().getIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (mPresenter != null) {
            mPresenter.onRecommendClick(this, index);
        }
    }

    public void recommendExpose(String arg0) {
        Logger.debug(PageType.ARTICLE, "enter:" + arg0);
        if (mPresenter != null) {
            mPresenter.trackAllRecommendShow();
        }
    }

    @Override
    public void reportPageExposeLog() {
        ActionLogBuilder
                .create()
                .addParam("pagecode", generatePageCode())
                .sendResponseWithView(null, generatePageCode());
    }

    @Override
    public void requestJavascriptAction(String jsAction) {
        // WebView calls must run on the main thread; the destroyed flag is checked when the posted
        // block runs, since the fragment may be destroyed in between. Blank actions are dropped.
        ThreadUtils.runOnMainThread(() -> {
            if (mBrowser != null && !mIsWebViewDestroyed && !StringUtils.isBlank(jsAction)) {
                mBrowser.loadUrl(jsAction);
            }
        });
    }

    @Override
    public void setAuthor(String sinaArticleAuth) {
        if (tvAuthor == null) {
            return;
        }
        // An empty author hides the label instead of showing blank text.
        if (StringUtils.isEmpty(sinaArticleAuth)) {
            tvAuthor.setVisibility(View.GONE);
        } else {
            tvAuthor.setVisibility(View.VISIBLE);
            tvAuthor.setText(sinaArticleAuth);
        }
    }


    public void setIntent(Intent intent) {
        this.mIntent = intent;
    }

    @Override
    public void showFullScreenVideo(ArrayList<SinaNewsVideoInfo> newsVideoInfos) {
        // The network check runs on the main thread; when offline it toasts instead of starting
        // the video, otherwise the list goes to the player as JSON.
        ThreadUtils.runOnMainThread(() -> {
            boolean avaliable = NetworkUtils.isNetworkAvailable(AppContext.getContext());
            if (!avaliable) {
                ToastUtils.show(StringRes.error_network);
                return;
            }
            NewsExtrasFactory.startVideo(JsonUtils.toJson(newsVideoInfos), 0, 0L, 1, true);
        });
    }

    @Override
    public void showMobileDialog(ArrayList<SinaNewsVideoInfo> array) {
        if (array == null || array.isEmpty()) {
            return;
        }
        // On mobile data the video plays as on Wi-Fi only once the user agrees; cancel plays nothing.
        ThreadUtils.runOnMainThread(() -> new CommonDialogFragment.DialogBuilder("MobileDialog")
                .setMessage(getString(StringIds.network_warning))
                .setPositiveButton(getString(StringRes.ok), dialog -> {
                    dialog.dismiss();
                    showFullScreenVideo(array);
                    // Kotlin function callbacks must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                })
                .setNegativeButton(getString(StringRes.cancel), dialog -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                })
                .show(getChildFragmentManager()));
    }


    public void urlClick(String data) {
        // Hands the raw link to the opener with the fixed value 9.
        NewsExtrasFactory.openLink(data, 9);
    }

    @Override
    public void choosePhoneFile(ValueCallback<Uri> uploadMessage, String accept) {

    }

    @Override
    public void bindActionLog() {
        // Tracks the WebView under the same page code that generatePageCode and getPageAttrsTag
        // return; mBrowser is null here if the container was missing.
        ActionLogManager.getInstance().trackWithoutListener(mBrowser, "PC550", () -> ParamsBuilder.create()
                .add("pagecode", "PC550").build());
    }

    @Override
    public String generatePageCode() {
        return "PC550";
    }

    public PageAttrs getPageAttrsTag() {
        return PageAttrs.create("PC550", "");
    }

    public String getTagId() {
        return null;
    }

    public void setBackBtnCallBack(BackCallback mCallback) {
        this.callback = mCallback;
    }

    /**
     * 记录滚动最大高度
     */
    private void recordMaxReadHeight() {
        // Converts the viewport bottom to page units; the max only grows and never passes the
        // content height: with a content height of 2000, a scroll height of 2500 stores 2000, and
        // a later 1500 leaves it unchanged.
        if (mBrowser != null && mBrowser.getWidth() != 0) {
            mScrollHeight = (mBrowser.getBottom() + mBrowser.getScrollY()) * ((float) mContentWidth / mBrowser.getWidth());
        }
        if (mScrollHeight > mScrollMaxHeight) {
            mScrollMaxHeight = mScrollHeight < mHtmlReadMaxHeight ? mScrollHeight : mHtmlReadMaxHeight;
        }
    }

    /**
     * Set by setBackBtnCallBack; when non-null it takes over the back button.
     */
    private BackCallback callback;

}
