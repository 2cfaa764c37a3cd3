/*
 * Feed card layouts, each tied to a fixed integer code. Codes run from 0 to 22 in declaration
 * order, so today each code equals the constant's ordinal, but the two are separate values. A new
 * constant must be given its own code explicitly.
 */
package app.model;

/**
 * Info feed卡片类型
 */
public enum FeedCardType {
    /**
     * 顶部大banner（右上角）
     *
     */
    TopBanner(0),
    /**
     * 广告banner
     *
     */
    AdBanner(1),
    /**
     * 单独图片
     *
     */
    SinglePic(2),
    /**
     * 大图组(新组图)
     *
     */
    PicGroup(3),

    /**
     * 组图
     *
     */
    PicModule(4),
    /**
     * 高清大图组
     *
     */
    HdPicGroup(5),
    /**
     * 高清单图
     *
     */
    SingleHdPicModule(6),
    /**
     * 高清大图组
     *
     */
    HdPicModuleGroup(7),
    /**
     * 微博
     *
     */
    WeiboGroup(8),
    /**
     * 大标题小图
     *
     */
    TitlePic(9),
    /**
     * 单独视频
     *
     */
    SingleVideoPic(10),
    /**
     * 视频
     *
     */
    VideoGroupPic(11),

    /**
     * 深度阅读专题
     *
     */
    DeepRead(12),

    /**
     * Live-stream card, code 13, placed between DeepRead and MediaChannel like the other codes.
     */
    LiveModule(13),			//直播

    /**
     * 媒体赞助组图
     *
     */
    MediaChannel(14),

    /**
     * 信息流微博大图样式
     *
     */
    WeiboBigNormal(15),

    /**
     * 信息流微博大图无文字样式
     *
     */
    WeiboBigXLong(16),

    /**
     * 信息流微博组图样式
     *
     */
    WeiboSmall(17),
    /**
     * 组图1大2小
     *
     */
    PicModuleThreeCoversLeft(18),

    /**
     * 组图2大1小
     *
     */
    PicModuleThreeCoversRight(19),

    /**
     * 组图四图
     *
     */
    PicModuleFourCovers(20),

    /**
     * 组图五图
     *
     */
    PicModuleFiveCoversLeft(21),

    /**
     * 相关推荐-图文组
     *
     */
    RecommendImage(22);

    /**
     * Integer code passed to the constructor; it never changes after declaration and is unique
     * across all 23 constants.
     */
    private int type;

    private FeedCardType(int value) {
        this.type = value;
    }
}
