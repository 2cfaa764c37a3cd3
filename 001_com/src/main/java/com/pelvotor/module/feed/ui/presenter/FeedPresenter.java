/*
 * Loads a channel's news feed: a refresh replaces the list and a load-more appends to it. Requests
 * are built from the per-channel counters in ChannelFeedCache and sent through ApiManager. Their
 * callbacks validate the response, write the pages' counters back, update the shared newsList and
 * post view notifications to the UI thread. A refresh that fails or comes back empty falls back to
 * a JSON copy of the feed kept in preferences. That copy is written by SaveNewsListThread each
 * time a list replaces the old one.
 */
package com.pelvotor.module.feed.ui.presenter;

import android.content.Context;

import app.account2.ChannelFeedCache;
import app.device.JsonUtils;
import app.feed.request.FeedListRequest;
import app.fragment.PreferenceUtils;
import app.fragment.StringUtils;
import app.log.PageType;
import app.logcore.Logger;
import app.store.PrefKey;
import app.util2.CollectionUtils;
import app.util2.NetworkUtils;

import api.request.ApiBase;
import api.request.ApiManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pelvotor.lib.base.base.bean.ChannelBean;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;
import com.pelvotor.module.feed.bean.ApiFeedListBean;

import app.fragment.ThreadUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import feedview.FeedView;

public class FeedPresenter extends BaseHDPresenter<FeedView> {
    /**
     * The full accumulated list handed to the view; a refresh clears it and a load-more appends to
     * it.
     */
    private final List<NewsItemBean> newsList = new ArrayList<>();
    private ChannelBean channel;
    private final Context context;

    private static final PageType logCategory = PageType.FEED;

    public FeedPresenter(Context context, ChannelBean channel) {
        this.channel = channel;
        this.context = context;
    }

    /**
     * Returns null without a channel. Behaviour is "auto" only for the ContentOverTime and
     * NoContent triggers.
     */
    private FeedListRequest buildRefreshRequest(FeedListRequest.FeedTrigger feedTrigger) {
        if (channel == null) {
            return null;
        }
        FeedListRequest request = new FeedListRequest();
        ChannelFeedCache channelFeedCache = ChannelFeedCache.getInstance();
        String channelId = channel.getId();
        String behavior = (feedTrigger == FeedListRequest.FeedTrigger.ContentOverTime || feedTrigger == FeedListRequest.FeedTrigger.NoContent) ? "auto" : "manual";
        int pullTimes = channelFeedCache.getPullDownCount2(channelId) + 1;
        int upTimes = channelFeedCache.getUpTimes2(channelId);
        int feedAmount = channelFeedCache.getDownTimes2(channelId) + 1;
        // Automatic and reload-bar refreshes restart the counters. With pull-down 4, up 2 and down
        // 5, a user pull-down sends pullTimes 5, upTimes 2, downTimes 6; a ReloadBar refresh sends
        // 1, 0, 0.
        if (feedTrigger == FeedListRequest.FeedTrigger.ContentOverTime || feedTrigger == FeedListRequest.FeedTrigger.NoContent || feedTrigger == FeedListRequest.FeedTrigger.ReloadBar) {
            feedAmount = 0;
            upTimes = 0;
            pullTimes = 1;
        }
        // userMode carries this presenter's hashCode(); the list count and loading-ad timestamp
        // are always 0 here.
        request.setLoadType(FeedListRequest.LoadType.Refresh)
                .setChannel(channelId)
                .setPullDirection("down")
                .setPullTimes(pullTimes)
                .setReplacedFlag(channelFeedCache.hasReplace2(channelId))
                .setLoadingAdTimestamp(0L)
                .setBehavior(behavior)
                .setLastTimestamp(channelFeedCache.getLastTimeStamp(channelId))
                .setTrigger(feedTrigger)
                .setListCount(0)
                .setUpTimes(upTimes)
                .setDownTimes(feedAmount)
                .setUserMode(hashCode());

        return request;
    }

    /**
     * 刷新
     */
    public void refreshNetData() {
        if (channel == null) {
            return;
        }
        // When offline, a failed cache load goes to onRefreshFailed, which makes its own cache
        // attempt before showing the error.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Logger.debug(logCategory, "refreshNetData net unavailable");
            logEvent("feed", "request", "refreshNetData", "isNetworkAvailable false");
            if (!tryLoadLocalCache()) {
                onRefreshFailed();
            }
            return;
        }
        // Always UserPullDown, so this path uses the stored counters and "manual" behaviour.
        FeedListRequest feedListRequest = buildRefreshRequest(FeedListRequest.FeedTrigger.UserPullDown);
        if (feedListRequest == null) {
            return;
        }
        // 接口请求
        ApiManager.getInstance().executeWithListener(feedListRequest, response -> {
            dispatchRefresh(response);
        });
    }

    /**
     * Responses that are not a FeedListRequest are ignored, and the view gets no callback for
     * them.
     */
    private void dispatchRefresh(ApiBase err) {
        if(err instanceof FeedListRequest){
            handleRefreshResult((FeedListRequest) err);
        }
    }

    /**
     * The checks run in order: a non-200 status or a result that is not ApiFeedListBean counts as
     * failure; missing data or an empty feed counts as empty. Only a non-empty feed updates
     * counters and the list. The final success log is also reached after the empty case.
     */
    private void handleRefreshResult(FeedListRequest err) {
        if(err.getHttpStatus() != 200){
            logEvent("feed", "result", "onRefreshApi", "HttpCode: " + err.getErrorCode());
            Logger.error(logCategory, "onRefreshApi error, HttpCode: " + err.getHttpStatus());
            onRefreshFailed();
            return;
        }

        logSuccess("feed", "result", "FeedListApi");

        ApiFeedListBean responseWrapper = null;
        if (err.getResult() instanceof ApiFeedListBean) {
            responseWrapper = (ApiFeedListBean) err.getResult();
        } else {
            onRefreshFailed();
            return;
        }
        if (responseWrapper.getData() == null) {
            onRefreshEmpty();
            return;
        }
        ApiFeedListBean.DataBean data = responseWrapper.getData();
        if (CollectionUtils.isEmpty(data.getFeed())) {
            onRefreshEmpty();
        } else {
            // Counters are stored before the list is applied, so the next request continues from
            // this page's values.
            recordPage(err, true);
            applyNewsList(data.getFeed(), true);
            postRefreshDone();
        }
        Logger.debug(logCategory, "onRefreshApi success");
    }

    /**
     * The cache is tried first; the error state and stack-trace log happen only when it yields
     * nothing.
     */
    private void onRefreshFailed() {
        if (!tryLoadLocalCache()) {
            Logger.warn(logCategory, "refreshError() called" + Arrays.toString(Thread.currentThread().getStackTrace()));
            ThreadUtils.runOnUiThread(this::showRefreshError);
        }
    }

    private void onRefreshEmpty() {
        if (!tryLoadLocalCache()) {
            Logger.warn(logCategory, "refreshEmpty() called" + Arrays.toString(Thread.currentThread().getStackTrace()));
            ThreadUtils.runOnUiThread(this::showRefreshEmpty);
        }
    }
    /**
     * Returns false when there is no view or it is not added. A loaded cache is applied as a
     * replacing list, which also starts a save of that same list.
     */
    private boolean tryLoadLocalCache() {
        if (view == null) {
            return false;
        }
        if (!isViewAttached()) {
            return false;
        }
        List<NewsItemBean> localNewsList = loadLocalNews();
        if (!CollectionUtils.isEmpty(localNewsList)) {
            applyNewsList(localNewsList, true);
            postRefreshDone();
            return true;
        }
        return false;
    }

    @Override
    public boolean isViewAttached() {
        // Attachment means the view reports isAdded().
        return view.isAdded();
    }

    /**
     * Never returns null. Any exception, such as stored text that is not a JSON array, is logged
     * and ends parsing early, returning whatever items parsed so far. Entries that parse to null
     * are skipped. The key uses the channel name, not its id.
     */
    private List<NewsItemBean> loadLocalNews() {
        List<NewsItemBean> tmp = new ArrayList<>();
        try {
            if (channel == null) {
                return tmp;
            }
            String feedList = PreferenceUtils.getString2(PrefKey.CHANNEL, "feed_channel_" + channel.getName(), "");
            if (StringUtils.isEmpty(feedList)) {
                return tmp;
            }
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(feedList).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                NewsItemBean item = JsonUtils.fromJson(array.get(i).toString(), NewsItemBean.class);
                if (item != null) {
                    tmp.add(item);
                }
            }
        } catch (Exception e) {
            Logger.error(logCategory, "get local data error, " + e.getMessage());
        }
        return tmp;
    }

    /**
     * Load-more advances the up counters and keeps the down count. With pull-up 3, up 2 and down 5
     * it sends pullTimes 4, upTimes 3, downTimes 5; behaviour is always "manual".
     */
    protected FeedListRequest buildLoadMoreRequest(FeedListRequest.FeedTrigger trigger) {
        String channelId = channel.getId();
        ChannelFeedCache channelFeedCache = ChannelFeedCache.getInstance();
        FeedListRequest request = new FeedListRequest();
        request.setLoadType(FeedListRequest.LoadType.LoadMore)
                .setChannel(channelId)
                .setPullDirection("up")
                .setPullTimes(channelFeedCache.getPullUpCount2(channelId) + 1)
                .setReplacedFlag(channelFeedCache.hasReplace2(channelId))
                .setTrigger(trigger)
                .setBehavior("manual")
                .setLastTimestamp(channelFeedCache.getLastTimeStamp(channelId))
                .setListCount(0)
                .setUpTimes(channelFeedCache.getUpTimes2(channelId) + 1)
                .setDownTimes(channelFeedCache.getDownTimes2(channelId))
                .setUserMode(hashCode());

        return request;
    }

    public void loadMoreNetData() {
        if (channel == null) {
            return;
        }

        // Offline load-more fails at once, with no cache fallback.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Logger.debug(logCategory, "loadMoreNetData net unavailable");
            logEvent("feed", "request", "loadMoreNetData", "isNetworkAvailable false");
            view.onLoadMoreFailed();
            return;
        }
        FeedListRequest request = buildLoadMoreRequest(FeedListRequest.FeedTrigger.UserPullUp);
        if (request == null) {
            return;
        }
        ApiManager.getInstance().executeWithListener(request, response -> dispatchLoadMore(response));
    }

    private void dispatchLoadMore(ApiBase err) {
        if(err instanceof FeedListRequest){
            handleLoadMoreResult((FeedListRequest) err);
        }
    }

    /**
     * Unlike a refresh, missing data or an empty feed still counts as success. onLoadMoreDone is
     * posted while the list and counters stay unchanged.
     */
    private void handleLoadMoreResult(FeedListRequest err) {
        if(err.getHttpStatus() != 200){
            logEvent("feed", "result", "onLoadMoreApi", "HttpCode: " + err.getErrorCode());
            Logger.error(logCategory, "onLoadMoreApi error, HttpCode: " + err.getErrorCode());
            if (view != null) {
                ((FeedView) view).onLoadMoreFailed();
            }
            return;
        }
        logSuccess("feed", "result", "FeedListApi");
        if (!(err.getResult() instanceof ApiFeedListBean)) {
            if (view != null) {
                ((FeedView) view).onLoadMoreFailed();
            }
            return;
        }
        ApiFeedListBean responseWrapper = (ApiFeedListBean) err.getResult();
        ApiFeedListBean.DataBean data = responseWrapper.getData();
        if (data != null && !CollectionUtils.isEmpty(data.getFeed())) {
            recordPage(err, false);
            applyNewsList(data.getFeed(), false);
        }
        ThreadUtils.runOnUiThread(this::notifyLoadMoreSuccess);
        Logger.debug(logCategory, "onLoadMoreApi success");
    }

    /**
     * Replacing lists are persisted in the background and appended pages are not, so the stored
     * copy holds only the latest replacing list. The UI-thread notification reads newsList when it
     * runs and also passes just the new batch.
     */
    private void applyNewsList(List<NewsItemBean> newsItemBeanList, boolean clearOldData) {
        if (clearOldData) {
            new SaveNewsListThread(channel, newsItemBeanList, false).start();
            newsList.clear();
            newsList.addAll(newsItemBeanList);
        } else {
            newsList.addAll(newsItemBeanList);
        }
        ThreadUtils.runOnUiThread(() -> notifyDataChanged(newsItemBeanList, clearOldData));
    }

    private void notifyDataChanged(List<NewsItemBean> newsItemBeanList, boolean clearOldData) {
        if (view != null) {
            ((FeedView) view).onDataLoaded(newsList, newsItemBeanList, clearOldData);
        }
    }

    private void showRefreshError() {
        if (view != null) {
            ((FeedView) view).onRefreshFailed();
        }
    }

    private void showRefreshEmpty() {
        if (view != null) {
            ((FeedView) view).onEmptyData();
        }
    }

    private void postRefreshDone() {
        ThreadUtils.runOnUiThread(this::notifyRefreshSuccess);
    }


    private void notifyRefreshSuccess() {
        if (view != null) {
            ((FeedView) view).onRefreshSuccess();
        }
    }

    private void notifyLoadMoreSuccess() {
        if (view != null) {
            ((FeedView) view).onLoadMoreDone();
        }
    }

    /** The channel's counters take the values the page was asked with, so the next request goes on from them. */
    private void recordPage(FeedListRequest request, boolean refresh) {
        // Counters are parsed back from the request's own params; Integer.parseInt throws
        // NumberFormatException if any of them is missing or not numeric.
        Map<String, String> params = request.getParams();
        ChannelFeedCache.getInstance().onPageLoaded(params.get("channel"), refresh, Integer.parseInt(params.get("pullTimes")),
                Integer.parseInt(params.get("upTimes")), Integer.parseInt(params.get("downTimes")));
    }

    /**
     * Changing the channel does not clear newsList; later requests and cache keys use the new
     * channel.
     */
    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /**
     * Keeps the first item for each news id, in order, and stores the result as a JSON array under
     * the channel-name key. For example, ids A, B, A save as A, B. It skips writing when the
     * presenter has no channel or the list is empty, so an empty list never overwrites the stored
     * copy. The key comes from the channel captured at construction.
     */
    class SaveNewsListThread extends Thread {
        private ChannelBean channel;
        private List<NewsItemBean> newsList;
        private boolean replace;

        SaveNewsListThread(ChannelBean channel, List<NewsItemBean> newsList, boolean replace) {
            this.channel = channel;
            this.newsList = newsList;
            this.replace = replace;
        }

        @Override
        public void run() {
            if (FeedPresenter.this.channel == null || CollectionUtils.isEmpty(newsList)) {
                return;
            }
            LinkedHashMap<String, NewsItemBean> tmp = new LinkedHashMap<>();
            for (NewsItemBean newsItemBean : newsList) {
                String id = newsItemBean.getNewsId();
                if (!tmp.containsKey(id)) {
                    tmp.put(id, newsItemBean);
                } else {
                    Logger.debug(logCategory, "SaveNewsListThread duplicate: " + JsonUtils.toJson(newsItemBean));
                }
            }
            List<NewsItemBean> newsList = new ArrayList<>(tmp.values());
            PreferenceUtils.putString(PrefKey.CHANNEL, "feed_channel_" + channel.getName(), JsonUtils.toJson(newsList));
        }

    }


}
