/*
 * Loads one article and its recommendations and turns user clicks inside the rendered article into
 * navigation. readIntentExtras fills the fields from the Intent, then requestNewsContent sends a
 * NewsContentApi through ApiManager, tagged with this presenter's hashCode. The EventBus onApi
 * handlers run on a background thread and ignore responses carrying another hash. A good content
 * response is stored in newsContent and parsed by a ContentElementBuilder, its images are
 * preloaded, and the result is handed to the view; only then are recommendations requested. The
 * click handlers and the tracking read the stored newsContent and recommendData, so they do
 * nothing useful until those responses have arrived.
 */
package com.pelvotor.module.article.ui.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvotor.lib.base.base.bean.NewsItemBean;
import com.pelvotor.lib.base.base.bean.VideoInfo;
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;
import com.pelvotor.lib.base.cache.ImageCacheManager;
import com.pelvotor.module.article.ui.activity.NewsArticleActivity;
import com.sina.news.article.bean.JsPlayVideo;
import com.sina.news.article.bean.NewsContent;
import com.sina.news.article.bean.SinaNewsVideoInfo;
import com.sina.news.article.bean.jsprotocol.NewsContentElement;

import app.store.AppConfig;
import app.config.AppConstants;

import app.fragment.AppFlags;
import app.fragment.HashUtils;
import app.fragment.NewsNavigator;
import app.fragment.NewsTypeHelper;
import app.fragment.StatisticsLogger;
import app.fragment.StorageUtils;
import app.fragment.StringUtils;

import app.actionlog.ActionLogBuilder;
import app.logcore.Logger;
import app.news.content.NewsContentView;
import app.resources4.StringRes;
import app.util2.ClickDebounce;
import app.util2.GsonUtils;
import app.util2.NetworkUtils;

import articlecore.NewsContentListener;

import news.element.ContentElementBuilder;
import news.element.UrlRewriter;

import api.request.ApiManager;

import api.NewsContentApi;
import api.NewsRecommendApi;

import app.util2.AppContext;

import navigation.NewsExtrasFactory;

import toast.ToastUtils;

import app.fragment.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the UrlRewriter for the ContentElementBuilder it creates, so image URLs in the
 * article can be swapped for files already in the local cache.
 */
public class NewsArticlePresenter extends BaseHDPresenter<NewsContentView> implements UrlRewriter {
    private Activity activity;
    private NewsContentListener callback;
    private int commentCount;
    private int commentStatus;
    private ContentElementBuilder contentParser;
    private Fragment fragment;
    /**
     * Starts as an empty string, but readIntentExtras overwrites it with null when the Intent has
     * no "postt" extra, as getStringExtra does for absent keys.
     */
    private String postt = "";
    private int pubDateValue = 0;
    private List<NewsContent.Recommend> recommendList;
    private String category = "";
    private String channelId;
    /**
     * True only when the host activity is a NewsArticleActivity; openImage and onRecommendClick
     * then open the target through NewsExtrasFactory instead of through the fragment.
     */
    private boolean inNewsActivity = false;
    private String link = "";
    /**
     * Can be replaced in handleContentResponse when it is a web id, so requests sent after the
     * content response may use a different id than the Intent gave.
     */
    private String newsId;
    private String pic;
    /**
     * Passed by reference to the ContentElementBuilder, and preloadImages later reads the same
     * list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private int newsFrom;
    private String fromId;
    private int position;
    private String recommendContext;
    private String recommendInfo;
    /**
     * Null until the first successful content response; most click handlers check this before
     * indexing into it.
     */
    private NewsContent newsContent;
    /**
     * Kept from the recommend response so that clicks and show-tracking can map a list position
     * back to a recommended item.
     */
    private NewsContent.NewsContentRecommendData recommendData;
    private String operation;
    private String title;
    private String intro;

    /**
     * With this constructor the fragment stays null, so openImage and onRecommendClick always take
     * the NewsExtrasFactory path.
     */
    public NewsArticlePresenter(Activity activity) {
        this.activity = activity;
        if (activity instanceof NewsArticleActivity) {
            this.inNewsActivity = true;
        }
    }

    public NewsArticlePresenter(Activity activity, Fragment fragment) {
        this.activity = activity;
        if (activity instanceof NewsArticleActivity) {
            this.inNewsActivity = true;
        }
        this.fragment = fragment;
    }

    /**
     * A null url is ignored; the constant 9 is passed through unchanged as the open source code.
     */
    private void openUrl(String url) {
        if (url == null) {
            return;
        }
        NewsExtrasFactory.openUrl(url, 9);
    }

    /**
     * Moves the Glide file download off the calling thread; results come back to the view through
     * fillImageWithLocalPath.
     */
    public void loadImageInBackground(String imageUrl, boolean isLocal, String localPath) {
        ThreadUtils.runAsync(() -> loadImageAsync(imageUrl, isLocal, localPath));
    }

    private void loadImageAsync(String imageUrl, boolean isLocal, String localPath) {
        loadImage(imageUrl, isLocal, localPath);
    }

    private void loadImage(final String imageUrl, final boolean isLocal, final String localPath) {
        if (StorageUtils.isNoImageMode() && this.view != null) {
            this.view.fillImageWithLocalPath(isLocal ? localPath : imageUrl, "");
        } else if (this.activity != null && !this.activity.isFinishing()) {
            Glide.with(this.activity).asFile().load(imageUrl).into(new SimpleTarget<File>() {
                @Override
                public void onResourceReady(File file, Transition<? super File> transition) {
                    ImageCacheManager.getInstance().saveFile(imageUrl, file);
                    String localFileUrl = "file://" + file.getAbsolutePath();
                    if (NewsArticlePresenter.this.view != null) {
                        NewsArticlePresenter.this.view.fillImageWithLocalPath(isLocal ? localPath : imageUrl, localFileUrl);
                    }
                }

                @Override
                public void onLoadFailed(Drawable drawable) {
                    super.onLoadFailed(drawable);
                    if (NewsArticlePresenter.this.view != null) {
                        NewsArticlePresenter.this.view.fillImageWithLocalPath(isLocal ? localPath : imageUrl, "");
                    }
                }
            });
        }
    }

    /**
     * Skipped in debug builds and for articles flagged as having sensitive words. The request hash
     * lets the matching onApi handler pick out this presenter's response from all others on the
     * bus.
     */
    private void requestRecommends() {
        if (AppConstants.debugEnabled || hasSensitiveWords()) {
            return;
        }
        NewsRecommendApi newsRecommendApi = new NewsRecommendApi();
        if (isWebNewsId(this.newsId)) {
            newsRecommendApi.setLink(this.link);
        } else {
            newsRecommendApi.setNewsId(this.newsId);
            newsRecommendApi.setLink(this.link);
        }
        newsRecommendApi.setPostt(this.postt);
        newsRecommendApi.setRecommendInfo(this.recommendInfo);
        newsRecommendApi.setRequestHash(hashCode());
        ApiManager.getInstance().execute(newsRecommendApi);
    }

    /**
     * Used by onVideoClick to decide whether to play the whole video sequence or only the clicked
     * video.
     */
    public static boolean hasMobileNetwork() {
        return NetworkUtils.isMobileConnected(AppContext.getContext());
    }

    /**
     * Returns the videos from clickVideoIndex to the end, so element 0 is the clicked one. For
     * example, with three videos and index 1 the result holds items 1 and 2. An index past the end
     * gives null, and a video without a title takes the article title.
     */
    private ArrayList<SinaNewsVideoInfo> buildVideoList(List<NewsContent.VideoList> list, int clickVideoIndex) {
        if (list == null || clickVideoIndex > list.size() - 1) {
            return null;
        }
        ArrayList<SinaNewsVideoInfo> arrayList = new ArrayList<>();
        for (int i = clickVideoIndex; i < list.size(); i++) {
            NewsContent.VideoList videoList = list.get(i);
            SinaNewsVideoInfo sinaNewsVideoInfo = new SinaNewsVideoInfo();
            if (StringUtils.isEmpty(videoList.getTitle())) {
                sinaNewsVideoInfo.setVideoTitle(this.newsContent.getData().getTitle());
            } else {
                sinaNewsVideoInfo.setVideoTitle(videoList.getTitle());
            }
            sinaNewsVideoInfo.setVideoUrl(videoList.getVideoInfo().getUrl());
            arrayList.add(sinaNewsVideoInfo);
        }
        return arrayList;
    }

    /**
     * Matches any id containing "-web-", for example "abc-web-123"; null or empty ids give false.
     */
    public static boolean isWebNewsId(String newsId) {
        return !StringUtils.isEmpty(newsId) && newsId.contains("-web-");
    }

    private boolean hasSensitiveWords() {
        if (this.newsContent == null) {
            return false;
        }
        return this.newsContent.getData().isHasSensitiveWords();
    }

    private void showDataError() {
        if (this.view != null) {
            this.view.getNewsContentDataError();
        }
    }

    /**
     * A stored response with status -2 is shown as empty content; every other failure, including
     * no stored response, is shown as a data error.
     */
    private void showContentError() {
        if (this.newsContent != null && this.newsContent.getStatus() == -2) {
            if (this.view != null) {
                this.view.getNewsContentEmpty();
            }
            return;
        }
        if (this.view != null) {
            this.view.getNewsContentDataError();
        }
    }

    private void showRecommendError() {
        if (this.view != null) {
            this.view.getNewsContentDataError();
        }
    }

    /**
     * An empty result leaves the view untouched, so filtered-out or missing recommendations show
     * nothing rather than an error.
     */
    private void loadRecommends(String result) {
        if (!StringUtils.isEmpty(result) && this.view != null) {
            this.view.loadNewsContentRecommends(result);
        }
    }

    private void setAuthorName(String sourceName) {
        if (this.view != null) {
            this.view.setAuthor(sourceName);
        }
    }

    private void loadContent(NewsContentElement element, boolean hasCover) {
        if (this.view != null) {
            this.view.loadNewsContent(element, hasCover);
        }
    }

    /**
     * Missing int extras fall back to the defaults given here (newsFrom and position -1, the
     * others 0); missing string extras become null. Any exception is printed and the fields read
     * before it are kept.
     */
    public void readIntentExtras(Intent intent) {
        try {
            this.newsId = intent.getStringExtra("id");
            this.channelId = intent.getStringExtra("channelId");
            this.newsFrom = intent.getIntExtra("newsFrom", -1);
            this.pubDateValue = intent.getIntExtra("pubDate", 0);
            this.postt = intent.getStringExtra("postt");
            this.link = intent.getStringExtra("link");
            this.category = intent.getStringExtra("category");
            this.commentCount = intent.getIntExtra("comment", 0);
            this.commentStatus = intent.getIntExtra("CommentStatus", 0);
            this.title = intent.getStringExtra("title");
            this.intro = intent.getStringExtra("intro");
            this.pic = intent.getStringExtra("pic");
            this.recommendContext = intent.getStringExtra("recommend_context");
            this.operation = intent.getStringExtra("operation");
            this.position = intent.getIntExtra("position", -1);
            this.fromId = intent.getStringExtra("fromid");
            this.recommendInfo = intent.getStringExtra("recommend_info");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recommendations whose id NewsTypeHelper classifies as video news are removed in
     * parseRecommendData.
     */
    private static boolean isBlockedFeedItem(NewsContent.Recommend rcmItem) {
        return NewsTypeHelper.isVideoNews(rcmItem.getNewsId());
    }

    /**
     * Every presenter subscribed to the bus receives every NewsContentApi, so the hash comparison
     * keeps only the request this instance sent. Recommendations are requested only after the
     * content was accepted, which also guarantees contentParser exists when parseRecommendData
     * runs.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onApi(NewsContentApi api) {
        if (api != null) {
            if (api.getRequestHash() == hashCode()) {
                if (api.getStatusCode() != 200) {
                    logEvent("article", "request", "NewsArticleApi", "HttpCode: " + api.getErrorMessage());
                    ThreadUtils.runAsync(() -> showDataError());
                    return;
                }
                logSuccess("request", "NewsArticleApi", "onApi success");
                if (handleContentResponse(api)) {
                    requestRecommends();
                } else {
                    ThreadUtils.runAsync(() -> showContentError());
                }
            }
        }
    }

    /**
     * The response is stored and the callback notified before the data check, so a listener still
     * sees a response whose data part is null even though false is then returned.
     */
    private boolean handleContentResponse(NewsContentApi api) {
        NewsContent content = (NewsContent) api.getData();
        if (content == null) {
            Logger.debug("GetNewsContent == null");
            return false;
        }
        this.newsContent = content;
        if (this.callback != null) {
            this.callback.onContentReceived(content);
        }
        if (content.getData() == null) {
            Logger.debug("GetNewsContent data == null");
            return false;
        }
        // After this swap, requestRecommends tests the new id; if it no longer contains "-web-",
        // the recommend request sends the id as well as the link.
        if (isWebNewsId(this.newsId)) {
            this.newsId = content.getData().getNewsId();
        }
        String source = content.getData() != null ? content.getData().getSource() : "";
        ThreadUtils.runAsync(() -> setAuthorName(source));
        // Weibo articles may arrive without a title and borrow the one from the Intent; any other
        // category with a blank title is treated as a failed load and shows a network error toast.
        if ("weibo".equals(content.getData().getCategory())) {
            if (StringUtils.isBlank(content.getData().getTitle()) && !StringUtils.isBlank(this.title)) {
                content.getData().setTitle(this.title);
            }
        } else if (StringUtils.isEmpty(content.getData().getTitle().trim())) {
            ToastUtils.showToast(StringRes.error_network);
            Logger.debug("api: got error information");
            return false;
        }
        return parseAndLoadContent(content);
    }

    /**
     * The builder receives this presenter as its UrlRewriter. An element that is null or
     * serializes to empty JSON counts as a failure. On success the images are preloaded first, and
     * the cover flag is set when the title picture has a non-empty kpic.
     */
    private boolean parseAndLoadContent(NewsContent content) {
        this.contentParser = new ContentElementBuilder(this.channelId, content, this.imageUrls, this);
        NewsContentElement element = this.contentParser.buildContentElement(true);
        if (element == null) {
            ToastUtils.showToast(StringRes.error_network);
            return false;
        } else if (StringUtils.isEmpty(GsonUtils.toJson(element))) {
            ToastUtils.showToast(StringRes.error_network);
            return false;
        } else {
            preloadImages(this.imageUrls);
            boolean hasCover = !StringUtils.isEmpty(content.getData().getTitlePic().getData().getKpic());
            ThreadUtils.runAsync(() -> loadContent(element, hasCover));
            return true;
        }
    }

    /**
     * Filtered by request hash in the same way as the content handler; a non-200 status is shown
     * as a data error, otherwise the parsed JSON is passed to the view.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onApi(NewsRecommendApi api) {
        if (api != null) {
            if (api.getRequestHash() == hashCode()) {
                if (api.getStatusCode() != 200) {
                    logEvent("article", "result", "NewsArticleRecommendApi", "HttpCode: " + api.getErrorMessage());
                    ThreadUtils.runAsync(() -> showRecommendError());
                    return;
                }
                logSuccess("article", "result", "NewsArticleRecommendApi");
                String result = parseRecommendData(api);
                ThreadUtils.runAsync(() -> loadRecommends(result));
            }
        }
    }

    /**
     * removeIf changes the stored list in place, so onRecommendClick and trackAllRecommendShow
     * later index the same filtered list that was serialized for the view. The filter is skipped
     * when AppConfig.skipRecommendFilter is set. Missing data or an empty list yields an empty
     * string.
     */
    private String parseRecommendData(NewsRecommendApi api) {
        this.recommendData = (NewsContent.NewsContentRecommendData) api.getData();
        if (this.recommendData == null) {
            return "";
        }
        NewsContent.RecommendData rcmData = this.recommendData.getData();
        if (rcmData == null || rcmData.getList() == null || rcmData.getList().isEmpty()) {
            return "";
        }
        if (!AppConfig.skipRecommendFilter) {
            rcmData.getList().removeIf(recommend -> isBlockedFeedItem(recommend));
        }
        return GsonUtils.toJson(this.contentParser.buildRecommends(rcmData));
    }

    /**
     * URLs starting with "file" are already local and are skipped, as are empty entries; each
     * remaining one starts its own background download.
     */
    public void preloadImages(ArrayList<String> imageUrls) {
        for (String url : imageUrls) {
            if (!StringUtils.isEmpty(url) && !url.startsWith("file")) {
                loadImageInBackground(url, false, null);
            }
        }
    }

    /**
     * Returns the same fixed size name on every call.
     */
    public String getImageSize() {
        return "s_large";
    }

    /**
     * When the article was opened with newsFrom 7 and a known position, the origin id and a
     * one-based position are added; for example, list position 0 is sent as 1. The recommend
     * context is set only when present, and the hash ties the response back to this instance.
     */
    public void requestNewsContent() {
        StatisticsLogger.logToutiaoClick(this.channelId, this.newsId);
        NewsContentApi newsContentApi = new NewsContentApi();
        if (isWebNewsId(this.newsId)) {
            newsContentApi.setLink(this.link);
        } else {
            newsContentApi.setNewsId(this.newsId);
            newsContentApi.setLink(this.link);
        }
        newsContentApi.setPostt(this.postt);
        newsContentApi.setNewsFrom(this.newsFrom);
        if (this.newsFrom == 7 && this.position > -1) {
            newsContentApi.setFromId(this.fromId);
            newsContentApi.setPosition(this.position + 1);
        }
        if (this.recommendContext != null) {
            newsContentApi.setRecommendContext(this.recommendContext);
        }
        newsContentApi.setRecommendInfo(this.recommendInfo);
        newsContentApi.setRequestHash(hashCode());
        ApiManager.getInstance().execute(newsContentApi);
    }

    /**
     * Inside a fragment of some other host activity the image opens as a double-article view
     * through the fragment; otherwise it goes through openUrl. A null url does nothing.
     */
    public void openImage(Fragment fragment, String url) {
        if (url == null) {
            return;
        }
        if (fragment != null && !this.inNewsActivity) {
            NewsNavigator.openDoubleArticle(fragment, NewsExtrasFactory.createPair(url, 9));
        } else {
            openUrl(url);
        }
    }

    /**
     * rowNewsIndex selects the picture group and groupIndex the picture within it; out-of-range
     * indexes or a null picture do nothing. When the picture has no url, its kpic is used instead.
     */
    public void onHdPicClick(int groupIndex, int rowNewsIndex) {
        if (this.newsContent == null || this.newsContent.getData() == null) {
            return;
        }
        List<NewsContent.PicsGroup> hdpicsGroup = this.newsContent.getData().getHdpicsGroup();
        if (rowNewsIndex > -1 && rowNewsIndex < hdpicsGroup.size()) {
            List<NewsContent.Pic> data = hdpicsGroup.get(rowNewsIndex).getData();
            if (groupIndex <= -1 || groupIndex >= data.size() || data.get(groupIndex) == null) {
                return;
            }
            String url = data.get(groupIndex).getUrl();
            if (TextUtils.isEmpty(url)) {
                url = data.get(groupIndex).getKpic();
            }
            openImage(this.fragment, url);
        }
    }

    /**
     * An entry with a news id opens as a news item, with pubDate 0 and the picture index as its
     * position; otherwise a non-empty link opens directly. An entry with neither does nothing.
     */
    public void onHdPicModuleClick(int picIndex, int moduleIndex) {
        List<NewsContent.HdpicModule> data = this.newsContent.getData().getHdpicsModule().get(moduleIndex).getData();
        if (-1 < picIndex && picIndex < data.size()) {
            NewsContent.HdpicModule hdpicModule = data.get(picIndex);
            String link = hdpicModule.getLink();
            if (!StringUtils.isEmpty(hdpicModule.getNewsId())) {
                NewsItemBean newsItem = new NewsItemBean();
                newsItem.setNewsId(hdpicModule.getNewsId());
                newsItem.setPubDate(0);
                newsItem.setChannelId(this.channelId);
                newsItem.setPosition(picIndex);
                newsItem.setLink(link);
                NewsExtrasFactory.openNewsBean(newsItem, 10);
            } else if (!StringUtils.isEmpty(link)) {
                NewsExtrasFactory.openLink(link, 10);
            }
        }
    }

    /**
     * With a non-empty newsStyle, picIndex selects the weibo entry and rowIndex the picture;
     * "singleWeibo" uses that entry's own pictures, and any other style uses the retweeted
     * status's pictures. With an empty style the roles swap: rowIndex selects the picture group
     * and picIndex the picture. Each path falls back from url to kpic.
     */
    public void onWeiboPicClick(String newsStyle, int picIndex, int rowIndex) {
        List<NewsContent.Pic> data;
        if (this.newsContent == null || this.newsContent.getData() == null) {
            return;
        }
        NewsContent.Data contentData = this.newsContent.getData();
        if (!StringUtils.isEmpty(newsStyle)) {
            List<NewsContent.SingleWeiboData> singleWeibo = contentData.getSingleWeibo();
            if (picIndex <= -1 || picIndex >= singleWeibo.size()) {
                return;
            }
            if (newsStyle.equals("singleWeibo")) {
                data = singleWeibo.get(picIndex).getData().getPics();
            } else {
                data = singleWeibo.get(picIndex).getData().getRetweetedStatus().getPics();
            }
            if (rowIndex <= -1 || rowIndex >= data.size() || data.get(rowIndex) == null) {
                return;
            }
            String url = data.get(rowIndex).getUrl();
            if (TextUtils.isEmpty(url)) {
                url = data.get(rowIndex).getKpic();
            }
            openImage(this.fragment, url);
            return;
        }
        List<NewsContent.PicsGroup> picsGroup = contentData.getPicsGroup();
        if (rowIndex <= -1 || rowIndex >= picsGroup.size()) {
            return;
        }
        List<NewsContent.Pic> pic = picsGroup.get(rowIndex).getData();
        if (picIndex <= -1 || picIndex >= pic.size() || pic.get(picIndex) == null) {
            return;
        }
        String url2 = pic.get(picIndex).getUrl();
        if (TextUtils.isEmpty(url2)) {
            url2 = pic.get(picIndex).getKpic();
        }
        openImage(this.fragment, url2);
    }

    /**
     * An index outside the picture list is logged and ignored; the picture's url is preferred and
     * its kpic is used when the url is empty.
     */
    public void onPicClick(int index) {
        if (this.newsContent == null || this.newsContent.getData() == null || this.newsContent.getData().getPics() == null) {
            return;
        }
        if (index < 0 || index >= this.newsContent.getData().getPics().size()) {
            Logger.debug("onImgsClick index out of bounds");
            return;
        }
        NewsContent.PicModule picsData = this.newsContent.getData().getPics().get(index);
        if (picsData != null && picsData.getData() != null) {
            String url = picsData.getData().getUrl();
            if (TextUtils.isEmpty(url)) {
                url = picsData.getData().getKpic();
            }
            openImage(this.fragment, url);
        }
    }

    /**
     * The JSON from the page gives a group index and a video index into the video modules. Off a
     * mobile network the full sequence starting at the clicked video is played.
     */
    public void onVideoClick(String json) {
        JsPlayVideo playVideo = GsonUtils.fromJson(json, JsPlayVideo.class);
        if (this.newsContent == null) {
            Logger.error("news content is null");
            return;
        }
        int videoGroupIndex = playVideo.getData().getGroupIndex();
        int videoIndex = playVideo.getData().getIndex();
        List<NewsContent.VideoModule> videoModules = this.newsContent.getData().getVideosModule();
        if (videoGroupIndex >= videoModules.size()) {
            Logger.error("video group out of bound");
            return;
        }
        List<NewsContent.VideoList> videos = videoModules.get(videoGroupIndex).getData();
        if (videoIndex >= videos.size()) {
            Logger.error("video index out of bound");
            return;
        }
        ArrayList<SinaNewsVideoInfo> videoList = buildVideoList(videos, videoIndex);
        if (!hasMobileNetwork()) {
            if (this.view != null) {
                this.view.showFullScreenVideo(videoList);
            }
            return;
        }
        // On a mobile network only the clicked video is played
        ArrayList<SinaNewsVideoInfo> singleVideoList = new ArrayList<>();
        // Element 0 is the clicked video because buildVideoList starts at the clicked index.
        singleVideoList.add(videoList.get(0));
        // When AppFlags is enabled playback starts at once; otherwise the view asks the user first
        // through the mobile-network dialog.
        if (AppFlags.isEnabled()) {
            if (this.view != null) {
                this.view.showFullScreenVideo(singleVideoList);
            }
        } else if (this.view != null) {
            this.view.showMobileDialog(singleVideoList);
        }
    }

    /**
     * Rapid repeated clicks are dropped by ClickDebounce. recommendList is re-read from
     * recommendData on each call; a null list is replaced by an empty one and nothing opens. An
     * out-of-range position or an item without a news id also stops here.
     */
    public void onRecommendClick(Fragment fragment, int position) {
        String newsId;
        String link;
        VideoInfo videoInfo;
        String recommendInfo;
        String dataid;
        String expid;
        if (ClickDebounce.isFastClick() || this.recommendData == null) {
            return;
        }
        if (this.recommendData.getData() == null) {
            return;
        }
        this.recommendList = this.recommendData.getData().getList();
        if (this.recommendList == null) {
            this.recommendList = new ArrayList<>();
            return;
        }
        if (-1 < position && position < this.recommendList.size() && this.recommendList.get(position) != null) {
            newsId = this.recommendList.get(position).getNewsId();
            link = this.recommendList.get(position).getLink();
            recommendInfo = this.recommendList.get(position).getRecommendInfo();
            dataid = this.recommendList.get(position).getDataid();
            expid = this.recommendList.get(position).getExpId();
            videoInfo = this.recommendList.get(position).getVideoInfo();
        } else {
            newsId = null;
            link = null;
            videoInfo = null;
            recommendInfo = null;
            dataid = null;
            expid = null;
        }
        if (StringUtils.isEmpty(newsId)) {
            return;
        }
        // Sends the click action O3764; trackRecommendShow sends the same parameters as a response
        // instead.
        ActionLogBuilder.create().addParam("pagecode", "PC550").addParam("newsid", newsId).addParam("info", recommendInfo).addParam("dataid", dataid).addParam("expids", expid).sendActionWithView(null, "O3764");
        NewsItemBean news = new NewsItemBean();
        // The current article's id is recorded as the origin of the opened recommendation.
        news.setFromId(this.newsId);
        news.setNewsId(newsId);
        news.setLink(link);
        news.setPubDate(0);
        news.setPosition(position);
        news.setChannelId(this.channelId);
        news.setRecommendInfo(recommendInfo);
        news.setVideoInfo(videoInfo);
        // Uses the same host check as openImage, with 9 as the source code in both paths.
        if (fragment != null && !this.inNewsActivity) {
            NewsNavigator.openDoubleArticle(fragment, NewsExtrasFactory.createBeanPair(news, 9, true));
        } else {
            NewsExtrasFactory.openNewsBean(news, 9);
        }
    }

    /**
     * Returns false for every url it is given.
     */
    @Override
    public boolean isValid(String url) {
        return false;
    }

    @Override
    public String rewrite(String url) {
        String localPath = StorageUtils.getCacheDir2() + File.separator + HashUtils.sha1(url);
        if (new File(localPath).exists()) {
            return "file://" + localPath;
        }
        return null;
    }

    private void trackRecommendShow(String newsId, String recommendInfo, String dataId, String expids) {
        ActionLogBuilder.create().addParam("pagecode", "PC550").addParam("newsid", newsId).addParam("info", recommendInfo).addParam("dataid", dataId).addParam("expids", expids).sendResponseWithView(null, "O3764");
    }

    /**
     * Sends one show event for each list entry, in order. A null entry still sends an event, with
     * all four parameters null, because the variables are reset for that entry.
     */
    public void trackAllRecommendShow() {
        if (this.recommendData == null) {
            return;
        }
        if (this.recommendData.getData() == null) {
            return;
        }
        this.recommendList = this.recommendData.getData().getList();
        if (this.recommendList == null) {
            this.recommendList = new ArrayList<>();
            return;
        }
        String newsId = null;
        String recommendInfo = null;
        String dataid = null;
        String expid = null;
        for (int i = 0; i < this.recommendList.size(); i++) {
            if (this.recommendList.get(i) != null) {
                newsId = this.recommendList.get(i).getNewsId();
                recommendInfo = this.recommendList.get(i).getRecommendInfo();
                dataid = this.recommendList.get(i).getDataid();
                expid = this.recommendList.get(i).getExpId();
            } else {
                newsId = null;
                recommendInfo = null;
                dataid = null;
                expid = null;
            }
            trackRecommendShow(newsId, recommendInfo, dataid, expid);
        }
    }

    /**
     * The listener is called from handleContentResponse on the bus's background thread, so it must
     * be set before requestNewsContent to see the response.
     */
    public void setCallback(NewsContentListener listener) {
        this.callback = listener;
    }
}
