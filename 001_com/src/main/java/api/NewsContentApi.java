package api;

import com.sina.news.article.bean.NewsContent;

import request.BaseRequest;

/**
 * Article content request (path article): answered as NewsContent on the event bus; requestHash
 * tells the asking presenter its own answer.
 */
public class NewsContentApi extends BaseRequest<NewsContent> {

    private int requestHash;

    public NewsContentApi() {
        super(NewsContent.class);
        setPath("article");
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

    public void setNewsFrom(int newsFrom) {
        addParam("newsFrom", String.valueOf(newsFrom));
    }

    public void setFromId(String fromId) {
        addParam("fromId", fromId);
    }

    public void setPosition(int position) {
        addParam("position", String.valueOf(position));
    }

    public void setRecommendContext(String recommendContext) {
        addParam("recommendContext", recommendContext);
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
