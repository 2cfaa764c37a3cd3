/*
 * Builds the article-content request on the "article" path, returning NewsContent. The setters add
 * the newsId, link and postt parameters and keep the values for the getters.
 */
package app.pics;

import com.pelvotor.module.pic.bean.NewsContent;

import app.fragment.StringUtils;
import request.BaseRequest;

public class NewsContentRequest extends BaseRequest<NewsContent> {
    /** 新闻ID */
    private String newsId;
    /** 新闻链接 */
    private String link;

    /** 新闻打点 */
    private String postt;

    public NewsContentRequest() {
        super(NewsContent.class);
        setPath("article");
    }

    /** 新闻ID */
    public NewsContentRequest setNewsId(final String value) {
        // newsId and link are added as given, with no empty check.
        addParam("newsId", value);
        newsId = value;
        return this;
    }

    /** 新闻地址 */
    public NewsContentRequest setLink(final String value) {
        addParam("link", value);
        link = value;
        return this;
    }

    /**
     * 打点, 为空时不加入参数
     */
    public NewsContentRequest setPostt(final String value) {
        // An empty postt is still stored, so getPostt returns it, but no parameter is sent.
        if (!StringUtils.isEmpty(value)) {
            addParam("postt", value);
        }
        postt = value;
        return this;
    }

    public String getLink() {
        return link;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getPostt() {
        return postt;
    }
}
