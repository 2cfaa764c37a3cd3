package router;

import java.util.HashMap;
import java.util.Map;

/**
 * Every route path of the app and the class that answers it, by name: the class is loaded when
 * the route is opened, so a route whose class is not in the build fails only then. What the class
 * is (Activity, Fragment or provider) decides how the route opens.
 */
final class RouteTable {
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("/account/user_service.sv", "com.news.hd.user_lib.service.UserInfoService");
        ROUTES.put("/app/about.pg", "com.pelvotor.module.homepage.ui.fragment.AboutFragment");
        ROUTES.put("/app/icp.fg", "com.pelvotor.module.homepage.ui.fragment.IcpQueryFragment");
        ROUTES.put("/app/privacy.fg", "com.pelvotor.module.homepage.ui.fragment.PrivacyFragment");
        ROUTES.put("/app/privacy.pg", "com.pelvotor.module.homepage.ui.activity.PrivacyActivity");
        ROUTES.put("/app/privacy_service.sv", "com.pelvotor.module.homepage.service.PrivacyService");
        ROUTES.put("/article/article_content.pg", "com.pelvotor.module.article.ui.fragment.NewsArticleFragment");
        ROUTES.put("/article/article_content_activity.pg", "com.pelvotor.module.article.ui.activity.NewsArticleActivity");
        ROUTES.put("/article/article_home.pg", "com.pelvotor.module.article.ui.fragment.ArticleHomeFragment");
        ROUTES.put("/article/article_pic_content.pg", "com.pelvotor.module.article.ui.fragment.NewsArticlePicFragment");
        ROUTES.put("/article/article_pic_content_activity.pg", "com.pelvotor.module.article.ui.activity.NewsArticlePicActivity");
        ROUTES.put("/article/article_root.pg", "com.pelvotor.module.article.ui.fragment.ArticleRootFragment");
        ROUTES.put("/article/browser_content.pg", "com.pelvotor.module.article.ui.activity.NewsArticleBrowserActivity");
        ROUTES.put("/audio/audio_content", "com.pelvotor.module.audio.ui.fragment.AudioContentFragment");
        ROUTES.put("/audio/audio_home", "com.pelvotor.module.audio.ui.v4.fragment.AudioHomeFragment");
        ROUTES.put("/audio/audio_home_v2.pg", "com.pelvotor.module.audio.ui.activity.AudioHomeActivity");
        ROUTES.put("/audio/audio_list", "com.pelvotor.module.audio.ui.fragment.AudioListFragment");
        ROUTES.put("/audio/audio_panel", "com.pelvotor.module.audio.ui.v4.fragment.PlayerPanelFragment");
        ROUTES.put("/audio/audio_panel_bottom", "com.pelvotor.module.audio.ui.v4.fragment.BottomPlayerPanelFragment");
        ROUTES.put("/audio/audio_player.sv", "com.pelvotor.module.audio.player.AudioPlayerService");
        ROUTES.put("/audio/news_main_entry.sv", "com.pelvotor.module.audio.service.router.NewsEntryService");
        ROUTES.put("/audio/weibo_main_entry.sv", "com.pelvotor.module.audio.service.router.WeiboEntryService");
        ROUTES.put("/feed/double/feed_content.pg", "app.feed2.FeedDoubleFragment");
        ROUTES.put("/feed/feed_content.pg", "app.feed2.FeedContentFragment");
        ROUTES.put("/feed/feed_pic.pg", "app.feed2.FeedPicFragment");
        ROUTES.put("/find/find.pg", "com.pelvotor.module.find.ui.FindFragment");
        ROUTES.put("/hd/weibo/send.pg", "com.pelvotor.module.weibo.send.ui.activity.WeiboSendActivity");
        ROUTES.put("/main/channel.pg", "com.pelvotor.module.homepage.ui.fragment.ChannelFragment");
        ROUTES.put("/main/home_content.fg", "com.pelvotor.module.homepage.ui.v4.fragment.HomeContentFragment");
        ROUTES.put("/main/home_page.fg", "com.pelvotor.module.homepage.ui.v4.fragment.HomePageFragment");
        ROUTES.put("/main/home_page.pg", "com.pelvotor.module.homepage.ui.v4.activity.HomeActivity");
        ROUTES.put("/main/home_page_v2.pg", "com.pelvotor.module.homepage.ui.activity.HomeActivityV2");
        ROUTES.put("/mine/mine.pg", "com.pelvotor.module.mine.ui.fragment.MineFragment");
        ROUTES.put("/mine/mine_v2.pg", "com.pelvotor.module.mine.ui.activity.MineActivity");
        ROUTES.put("/mine/personalise_setting.pg", "com.pelvotor.module.mine.ui.fragment.PersonaliseSettingFragment");
        ROUTES.put("/pic/pic_content.pg", "com.pelvotor.module.pic.ui.activity.PelvoTorPicActivity");
        ROUTES.put("/pic/pic_fragment.pg", "com.pelvotor.module.pic.ui.fragment.PelvoTorPicFragment");
        ROUTES.put("/video/main_entry.sv", "com.pelvotor.module.video.service.VideoEntryService");
        ROUTES.put("/video/single_player.fg", "com.pelvotor.module.video.ui.v4.player.ui.fragment.SinglePlayerFragment");
        ROUTES.put("/video/small_video.fg", "com.pelvotor.module.video.ui.v4.small.ui.fragment.SmallVideoFragment");
        ROUTES.put("/video/small_video.pg", "com.pelvotor.module.video.ui.v4.small.ui.activity.SmallVideoActivity");
        ROUTES.put("/video/video_full_screen.pg", "com.pelvotor.module.video.ui.activity.VideoFullScreenActivity");
        ROUTES.put("/video/video_home.pg", "com.pelvotor.module.video.ui.fragment.VideoHomeFragment2");
        ROUTES.put("/video/video_home_v2.pg", "com.pelvotor.module.video.ui.activity.VideoHomeActivity");
        ROUTES.put("/video/video_home_v4.fg", "com.pelvotor.module.video.ui.v4.home.fragment.VideoHomeFragment");
        ROUTES.put("/video/weibo_video_feed.pg", "com.pelvotor.module.video.ui.v4.feed.ui.fragment.VideoFeedFragment");
        ROUTES.put("/video_lib/video_player.sv", "com.pelvotor.hd_video_lib.helper.VideoPlayerService");
        ROUTES.put("/weibo/main_entry.sv", "com.pelvotor.module.weibo.service.WeiboEntryService");
        ROUTES.put("/weibo/weibo_detail.pg", "com.pelvotor.module.weibo.detail.ui.fragment.WeiboDetailFragment");
        ROUTES.put("/weibo/weibo_feed", "com.pelvotor.module.weibo.home.ui.fragment.WeiboHomeFeedFragment");
        ROUTES.put("/weibo/weibo_home", "com.pelvotor.module.weibo.home.ui.fragment.WeiboHomeLandscapeFragment");
        ROUTES.put("/weibo/weibo_home_v2.pg", "com.pelvotor.module.weibo.home.ui.activity.WeiboHomeActivity");
        ROUTES.put("/weibo/weibo_home_v4.fg", "com.pelvotor.module.weibo.home.v4.fragment.WeiboHomeFragment");
        ROUTES.put("/weibo/weibo_images.pg", "com.pelvotor.module.weibo.home.ui.fragment.WeiboImageListFragment");
        ROUTES.put("/weibo/weibo_post.pg", "com.pelvotor.module.weibo.send.fragment.WeiboPostFragment");
        ROUTES.put("/weibo/weibo_root", "com.pelvotor.module.weibo.home.ui.fragment.WeiboRootFragment");
    }

    private RouteTable() {
    }

    static String className(String path) {
        return ROUTES.get(path);
    }
}
