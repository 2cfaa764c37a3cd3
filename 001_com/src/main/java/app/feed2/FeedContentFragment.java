/*
 * Shows one channel's news list with pull-to-refresh and load-more, and reports page codes, item
 * exposure and clicks to action logging. Fragment arguments supply a channel and an optional
 * sub-channel; initData reads them, gives the preferred one to the presenter, builds the list and
 * starts a refresh, or stops early when no channel id is found. The FeedView callbacks fill the
 * adapter and, one second after a refresh or load finishes or fails, switch among the loading,
 * content, empty and reload views. Exposure of visible rows is reported when scrolling stops, on
 * resume, on page selection and after items are added at the top.
 */
package app.feed2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.lib.base.base.fragment.BaseHDFragment;
import com.pelvotor.lib.base.bean.IFeedItemBean;
import com.pelvotor.lib.base.router.routerbean.PicWrapper;
import com.pelvotor.module.feed.ui.presenter.FeedPresenter;

import app.actionlog.ActionLogBuilder;
import app.actionlog.ActionLogManager;
import audio.AudioFloatHelper;
import event.PageSelectedEvent;
import exposure.ExposureHelper;
import app.pic.holder.NewsListAdapter;
import feedview.FeedView;
import app.logcore.Logger;
import app.log.PageType;
import mvp.BaseView;
import news.NewsBean;
import navigation.NewsExtrasFactory;
import params.ParamsBuilder;
import app.res2.DrawableIds;
import res.LayoutIds;
import app.res2.StringRes;
import res.ViewIds;
import swipe.LoadMoreListener;
import swipe.RefreshListener;
import toast.ToastUtils;
import app.util2.ClickDebounce;
import app.util2.NetworkUtils;
import app.fragment.NewsNavigator;
import app.fragment.NewsTypeHelper;
import app.fragment.StatisticsLogger;
import app.fragment.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻页单页resume时上报页面code
 */
@Route(path = "/feed/feed_content.pg")
public class FeedContentFragment extends BaseHDFragment<FeedPresenter>
        implements RefreshListener, LoadMoreListener, FeedView {

    // 上下文
    private Context context;
    // 横纵屏
    private int orientation = 0;

    // 频道ID
    protected String channelId;
    // 子频道ID
    protected String subChannelId;
    // 频道
    protected ChannelBean channel;
    // 子频道
    protected ChannelBean subChannel;

    // 加载更多完成后是否滚动到下一条
    private boolean loadMoreRequested;

    // 下拉刷新和加载更多
    protected SwipeToLoadLayout swipeLayout;
    // 列表
    protected RecyclerView recyclerView;
    // 列表布局管理
    protected LinearLayoutManager layoutManager;
    // 列表适配器
    protected NewsListAdapter adapter;
    // 默认页
    protected View loadingView;
    // 加载失败
    private View reloadingView;
    // 空白点击刷新
    private LinearLayout emptyView;

    @Override
    protected FeedPresenter newPresenter() {
        // If this runs before initData, getCurrentChannel still returns null; initData passes the
        // resolved channel again through setChannel once the arguments are read.
        return new FeedPresenter(context, getCurrentChannel());
    }

    @Override
    protected BaseView newView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_feed;
    }

    @Override
    protected void initView(View inflate) {
        // 拿到下拉刷新、上拉加载控件
        swipeLayout = inflate.findViewById(ViewIds.news_feed_layout);
        // 拿到新闻列表
        recyclerView = inflate.findViewById(ViewIds.news_recycle_view);
        // 拿到默认页
        loadingView = inflate.findViewById(ViewIds.default_loading);
        // 加载失败
        reloadingView = inflate.findViewById(ViewIds.default_reloading);
        // 拿到空白页
        emptyView = inflate.findViewById(ViewIds.content_empty_view);

        // 加载失败点击刷新
        reloadingView.setOnClickListener(this::onReloadClick);
        // 空白页点击刷新
        emptyView.setOnClickListener(this::onEmptyClick);
        // 加载默认页
        loadingView.setVisibility(View.VISIBLE);
        // 加载失败
        reloadingView.setVisibility(View.GONE);

        /*
         * 分割线
         */
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(context, DrawableIds.divider_article_item);
        // Fails fast with a NullPointerException here if the divider resource cannot be loaded.
        Objects.requireNonNull(divider);
        itemDecoration.setDrawable(divider);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(itemDecoration);

            // This listener sits in the RecyclerView listener list, separate from the single
            // listener that setupRecyclerView installs with setOnScrollListener, so both are
            // notified on every scroll state change.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // channelId is set only by initData, so exposure is skipped for a fragment
                        // whose arguments carried no channel.
                        if (channelId != null) {
                            ExposureHelper.exposeRecyclerView(recyclerView);
                        }
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        AudioFloatHelper.INSTANCE.onListDragStart();
                    }
                }
            });
        }
    }

    @Override
    protected void initData(Intent intent) {
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // A wrong type under either key throws ClassCastException, which the catch below
                // swallows; fields read before the failure keep their values.
                channel = (ChannelBean) arguments.getSerializable("channel");
                if (channel != null) {
                    channelId = channel.getId();
                }

                subChannel = (ChannelBean) arguments.getSerializable("subChannel");
                if (subChannel != null) {
                    subChannelId = subChannel.getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a channel id the list gets no adapter, layout manager or refresh listeners, and
        // the loading view set visible in initView stays on screen.
        if (channelId == null) {
            return;
        }

        mPresenter.setChannel(getCurrentChannel());
        // 横竖屏
        orientation = getResources().getConfiguration().orientation;
        // 初始化列表
        setupRecyclerView();
        // Issues the first network refresh; it only happens if the swipe layout has refresh
        // enabled.
        refreshIfNeeded();
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    // 初始化列表、适配器和刷新监听
    private void setupRecyclerView() {
        createAdapter();
        adapter.setClickListener(this::onFeedItemClick);
        // The -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the list width and
        // takes its own height.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(-1, -2);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager llManager = layoutManager;
                    // Triggers when the last row is visible: with 20 items and last visible index
                    // 19, 19 >= 19 loads the next page. An empty list gives -1 >= -1, so an idle
                    // empty list also requests more. Passing false means onLoadMoreDone will not
                    // auto-scroll.
                    if (llManager != null && llManager.findLastVisibleItemPosition() >= llManager.getItemCount() - 1) {
                        loadNextPage(false);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefreshSuccess() {
        // Holds the refresh indicator for one second before onRefreshDone chooses between the
        // content and empty views.
        loadingView.postDelayed(this::onRefreshDone, 1000L);
    }

    @Override
    public void onRefreshFailed() {
        // After one second, finishRefresh shows the reload view if the list is still empty and
        // toasts an error.
        loadingView.postDelayed(this::finishRefresh, 1000L);
    }

    @Override
    public void onLoadMoreFailed() {
        loadingView.postDelayed(this::finishLoadMore, 1000L);
    }

    @Override
    public void onLoadMore() {
        // A user pull-up passes true so that onLoadMoreDone scrolls to the next row once loading
        // ends.
        loadNextPage(true);
    }

    @Override
    public void onLoadMoreDone() {
        swipeLayout.setLoadingMore(false);
        if (loadMoreRequested) {
            // With last visible index 9 this scrolls to index 10, the row right after those on
            // screen.
            recyclerView.smoothScrollToPosition(layoutManager.findLastVisibleItemPosition() + 1);
        }
    }

    @Override
    public void onDataLoaded(List<NewsItemBean> list, List<NewsItemBean> extraItems, boolean addToTop) {
        NewsListAdapter fragmentFeedPicAdapter = adapter;
        if (fragmentFeedPicAdapter != null) {
            // setItems is given the whole list, and a null adapter (initData returned early) drops
            // the data.
            fragmentFeedPicAdapter.setItems(list);
        }
        // Exposure for items added at the top is reported only when the page is the one the user
        // sees, and 200 ms later on a later frame.
        if (addToTop && getUserVisibleHint()) {
            ViewGroup viewGroup = recyclerView;
            if (viewGroup != null) {
                viewGroup.postDelayed(this::reportVisibleItemsOnSelect, 200L);
            }
        }
    }

    @Override
    public void onNeedRefresh() {
        refreshIfNeeded();
    }

    @Override
    public boolean isAdapterEmpty() {
        // A missing adapter counts as empty, as does one with zero items.
        return adapter == null || adapter.getItemCount() <= 0;
    }

    @Override
    public void onEmptyData() {
        NewsListAdapter fragmentFeedPicAdapter = adapter;
        if (fragmentFeedPicAdapter == null) {
            Logger.debug(PageType.FEED, "mAdapter null and return");
            return;
        }
        // Stops the refresh indicator at once, with no one-second delay, and shows the list even
        // though it has no data.
        swipeLayout.setRefreshing(false);
        showContent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for newPresenter, initView, setupRecyclerView and showLoadError, so those must run
        // after attach.
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
    }

    /**
     * Sticky, so a page-selection event posted before this fragment registers (isRegisterEvent
     * returns true) is still delivered. Any event triggers exposure after 300 ms, whichever page
     * it names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPageSelected(PageSelectedEvent event) {
        if (event == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        recyclerView.postDelayed(this::reportVisibleItems, 300L);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null) {
            // Only after the view exists: reports exposure after 100 ms and the page code right
            // away.
            recyclerView.postDelayed(this::reportVisibleItemsOnResume, 100L);
            reportCurrentPage();
        }
    }

    @Override
    public void bindActionLog() {
        // generatePageCode returns null for channels outside the three it knows, and that null is
        // bound as is.
        bindPageLog(generatePageCode());
    }

    protected void refreshIfNeeded() {
        // Both the swipe layout's refresh flag and a presenter are needed, otherwise nothing is
        // requested and the current view state stays.
        if (swipeLayout.isRefreshEnabled()) {
            if (mPresenter != null) {
                mPresenter.refreshNetData();
            }
        }
    }

    // 加载更多
    private void loadNextPage(boolean arg_string) {
        // The flag is stored even when load-more is disabled and no request is sent.
        loadMoreRequested = arg_string;
        if (swipeLayout.isLoadMoreEnabled()) {
            if (mPresenter != null) {
                mPresenter.loadMoreNetData();
            }
        }
    }

    protected ChannelBean getCurrentChannel() {
        // The sub-channel, when present, takes precedence over the parent channel for the
        // presenter and adapter data.
        return subChannel != null ? subChannel : channel;
    }

    protected void handleNewsClick(NewsItemBean newsItemBean, int position) {
        /*
         * 点击统计
         */
        StatisticsLogger.logNewsEvent(channelId, newsItemBean.getNewsId());
        // Only types 4 and 2 are reported and acted on; any other type gets just the statistics
        // event above.
        int type = NewsTypeHelper.getNewsType(newsItemBean);

        if (type == 4) {
            // The page code may be null here for channels generatePageCode does not map.
            reportNewsClick(newsItemBean, generatePageCode());
            shareNewsWithPics(newsItemBean);
        } else if (type == 2) {
            reportNewsClick(newsItemBean, generatePageCode());
            NewsNavigator.openNewsItem(this, newsItemBean);
        }
    }

    private void reportVisibleItems() {
        ExposureHelper.exposeRecyclerView(recyclerView);
    }

    private void reportVisibleItemsOnResume() {
        ExposureHelper.exposeRecyclerView(recyclerView);
    }

    private void reportCurrentPage() {
        reportPageCode(generatePageCode());
    }

    private void reportPageCode(String pageCode) {
        ActionLogBuilder.create()
                .addParam("pagecode", pageCode)
                .sendResponseWithView(null, pageCode);
    }

    private void bindPageLog(String pageCode) {
        Object obj = ActionLogManager.getInstance();
        View view = recyclerView;
        ((ActionLogManager) obj).trackWithoutListener(view, pageCode, () -> buildPageCodeParams(pageCode));
    }

    private void reportVisibleItemsOnSelect() {
        ExposureHelper.exposeRecyclerView(recyclerView);
    }

    protected void reportNewsClick(NewsItemBean newsItemBean, String pageCode) {
        ActionLogBuilder.create()
                .addParam("pagecode", pageCode)
                .addParam("newsid", newsItemBean.getNewsId())
                .addParam("info", newsItemBean.getRecommendInfo())
                .sendActionWithView(null, "O4458");
    }

    private static Map buildPageCodeParams(String pageCode) {
        return ParamsBuilder.create()
                .put("pagecode", pageCode)
                .build();
    }

    /**
     * Protected so subclasses can supply a different adapter; setupRecyclerView calls it before
     * attaching the adapter.
     */
    protected void createAdapter() {
        // Every channel gets the news list adapter; subclasses such as FeedPicFragment give their own.
        adapter = new NewsListAdapter(channel, subChannel);
    }

    private void onFeedItemClick(IFeedItemBean item, int position) {
        // Repeated taps inside the debounce window are dropped before any logging or navigation.
        if (ClickDebounce.isFastClick()) {
            return;
        }
        // Non-news feed items are ignored.
        if (item instanceof NewsItemBean) {
            handleNewsClick((NewsItemBean) item, position);
        }
    }

    // 显示空白页
    private void showEmptyView() {
        // Each of the three view-state methods shows exactly one of the empty, content and reload
        // views and hides the others, including the loading view.
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        reloadingView.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.GONE);
    }

    // 加载内容
    private void showContent() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        reloadingView.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
    }

    private void showReloading() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        reloadingView.setVisibility(View.VISIBLE);
        swipeLayout.setVisibility(View.GONE);
    }

    // 结束刷新
    private void onRefreshDone() {
        swipeLayout.setRefreshing(false);
        // The adapter must exist here; these delayed handlers assume setupRecyclerView has run.
        if (adapter.hasItems()) {
            showContent();
        } else {
            showEmptyView();
        }
    }

    // 结束加载
    private void finishLoadMore() {
        swipeLayout.setLoadingMore(false);
        if (adapter.hasItems()) {
            showContent();
        } else {
            showReloading();
        }
        // The error toast follows both the content and reload outcomes, so a failed load-more
        // still warns the user.
        showLoadError();
    }

    /**
     * Same as finishLoadMore but stops the refresh indicator instead of the load-more one.
     */
    private void finishRefresh() {
        swipeLayout.setRefreshing(false);
        if (adapter.hasItems()) {
            showContent();
        } else {
            showReloading();
        }
        showLoadError();
    }

    private void showLoadError() {
        // Toasts only while the fragment is visible; with a network it shows the generic error
        // text, without one the network error text.
        if (isVisible()) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show(StringRes.error_text);
            } else {
                ToastUtils.show(StringRes.network_error);
            }
        }
    }

    // 加载默认页
    private void onReloadClick(View view) {
        // Only swaps the reload view for the loading view; the list stays hidden until a refresh
        // or failure callback picks the next state.
        loadingView.setVisibility(View.VISIBLE);
        reloadingView.setVisibility(View.GONE);
        refreshIfNeeded();
    }

    /**
     * Same as onReloadClick but hides the empty view; nothing happens beyond the view swap if
     * refresh is disabled.
     */
    private void onEmptyClick(View view) {
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        refreshIfNeeded();
    }

    private NewsBean buildArticleInfo(NewsItemBean newsItemBean) {
        // Null input yields null, which makes shareNewsWithPics skip opening.
        if (newsItemBean == null) {
            return null;
        }
        NewsBean info = new NewsBean();
        // Copies only the id, link and source id into the new bean.
        info.setNewsId(newsItemBean.getNewsId());
        info.setLink(newsItemBean.getLink());
        info.setNewsFrom(newsItemBean.getFromId());
        return info;
    }

    private void shareNewsWithPics(NewsItemBean newsItemBean) {
        // Every level of the picture data must be non-null, otherwise the click does nothing
        // beyond the logging done in handleNewsClick.
        if (newsItemBean != null && newsItemBean.getPics() != null && newsItemBean.getPics().getList() != null) {
            NewsBean newsInfo = buildArticleInfo(newsItemBean);
            List<NewsItemBean.Pics.PicProperty> pics = newsItemBean.getPics().getList();
            List<PicWrapper> wrappers = new ArrayList();

            for (int i = 0; i < pics.size(); i++) {
                PicWrapper wrapper = new PicWrapper();
                wrapper.setType(1);
                wrapper.setUrl(pics.get(i).getKpic());
                wrappers.add(wrapper);
            }

            if (newsInfo != null) {
                // Opens with the item's title and intro and the fixed argument 1.
                NewsExtrasFactory.open(newsInfo, newsItemBean.getTitle(), newsItemBean.getIntro(), 1);
            }
        }
    }

    @Override
    public String generatePageCode() {
        // No channel gives null. A known channel id maps to a fixed code, and a sub-channel id is
        // appended: news_toutiao with sub-channel abc gives PC547_abc. Any other channel id gives
        // null.
        if (channel == null) {
            return null;
        } else {
            String str = "";
            if ("news_toutiao".equals(channelId)) {
                str = "PC547";
            }
            if ("news_pic".equals(channelId)) {
                str = "PC548";
            }
            if ("news_video".equals(channelId)) {
                str = "PC549";
            }
            // An empty str means channelId matched none of the three ids above.
            if (!StringUtils.isEmpty(str)) {
                if (!StringUtils.isEmpty(subChannelId)) {
                    str = str + "_" + subChannelId;
                }


                return str;
            } else {
                return null;
            }
        }


    }
}
