/*
 * Holds a news item's id, link, postt and source. Getters for id, link and postt return an empty
 * string in place of null, so callers need no null checks.
 */
package news;

import com.common.lib.base.bean.BaseBean;

public class NewsBean implements BaseBean {
    private String newsId;
    private String link;
    private String postt;
    private String newsFrom;

    public String getPostt() {
        return postt == null ? "" : postt;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNewsFrom(String newsFrom) {
        this.newsFrom = newsFrom;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public String getNewsId() {
        return newsId == null ? "" : newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
