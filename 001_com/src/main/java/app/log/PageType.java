package app.log;

import sima.log.LogContext;

/**
 * All page types for log
 */
public enum PageType implements LogContext {

    /**
     * Inserting or reordering constants shifts the ordinal() and compareTo() results of every
     * later constant. Renaming one changes its name(), and valueOf() with the old name then throws
     * IllegalArgumentException. Appending new types after ABOUT leaves existing ones unchanged.
     * Every constant is a LogContext, so any of them can be passed where that interface is
     * expected.
     */
    HOST,

    BASE,

    MAIN,

    DOUBLE_COLUMN,

    SCREEN,

    ACCOUNT,

    /**
     * 信息流页面
     */
    FEED,

    /**
     * 信息流Adapter
     */
    FEED_ADAPTER,

    /**
     * 视频
     */
    VIDEO,

    /**
     * 视频播放器
     */
    VIDEO_PLAYER,

    VIDEO_VIEW,

    /**
     * 视频频道列表页
     */
    VIDEO_CHANNEL,

    /**
     * 视频全屏页
     */
    VIDEO_FULLSCREEN,

    /**
     * 缓存
     */
    CACHE,

    /**
     * 微博
     */
    WEIBO,

    /**
     * 微博的图片
     */
    WEIBO_IMAGE,

    WEIBO_CARD,

    /**
     * 微博个人主页
     */
    WEIBO_PROFILE,

    WEIBO_VIDEO,

    /**
     * 微博首页
     */
    WEIBO_HOME,

    /**
     * 微博首页的信息流
     */
    WEIBO_HOME_FEED,

    WEIBO_FORWARD,

    /**
     * 微博详情页
     */
    WEIBO_DETAIL,

    /**
     * 统计
     */
    STATISTICS,

    /**
     * 配置
     */
    CONFIG,

    NETWORK,

    /**
     * 网络请求
     */
    HTTP,

    /**
     * 电台
     */
    AUDIO,

    /**
     * 文章页
     */
    ARTICLE,

    /**
     * 浏览器
     */
    BROWSER,

    APPLAUNCHER,

    PAGE_CODE,

    ACTION_LOG,

    SESSION,

    /**
     * 设置相关
     */
    SETTING,

    /**
     * 生命周期
     */
    LIFE_CYCLE,

    AUDIO_SERVICE_CONTROLLER,

    /**
     * 电台首页
     */
    AUDIO_HOME,

    /**
     * 电台列表内容页
     */
    AUDIO_CONTENT,

    AUDIO_CONTENT_PRESENTER,

    AUDIO_WEIBO_HOT,

    /**
     * 音频焦点
     */
    AUDIO_FOCUS,

    AUDIO_NEWS_PRESENTER,

    /**
     * 缓存
     */
    AUDIO_CACHE,

    /**
     * 媒体服务
     */
    MEDIA_SERVICE,

    MEDIA_SESSION,

    /**
     * 开机相关
     */
    POWER_ON,

    PRIVACY,

    AUDIO_PLAYER,

    /**
     * 路由
     */
    ROUTER,

    /**
     * 车机库
     */
    CAR_LIB,

    COMMON_ITEM_CARD,

    /**
     * 文件上传
     */
    FILE_UPLOAD,

    VERSION_UPDATE,

    MFC,

    /**
     * 发现页
     */
    FIND,

    /**
     * 关于我们
     */
    ABOUT
}
