package api;

import com.sina.news.article.bean.NewsContent;

/**
 * Article content request (path article): answered as NewsContent on the event bus.
 */
public class NewsContentApi extends ArticleRequest<NewsContent> {

    public NewsContentApi() {
        super(NewsContent.class, "article");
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
}
