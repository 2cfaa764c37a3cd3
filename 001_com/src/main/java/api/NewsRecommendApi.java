package api;

import com.sina.news.article.bean.NewsContent;

import request.BaseRequest;

/**
 * Recommendations for an article (path article/recommend): answered as
 * NewsContent.NewsContentRecommendData on the event bus; requestHash tells the asking presenter
 * its own answer.
 */
public class NewsRecommendApi extends BaseRequest<NewsContent.NewsContentRecommendData> {

    private int requestHash;

    public NewsRecommendApi() {
        super(NewsContent.NewsContentRecommendData.class);
        setPath("article/recommend");
    }

    public void setNewsId(String newsId) {
        addParam("newsId", newsId);
    }

    public void setLink(String link) {
        addParam("link", link);
    }

    public void setPostt(String postt) {
        addParam("postt", postt);
    }

    public void setRecommendInfo(String recommendInfo) {
        addParam("recommendInfo", recommendInfo);
    }

    public void setRequestHash(int requestHash) {
        this.requestHash = requestHash;
    }

    public int getRequestHash() {
        return requestHash;
    }
}
