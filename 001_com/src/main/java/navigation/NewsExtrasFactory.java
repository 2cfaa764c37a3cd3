package navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.pelvotor.lib.base.base.bean.NewsItemBean;

import news.NewsBean;
import router.Router;

/**
 * Opens news, pictures, links, video and home by their routes, or builds the route and arguments
 * of an article page that a two-column host shows itself. newsFrom tells the opened page where
 * the reader came from.
 */
public final class NewsExtrasFactory {
    private NewsExtrasFactory() {
    }

    public static void launchHome(Context context) {
        Router.getInstance().build("/main/home_page.pg").navigation(context);
    }

    /** The about entry lives on the mine page. */
    public static void openAboutPage() {
        Router.getInstance().build("/mine/mine_v2.pg").navigation();
    }

    /** A web page of the app (privacy, agreement). */
    public static void openUrl(String url) {
        Navigator.openUrl(url);
    }

    /** A picture of an article, full screen. */
    public static void openUrl(String picUrl, int newsFrom) {
        Router.getInstance().build("/article/article_pic_content_activity.pg")
                .withString("picUrl", picUrl)
                .withInt("newsFrom", newsFrom)
                .navigation();
    }

    public static void openNews(String newsId, int newsFrom) {
        Navigator.openNews(newsId, newsFrom);
    }

    /** A picture gallery, with its title and intro. */
    public static void open(NewsBean news, String title, String intro, int newsFrom) {
        Router.getInstance().build("/pic/pic_content.pg")
                .withSerializable("paramBean", news)
                .withString("title", title)
                .withString("intro", intro)
                .withInt("newsFrom", newsFrom)
                .navigation();
    }

    /** A link that is no news of the app, in the in-app browser. */
    public static void openLink(String link, int newsFrom) {
        Router.getInstance().build("/article/browser_content.pg")
                .withString("link", link)
                .withInt("newsFrom", newsFrom)
                .navigation();
    }

    /** The picture page of an article as route and arguments. */
    public static Pair<String, Bundle> createPair(String picUrl, int newsFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("picUrl", picUrl);
        bundle.putInt("newsFrom", newsFrom);
        return new Pair<>("/article/article_pic_content.pg", bundle);
    }

    /** The article page as route and arguments. */
    public static Pair<String, Bundle> create(String newsId, String channelId, String link, String recommendInfo, int newsFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("id", newsId);
        bundle.putString("channelId", channelId);
        bundle.putString("link", link);
        bundle.putString("recommend_info", recommendInfo);
        bundle.putInt("newsFrom", newsFrom);
        return new Pair<>("/article/article_content.pg", bundle);
    }

    /** A news item's article page. */
    public static void openNewsBean(NewsItemBean news, int newsFrom) {
        Router.getInstance().build("/article/article_content_activity.pg")
                .with(create(news.getNewsId(), news.getChannelId(), news.getLink(), news.getRecommendInfo(), newsFrom).second)
                .navigation();
    }

    /** A news item's article page as route and arguments; fromRecommend shows the page's header. */
    public static Pair<String, Bundle> createBeanPair(NewsItemBean news, int newsFrom, boolean fromRecommend) {
        Pair<String, Bundle> pair = create(news.getNewsId(), news.getChannelId(), news.getLink(), news.getRecommendInfo(), newsFrom);
        pair.second.putBoolean("is_from_recommend", fromRecommend);
        return pair;
    }

    /** Plays a JSON list of videos full screen, from the given item and position. */
    public static void startVideo(String videoInfoList, int positionOfList, long positionOfVideo, int newsFrom, boolean playWhenReady) {
        Router.getInstance().build("/video/video_full_screen.pg")
                .withString("videoInfoList", videoInfoList)
                .withInt("positionOfList", positionOfList)
                .withLong("positionOfVideo", positionOfVideo)
                .withInt("newsFrom", newsFrom)
                .withBoolean("playWhenReady", playWhenReady)
                .navigation();
    }

    public static void startVideoPlayer(String videoInfoList, int positionOfList, long positionOfVideo, int newsFrom, boolean playWhenReady) {
        startVideo(videoInfoList, positionOfList, positionOfVideo, newsFrom, playWhenReady);
    }

    /** Drops the extras a page was opened with, so leaving it acts as if opened plainly. */
    public static void clear(Context context) {
        if (context instanceof Activity && ((Activity) context).getIntent() != null) {
            ((Activity) context).getIntent().replaceExtras((Bundle) null);
        }
    }
}
