package articlecore;

import com.pelvotor.lib.base.actionlog.bean.PageAttrs;
import com.sina.news.article.bean.NewsContent;

import app.actionlog.ActionLogBuilder;
import app.fragment.NullSafeStrings;

/**
 * Read statistics of one article page: remembers the article when its content arrives and, when
 * the page stops, sends the read log (R10) with how far the reader got.
 */
public class NewsContentListener {

    private String newsId;
    private String dataId;
    private long startTime = System.currentTimeMillis();

    public void onContentReceived(NewsContent content) {
        newsId = content.getData().getNewsId();
        dataId = content.getData().getDataid();
        startTime = System.currentTimeMillis();
    }

    /**
     * Nothing is sent before an article arrived. rate is the part read (0 to 1, "" when not
     * known), maxHeight the content height the page reported.
     */
    public void logReadStats(String isFold, float maxHeight, String rate, String pageId, PageAttrs pageAttrs) {
        if (newsId == null) {
            return;
        }
        String pageCode = pageAttrs == null ? "" : pageAttrs.getPageCode();
        ActionLogBuilder.create()
                .addParam("pageid", NullSafeStrings.nullToEmpty(pageId))
                .addParam("newsid", newsId)
                .addParam("dataid", NullSafeStrings.nullToEmpty(dataId))
                .addParam("webview", NullSafeStrings.nullToEmpty(rate))
                .addParam("etime", String.valueOf(System.currentTimeMillis()))
                .addParam("btime", String.valueOf(startTime))
                .addParam("pagecode", pageCode)
                .addExtra("isFold", NullSafeStrings.nullToEmpty(isFold))
                .addExtra("content_height", String.valueOf(maxHeight))
                .setCategory(pageCode)
                .setActionType("R10")
                .sendWithoutView();
    }
}
