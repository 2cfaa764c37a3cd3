/*
 * Declares the callbacks through which a news-article screen is updated: empty and error states,
 * rendering content with a refresh flag, showing the author and recommendations, filling images
 * from local paths, and prompting before or during video playback.
 */
package app.news.content;

import mvp.BaseView;

import com.sina.news.article.bean.SinaNewsVideoInfo;
import com.sina.news.article.bean.jsprotocol.NewsContentElement;

import java.util.ArrayList;

public interface NewsContentView extends BaseView {
    void getNewsContentEmpty();

    void getNewsContentDataError();

    void loadNewsContent(NewsContentElement newsElement, boolean refresh);

    void setAuthor(String authorId);

    void loadNewsContentRecommends(String newsId);

    // 播放时显示流量提醒
    void showMobileDialog(ArrayList<SinaNewsVideoInfo> videoInfoList);

    void showFullScreenVideo(ArrayList<SinaNewsVideoInfo> videoInfoList);

    void fillImageWithLocalPath(String url, String localPath);
}
