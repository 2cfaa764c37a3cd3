/*
 * Shows a news article's pictures in a ViewPager, with a caption panel holding the title, the page
 * position and an intro text. initView finds the views and starts restriction tracking. initData
 * then wires the adapter and asks the presenter for the article, which answers through
 * setAdapterNewsContent or getNewsContentDataError. Each page change redraws the caption through
 * updateUI and records the furthest page reached, which reportReadLog sends with start and end
 * times on every stop. A restriction listener, registered between onResume and onPause, hides the
 * intro while bit 4 or bit 16 of the active mask is set.
 */
package com.pelvotor.module.pic.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.pelvotor.lib.base.base.activity.BaseHDActivity;
import com.pelvotor.module.pic.bean.NewsContent;
import com.pelvotor.module.pic.bean.RecommendPicItem;
import com.pelvotor.module.pic.ui.fragment.NewsPicContentFragment;
import com.pelvotor.module.pic.ui.presenter.NewsPicPresenter;

import app.actionlog.ActionLogBuilder;
import app.actionlog.ActionLogManager;
import app.pic.adapter.PicPagerAdapter;
import app.ui.anim.ToolbarHideAnimator;
import contract.NewsPicView;
import event.EventBusManager;
import mvp.BaseView;
import news.NewsBean;
import params.ParamsBuilder;
import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import app.resource3.StringResources;
import toast.ToastUtils;
import app.fragment.AppInfoUtils;
import app.fragment.NullSafeStrings;
import app.fragment.ScreenUtils;
import app.fragment.StatisticsLogger;
import app.fragment.StringUtils;
import uxhelper.UxRestrictionsHelper;
import uxrestriction.UxRestrictions;
import uxrestriction.UxRestrictionsListener;

import java.util.List;

/**
 * 图片相关的文章
 */
@Route(path = "/pic/pic_content.pg")
public class PelvoTorPicActivity extends BaseHDActivity<NewsPicPresenter> implements NewsPicView,
        NewsPicContentFragment.OnImageClickListener, ViewPager.OnPageChangeListener {


    private static final String TAG = PelvoTorPicActivity.class.getSimpleName();

    /***
     * 图集视图
     */
    private View mPicContainer;
    private ViewPager mViewPager;
    /***
     * 加载相关视图
     */
    private View mLoadingBar;
    private View mReLoadingBar;
    /***
     * 内容部分视图
     */
    private LinearLayout mNewsContent;
    private TextView mTvNewsPicPos;
    private TextView mTvNewsPicTopic;
    private TextView mTvNewsPicIntro;
    /** True while a driving restriction hides the intro, so a page change does not show it. */
    private boolean introRestricted;

    private PicPagerAdapter mAdapter;
    /**
     * Toggles the caption panel on image taps; it is built in initData, so every use checks it for
     * null first.
     */
    private ToolbarHideAnimator mPicAnimHelper;

    /**
     * Highest one-based page number the user has selected; only onPageSelected raises it, so it
     * stays 0 if the user never changes page.
     */
    private int picMaxCount = 0;
    private NewsContent mNewsContentData;
    /**
     * Time in milliseconds when initView ran, sent as btime in the read log.
     */
    private long sTime;
    /**
     * When this is null, requestData sends nothing and the loading view stays up.
     */
    @Autowired(name = "paramBean")
    NewsBean mParams;
    @Autowired(name = "title")
    String mNewsPicTopic;
    @Autowired(name = "intro")
    String mNewsPicIntro;

    /**
     * Recomputes introRestricted on each change so later updateUI calls respect it, and hides or
     * shows the intro immediately.
     */
    private UxRestrictionsListener mUxRestrictionsChangedListener = new UxRestrictionsListener() {
        @Override
        public void onUxRestrictionsChanged(UxRestrictions uxRestrictions) {
            int activeRestrictions = uxRestrictions.getActiveRestrictions();
            // Each flag tests one bit: a mask of 20 sets both flags, while a mask of 8 sets
            // neither.
            boolean picStringLengthLimit = (activeRestrictions & 4) == 4;
            boolean picRestrictNoKeyBoard = (activeRestrictions & 16) == 16;
            introRestricted = picStringLengthLimit || picRestrictNoKeyBoard;

            if (picStringLengthLimit || picRestrictNoKeyBoard) {
                Log.d(TAG, "onUxRestrictionsChanged picStringLengthLimit");
                mTvNewsPicIntro.setVisibility(View.GONE);
            } else {
                Log.d(TAG, "onUxRestrictionsChanged not picStringLengthLimit");
                mTvNewsPicIntro.setVisibility(View.VISIBLE);
            }
        }
    };
    private UxRestrictionsHelper mUxRestrictionsHelper;

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_news_pic_content;
    }

    /**
     * Hides the base class toolbar and always returns null, so ToolbarHideAnimator gets no toolbar
     * and the toolbar branch in updateUI is skipped.
     */
    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = super.getToolbar();
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        return null;
    }

    @Override
    public void reportPageExposeLog() {
        ActionLogBuilder.create()
                .addParam("pagecode", generatePageCode())
                .sendResponseWithView(null, generatePageCode());
    }

    /**
     * Uses mViewPager and mNewsContent, so it must run after initView; listeners are attached
     * before the request so a result lands in a ready pager.
     */
    @Override
    protected void initData(Intent intent) {
        mAdapter = new PicPagerAdapter(getSupportFragmentManager());
        mAdapter.setListener(this);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(mAdapter);
        mPicAnimHelper = new ToolbarHideAnimator(mNewsContent, getToolbar());
        requestData();
    }

    @Override
    protected void initToolbar(Toolbar toolbar, TextView mTvNewsLeft, TextView mTvNewsRight) {
        // Only tints the base layout; the toolbar and side text views passed in are not touched.
        View baseview = findViewById(IdRes.layout_base);
        baseview.setBackgroundColor(getResources().getColor(ColorRes.background_blue_gray));
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    protected NewsPicPresenter newPresenter() {
        return new NewsPicPresenter();
    }

    @Override
    protected void initView(View view) {
        sTime = System.currentTimeMillis();
        EventBusManager.getInstance().register(this);
        mPicContainer = view.findViewById(IdRes.fl_pic_container);
        mViewPager = view.findViewById(IdRes.vp_news_pic);
        mLoadingBar = view.findViewById(IdRes.default_loading);
        mReLoadingBar = view.findViewById(IdRes.default_reloading);
        mNewsContent = view.findViewById(IdRes.ll_new_pic_content);
        mTvNewsPicPos = view.findViewById(IdRes.tv_pager_position);
        mTvNewsPicTopic = view.findViewById(IdRes.tv_new_pic_topic);
        mTvNewsPicIntro = view.findViewById(IdRes.tv_news_pic_intro);
        View backView = view.findViewById(IdRes.fl_back);
        if (backView != null) {
            backView.setOnClickListener(view1 -> finish());
        }
        // Retry swaps the error view back to the spinner and requests again; the pager stays
        // hidden until setAdapterNewsContent succeeds.
        mReLoadingBar.setOnClickListener(v -> {
            mLoadingBar.setVisibility(View.VISIBLE);
            mReLoadingBar.setVisibility(View.GONE);
            requestData();
        });
        // Applies the padding for the starting orientation, because onConfigurationChanged covers
        // only later changes.
        onConfigurationNewsContent(getResources().getConfiguration().orientation);
        uxRestrictionInit();
    }

    /**
     * 初始化图集容器高度
     */
    private void initPicContainer() {
        ViewGroup.LayoutParams layoutParams = mPicContainer.getLayoutParams();
        layoutParams.height = (int) AppInfoUtils.getScreenHeight();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
            int bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
            layoutParams.height -= (topMargin + bottomMargin);
        }
        layoutParams.width = layoutParams.height * 3 / 2;
        mPicContainer.setLayoutParams(layoutParams);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigurationNewsContent(newConfig.orientation);
    }

    /**
     * 处理横竖屏切换时新闻内容显示效果
     */
    private void onConfigurationNewsContent(int orientation) {
        try {
            // A ClassCastException, if the panel's parent does not give FrameLayout params, is
            // caught below and only printed.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mNewsContent.getLayoutParams();
            int padding;
            // Both orientations wrap the height and drop the bottom margin; only the padding
            // differs, 30 dp in landscape versus 25 dp otherwise.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.bottomMargin = 0;
                padding = ScreenUtils.dpToPx(30.0F);
                mNewsContent.setPadding(padding, padding, padding, padding);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.bottomMargin = 0;
                padding = ScreenUtils.dpToPx(25.0F);
                mNewsContent.setPadding(padding, padding, padding, padding);
            }
            mNewsContent.setLayoutParams(layoutParams);
            // Resets the intro's scroll position to the top after each layout change.
            mTvNewsPicIntro.setScrollY(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestData() {
        if (mParams != null) {
            // Logs the click before the presenter request, so the log is written even if the
            // request later fails.
            StatisticsLogger.logPicClick("", mParams.getNewsId());
            mPresenter.requestArticle(mParams.getNewsId(), mParams.getLink(), mParams.getPostt());
        }

    }

    @Override
    public void getNewsContentDataError() {
        // Swaps the spinner for the retry view and hides the pager; the toast is posted to the UI
        // thread.
        mLoadingBar.setVisibility(View.GONE);
        mReLoadingBar.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
        runOnUiThread(() -> ToastUtils.show(StringResources.network_error));
    }

    @Override
    public void setAdapterNewsContent(NewsContent newsContentData) {
        // Invalid content is dropped with no view change, so the spinner stays up and no retry
        // view is offered.
        if (!mPresenter.isContentValid(newsContentData)) {
            return;
        }
        mNewsContentData = newsContentData;
        mLoadingBar.setVisibility(View.GONE);
        mReLoadingBar.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        // Only the first pics module feeds the pager; updateUI and reportReadLog read the same
        // list, so they agree on page indexes.
        List<NewsContent.Pic> recommendContent = newsContentData.getData().getPicsModule().get(0).getData();
        mAdapter.setPics(recommendContent);
        // Draws the first caption directly, not through onPageSelected, so picMaxCount is not
        // raised here.
        updateUI(0);
    }

    @Override
    public void bindPicRecommendData(List<RecommendPicItem> items) {
        mAdapter.setRecommendItems(items);
    }

    @Override
    public void onImageClick() {
        // Image taps are ignored until initData has built the animator.
        if (mPicAnimHelper != null)
            mPicAnimHelper.toggle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the furthest page reached: selecting index 4 and then going back to 1 leaves
        // picMaxCount at 5.
        picMaxCount = Math.max(position + 1, picMaxCount);
        updateUI(position);
    }

    private void updateUI(int position) {
        // Positions 0 to size-1 are pictures and position equal to size is the extra page after
        // the last picture; any other position changes nothing.
        if (!mPresenter.isContentValid(mNewsContentData)) {
            return;
        }
        List<NewsContent.Pic> recommendContent = mNewsContentData.getData().getPicsModule().get(0).getData();
        if (position >= 0 && position < recommendContent.size()) {
            NewsContent.Pic pic = recommendContent.get(position);
            if (pic == null) {
                return;
            }
            mNewsContent.setVisibility(View.VISIBLE);
            Toolbar toolbarBar = getToolbar();
            if (toolbarBar != null) {
                toolbarBar.setVisibility(View.VISIBLE);
            }
            final String title = mPresenter.getContentTitle(mNewsContentData);
            final String picAlt = mPresenter.getPicAlt(mNewsContentData, position);
            // Without a title the whole caption panel is hidden, even if the picture has alt text.
            if (StringUtils.isEmpty(title)) {
                mNewsContent.setVisibility(View.GONE);
                return;
            }
            mTvNewsPicTopic.setText(title);
            // Shows the one-based position over the adapter's count: position 2 gives "3 / "
            // followed by that count.
            String index = String.format("%s / %s", position + 1, mAdapter.getRecommendIndex());
            mTvNewsPicPos.setText(index);
            if (StringUtils.isEmpty(picAlt)) {
                mTvNewsPicIntro.setVisibility(View.GONE);
            } else {
                // Honours the current restriction so that paging does not bring back an intro the
                // listener hid.
                mTvNewsPicIntro.setVisibility(introRestricted ? View.GONE : View.VISIBLE);
                mTvNewsPicIntro.setText(picAlt);
                // Lets a long intro scroll inside its TextView.
                mTvNewsPicIntro.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        } else if (position == recommendContent.size()) {
            updateRecommendUI();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Tracks the pager only once a swipe has settled, not during the scroll itself.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            final String pageCode = generatePageCode();
            ActionLogManager.getInstance().trackWithoutListener(mViewPager, pageCode, () -> ParamsBuilder.create().add("pagecode", pageCode).build());
        }
    }

    /**
     * 更新推荐相关视图
     */
    private void updateRecommendUI() {
        // Collapses the panel through the animator when it is shown, so the animator's state
        // matches the hidden content.
        if (mPicAnimHelper != null && mPicAnimHelper.isShown()) {
            mPicAnimHelper.toggle();
        }
        mNewsContent.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The animator and the EventBus registration are released before super, then Glide's
        // memory cache is cleared; failures there are only printed.
        if (mPicAnimHelper != null) {
            mPicAnimHelper.releaseBottomBar();
        }
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
        try {
            Glide.get(this).clearMemory();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports on every stop, so an activity that is stopped twice sends two read logs.
        reportReadLog();
    }

    private void reportReadLog() {
        // Nothing is sent until content has loaded once.
        if (mNewsContentData == null) return;
        int mTotal = 0;
        // The total stays 0 if any link in this chain is null, which selects the "0" ratio below.
        if (mNewsContentData.getData() != null
                && mNewsContentData.getData().getPicsModule() != null
                && mNewsContentData.getData().getPicsModule().get(0) != null
                && mNewsContentData.getData().getPicsModule().get(0).getData() != null) {
            mTotal = mNewsContentData.getData().getPicsModule().get(0).getData().size();
        }
        String webViewH;
        if (mTotal != 0) {
            // Read ratio rounded to four decimals: 3 of 8 pictures gives 3750 over 10000, which is
            // "0.375", and 1 of 3 gives 3333, which is "0.3333".
            webViewH = String.valueOf(Math.round((float) picMaxCount / mTotal * 10000) / 10000.f);
        } else {
            webViewH = "0";
        }
        ActionLogBuilder.create()
                .addParam("pageid", getPagePageId())
                .addParam("newsid", mNewsContentData.getData().getNewsId())
                .addParam("dataid", NullSafeStrings.nullToEmpty(mNewsContentData.getData().getDataid()))
                .addParam("webview", webViewH)
                .addParam("etime", String.valueOf(System.currentTimeMillis()))
                .addParam("btime", String.valueOf(sTime))
                .addParam("pagecode", generatePageCode())
                .addExtra("total_num", String.valueOf(mTotal))
                .addExtra("read_num", String.valueOf(picMaxCount))
                .setCategory(generatePageCode())
                .setActionType("R10")
                .sendWithoutView();
    }

    @Override
    public String generatePageCode() {
        return "PC551";
    }

    @Override
    public String getTagId() {
        return PelvoTorPicActivity.class.getSimpleName();
    }

    private void uxRestrictionInit() {
        // NoClassDefFoundError is caught as well, so if the restriction classes cannot load, the
        // helper stays null and the intro is never restricted.
        try {
            mUxRestrictionsHelper = new UxRestrictionsHelper(getContext(), mUxRestrictionsChangedListener);
            Log.d(TAG, "uxRestrictionInit");
        } catch (Exception e) {
            Log.e(TAG, "Exception error=" + e.getMessage());
            e.printStackTrace();
        } catch (NoClassDefFoundError er) {
            Log.e(TAG, "NoClassDefFoundError error=" + er.getMessage());
            er.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The helper listens only between onResume and onPause, so restriction changes made while
        // the activity is paused are missed until the next resume.
        if (mUxRestrictionsHelper != null) {
            mUxRestrictionsHelper.unregister();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on each resume, pairing with the unregister in onPause.
        if (mUxRestrictionsHelper != null) {
            mUxRestrictionsHelper.register();
        }
    }
}
