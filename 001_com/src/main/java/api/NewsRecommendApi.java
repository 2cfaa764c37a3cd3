package api;

import com.sina.news.article.bean.NewsContent;

/**
 * Recommendations for an article (path article/recommend): answered as
 * NewsContent.NewsContentRecommendData on the event bus.
 */
public class NewsRecommendApi extends ArticleRequest<NewsContent.NewsContentRecommendData> {

    public NewsRecommendApi() {
        super(NewsContent.NewsContentRecommendData.class, "article/recommend");
    }
}
