/*
 * Chooses the resized image URL for each feed card layout. getPicUrlByType maps a FeedCardType to
 * a private helper. Each helper calls one ImageUrls method with a width and, for cropped layouts,
 * a height. Several heights come from the ImageUrls fraction fields, so updateSizes must have run
 * for those to be non-zero. getModulePicUrl picks a layout from picture count and position, and
 * getPicUrlByTypeSized gives group types caller-supplied UI sizes before falling back to the type
 * mapping.
 */
package news.element;

import app.model.FeedCardType;
import resources.Dimens;
import app.resources2.ScreenManager;

import com.sina.news.article.bean.NewsContent;

public class PicUrlRouter {


    /**
     * Looked up from integer resources on every call, through the display info's Context.
     */
    public static int getGroupStyleWidth() {
        return ScreenManager.getInstance().getDisplayInfo().getContext().getResources().getInteger(Dimens.pics_group_style_width);
    }

    public static int getGroupStyleHeight() {
        return ScreenManager.getInstance().getDisplayInfo().getContext().getResources().getInteger(Dimens.pics_group_style_height);
    }

    /**
     * @param width 期望宽度
     * @return 容器宽度
     */
    public static int clampGroupWidth(int width) {

        // The 125 floor is checked before the resource maximum, so a width of 100 yields 125 even
        // when the maximum is smaller.
        if (width <= 125) {
            return 125;
        }

        int maxWidth = getGroupStyleWidth();

        if (width >= maxWidth) {
            return maxWidth;
        }

        int firstPointWidth = 125;
        int secondPointWidth = maxWidth < 150 ?
                maxWidth : 150;

        // With maximum 200 the second point is 150: width 140 returns 150 and width 170 returns
        // 200. With maximum 140, any width from 126 to 139 returns 140.
        if (width <= firstPointWidth || width > secondPointWidth) {
            return maxWidth;
        } else {
            return secondPointWidth;
        }
    }

    /**
     * 图片选择策略: 按图片数量和位置选择模组封面的尺寸
     * 1. {@link #getModulePicUrl(int, NewsContent.Pic, int)}
     * 2. {@link #getPicUrlByTypeSized(String, FeedCardType, int, int)}
     */
    public static String getModulePicUrl(int picsCount, NewsContent.Pic pic, int index) {
        // Four pictures all use the four-cover size. With three pictures, index 0 gets a tall left
        // cover (width * 3 / 2) and the other indexes get shorter right covers (width * 3 / 4).
        if (picsCount == 4) {
            return getPicUrlByType(pic.getKpic(), FeedCardType.PicModuleFourCovers);
        }
        if (picsCount == 3) {
            if (index == 0) {
                return getPicUrlByType(pic.getKpic(), FeedCardType.PicModuleThreeCoversLeft);
            } else {
                return getPicUrlByType(pic.getKpic(), FeedCardType.PicModuleThreeCoversRight);
            }
        }
        // Any other count, such as five: indexes 0 and 1 get square half-width covers, 2 to 4 the
        // half-width two-thirds size, and index 5 or more an empty string.
        if (index < 2) {
            return getPicUrlByType(pic.getKpic(), FeedCardType.PicModuleFiveCoversLeft);
        } else if (index < 5) {
            return getPicUrlByType(pic.getKpic(), FeedCardType.PicModuleFourCovers);
        }
        return "";
    }

    /**
     * @param originUrl 原始URL
     */
    public static String getPicUrlByType(String originUrl, FeedCardType type) {
        // A null type throws NullPointerException from the enum switch. Types not listed, such as
        // PicGroup, reach the default and throw.
        switch (type) {
            case TopBanner:
                return topBannerUrl(originUrl);
            case AdBanner:
                return adBannerUrl(originUrl);
            case SinglePic:
                return singlePicUrl(originUrl);
            case WeiboGroup:
                return weiboGroupUrl(originUrl);
            case HdPicGroup: {
                return hdPicGroupUrl(originUrl);
            }
            case TitlePic: {
                return titlePicUrl(originUrl);
            }
            case PicModule: {
                return picModuleUrl(originUrl);
            }
            case PicModuleThreeCoversLeft: {
                return threeCoversLeftUrl(originUrl);
            }
            case PicModuleThreeCoversRight: {
                return threeCoversRightUrl(originUrl);
            }
            case PicModuleFourCovers: {
                return fourCoversUrl(originUrl);
            }
            case PicModuleFiveCoversLeft: {
                return fiveCoversLeftUrl(originUrl);
            }
            case SingleHdPicModule: {
                return singleHdPicUrl(originUrl);
            }
            case HdPicModuleGroup: {
                return hdGroupUrl(originUrl);
            }
            case RecommendImage: {
                return recommendImageUrl(originUrl);
            }
            case DeepRead: {
                return deepReadUrl(originUrl);
            }
            case SingleVideoPic: {
                return singleVideoPicUrl(originUrl);
            }
            // Shares the hdGroupUrl size with HdPicModuleGroup.
            case VideoGroupPic: {
                return hdGroupUrl(originUrl);
            }
            case MediaChannel: {
                return mediaChannelUrl(originUrl);
            }
            case LiveModule: {
                return liveModuleUrl(originUrl);
            }
            case WeiboSmall: {
                return weiboSmallUrl(originUrl);
            }
            case WeiboBigNormal: {
                return weiboBigNormalUrl(originUrl);
            }
            case WeiboBigXLong: {
                return weiboBigXLongUrl(originUrl);
            }
            default:
                throw new RuntimeException("Unsupported Image Type");
        }
    }

    /**
     * @param originUrl   原始URL
     * @param type        图片类型
     * @param uiWidth     UI尺寸
     * @param uiMaxHeight UI尺寸
     */
    public static String getPicUrlByTypeSized(String originUrl, FeedCardType type, int uiWidth,
                                              int uiMaxHeight) {
        switch (type) {
            // PicGroup has to be handled here, since getPicUrlByType has no case for it and would
            // throw.
            case PicGroup:
            case HdPicGroup: {
                return sizedUrl(originUrl, uiWidth, uiMaxHeight);
            }
            default:
                return getPicUrlByType(originUrl, type);
        }
    }

    private static String fourCoversUrl(String originUrl) {
        return ImageUrls.halfWidthTwoThirdsUrl(originUrl);
    }

    private static String fiveCoversLeftUrl(String originUrl) {
        return ImageUrls.squareHalfUrl(originUrl);
    }

    private static String threeCoversLeftUrl(String originUrl) {
        return ImageUrls.halfWidthThreeHalvesUrl(originUrl);
    }

    private static String threeCoversRightUrl(String originUrl) {
        return ImageUrls.halfWidthThreeQuartersUrl(originUrl);
    }

    private static String titlePicUrl(String originUrl) {
        // The height comes from ImageUrls.fullWidth, so a 720 width gives a 720 x 720 crop. Before
        // updateSizes it is 0, and the width-only name is used.
        return ImageUrls.fullWidthUrlWithHeight(originUrl, ImageUrls.fullWidth);
    }

    private static String topBannerUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String adBannerUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String singlePicUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String weiboGroupUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String hdPicGroupUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String picModuleUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String singleHdPicUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String deepReadUrl(String originUrl) {
        // Width 720 gives 180 x 135: quarterWidth 180 times 0.75, truncated by the int cast.
        return ImageUrls.quarterWidthUrlWithHeight(originUrl, (int) (ImageUrls.quarterWidth * 0.75));
    }

    private static String singleVideoPicUrl(String originUrl) {
        // A 720 bucket gives 720 x 540.
        return ImageUrls.fullWidthUrlWithHeight(originUrl, (int) (ImageUrls.fullWidth * 0.75));
    }

    private static String hdGroupUrl(String originUrl) {
        return ImageUrls.fullWidthUrlWithHeight(originUrl, (int) (ImageUrls.fullWidth * 0.75));
    }

    private static String recommendImageUrl(String originUrl) {
        // Unlike deepReadUrl this reads cachedWidth rather than pickScreenWidth, though both give
        // 180 x 135 at width 720.
        return ImageUrls.quarterCachedUrl(originUrl);
    }

    private static String mediaChannelUrl(String originUrl) {
        return ImageUrls.fifthWidthUrl(originUrl);
    }

    private static String liveModuleUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String weiboBigNormalUrl(String originUrl) {
        return ImageUrls.fullWidthUrl(originUrl);
    }

    private static String weiboBigXLongUrl(String originUrl) {
        // Asks only for a quarter width with height 0, so no crop is requested.
        return ImageUrls.quarterWidthUrl(originUrl);
    }

    private static String weiboSmallUrl(String originUrl) {
        // Square crop from the third width and ImageUrls.thirdWidth: 240 x 240 at width 720.
        return ImageUrls.thirdWidthUrl(originUrl, ImageUrls.thirdWidth);
    }

    /**
     * The third argument is passed to resizeUrl as the height.
     */
    private static String sizedUrl(String originUrl, int uiWidth, int uiMaxWidth) {
        return ImageUrls.resizeUrl(originUrl, uiWidth, uiMaxWidth);
    }

}
