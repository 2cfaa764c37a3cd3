/*
 * Loads a picture article and then its recommended galleries through the shared API manager.
 * Results arrive as event bus callbacks on a background thread and are handed to the view on the
 * UI thread. Each request is tagged with this presenter's hashCode, so only its own responses are
 * handled. requestArticle starts the flow: a valid article triggers requestRecommend with the same
 * newsId, link and postt, while a non-200 status or invalid content makes the view show its
 * content error.
 */
package com.pelvotor.module.pic.ui.presenter;

import com.pelvotor.lib.base.base.presenter.BaseHDPresenter;
import com.pelvotor.module.pic.bean.NewsContent;
import com.pelvotor.module.pic.bean.RecommendPicItem;
import com.pelvotor.module.pic.bean.RecommendPicList;

import api.request.ApiManager;
import contract.NewsPicView;
import org.greenrobot.eventbus.Subscribe;
import app.logcore.Logger;
import app.pics.NewsContentRequest;
import app.pics.RecommendPicListRequest;
import app.fragment.ThreadUtils;
import app.fragment.StringUtils;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class NewsPicPresenter extends BaseHDPresenter<NewsPicView> {


    private void showNewsContentHttpError() {
        if (view != null) {
            view.getNewsContentDataError();
        }
    }

    private void showNewsContentParseError() {
        if (view != null) {
            view.getNewsContentDataError();
        }
    }

    private void showRecommendHttpError() {
        if (view != null) {
            view.getNewsContentDataError();
        }
    }

    /**
     * Runs on the UI thread. A missing or empty list leaves the view untouched, so the recommend
     * area is bound only when there is at least one item.
     */
    private void bindRecommendData(RecommendPicListRequest request) {
        RecommendPicList.RecommendData recommendData = request.getData().getData();
        if (recommendData == null) {
            return;
        }
        List<RecommendPicItem> list = recommendData.getList();
        if (view != null && list != null && list.size() > 0) {
            view.bindPicRecommendData(list);
        }
    }

    private void showNewsContent(NewsContent newsContent) {
        if (view != null && newsContent != null) {
            view.setAdapterNewsContent(newsContent);
        }
    }

    /**
     * Returns false for a detached view or invalid content, which makes onApi show the parse
     * error. True means the content was posted to the UI thread, and the recommend request may
     * follow.
     */
    private boolean dispatchNewsContent(NewsContentRequest request) {
        if (!isViewAttached()) {
            return false;
        }

        NewsContent newsContent = request.getData();
        if (!isContentValid(newsContent)) {
            return false;
        }

        ThreadUtils.runOnUiThread(() -> showNewsContent(newsContent));
        return true;
    }

    /**
     * Walks the chain down to the data of the first pics module. A null at any level, or no pics
     * module at all, makes the content invalid.
     */
    public boolean isContentValid(NewsContent newsContent) {
        if (newsContent == null
                || newsContent.getData() == null
                || newsContent.getData().getPicsModule() == null
                || newsContent.getData().getPicsModule().isEmpty()
                || newsContent.getData().getPicsModule().get(0) == null
                || newsContent.getData().getPicsModule().get(0).getData() == null) {
            Logger.debug("Get NewsContent data error");
            return false;
        }
        return true;
    }


    /**
     * 获取正文数据
     *
     * @param newsId
     * @param link
     */
    public void requestArticle(String newsId, String link, String postt) {
        NewsContentRequest request = new NewsContentRequest();
        // Ids containing "-web-" are sent with the link only; all other ids send both newsId and
        // link.
        if (!StringUtils.isEmpty(newsId) && newsId.contains("-web-")) {
            request.setLink(link);
        } else {
            request.setNewsId(newsId);
            request.setLink(link);
        }
        request.setPostt(postt);
        // onApi compares this tag to ignore responses meant for other presenter instances.
        request.setRequestId(hashCode());
        ApiManager.getInstance().execute(request);
    }

    public String getPicAlt(NewsContent newsContent, int pos) {
        if (newsContent != null) {
            // An index at or beyond the size of the first module's picture list returns an empty
            // string, and so does null content.
            if (pos < newsContent.getData().getPicsModule().get(0).getData().size()) {
                return newsContent.getData().getPicsModule().get(0).getData().get(pos).getAlt();
            }
        }

        return "";
    }

    /**
     * 获取推荐图集数据
     */
    public void requestRecommend(String newsId, String link, String postt) {

        // Nothing is requested when both identifiers are empty; either one is enough.
        if (StringUtils.isEmpty(newsId) && StringUtils.isEmpty(link)) {
            return;
        }

        RecommendPicListRequest request = new RecommendPicListRequest();
        request.setNewsId(newsId);
        request.setLink(link);
        request.setPostt(postt);
        request.setRequestId(hashCode());
        ApiManager.getInstance().execute(request);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onApi(NewsContentRequest request) {
        // Ignores responses tagged for another presenter instance listening on the same bus.
        if (request == null || request.getRequestId() != this.hashCode()) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        // Any status other than 200 logs the HTTP code and shows the error on the UI thread, with
        // no recommendation request.
        if (request.getStatusCode() != 200) {
            logEvent("pic", "result", "PicArticleApi", "HttpCode: " + request.getHttpCode());
            ThreadUtils.runOnUiThread(this::showNewsContentHttpError);
            return;
        }

        logSuccess("pic", "result", "PicArticleApi");

        // Recommendations are requested only after the article proves valid, reusing the
        // identifiers stored on the finished request.
        if (dispatchNewsContent(request)) {
            requestRecommend(request.getNewsId(), request.getLink(), request.getPostt());
        } else {
            ThreadUtils.runOnUiThread(this::showNewsContentParseError);
        }

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onApi(RecommendPicListRequest request) {
        if (request == null || request.getRequestId() != this.hashCode()) {
            return;
        }

        if (!isViewAttached()) {
            return;
        }

        if (request.getStatusCode() != 200) {
            logEvent("pic", "result", "PicRecommendApi", "HttpCode: " + request.getHttpCode());
            ThreadUtils.runOnUiThread(this::showRecommendHttpError);
            return;
        }

        logSuccess("pic", "result", "PicRecommendApi");

        // A 200 response that is not marked successful, or that has no data, is dropped without
        // telling the view.
        if (request.isSuccess() && request.getData() != null) {
            ThreadUtils.runOnUiThread(() -> bindRecommendData(request));
        }
    }

    public String getContentTitle(NewsContent newsContent) {
        if (newsContent == null) {
            return "";
        }

        return newsContent.getData().getTitle();
    }


}
