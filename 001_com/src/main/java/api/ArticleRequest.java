package api;

import request.BaseRequest;

/**
 * What the article's content and recommendation requests share: the article's parameters and the
 * requestHash that tells the asking presenter its own answer on the event bus.
 */
public abstract class ArticleRequest<T> extends BaseRequest<T> {

    private int requestHash;

    protected ArticleRequest(Class<T> targetClass, String path) {
        super(targetClass);
        setPath(path);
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
