/*
 * Classifies news items from their id strings and picture data. Video, hdpic, live-event and
 * snlive are substring tests on the id, while ad, advertisement, sponsor and weiboH5 need an exact
 * match. getNewsType combines these checks into a numeric layout code.
 */
package app.fragment;

import com.pelvotor.lib.base.base.bean.NewsItemBean;

public class NewsTypeHelper {

    private static final String TYPE_VIDEO_MP = "video-mp";
    private static final String TYPE_VIDEO_CMS = "video-cms";

    private static final String TYPE_SPONSOR = "sponsor";
    private static final String TYPE_ADVERTISEMENT = "advertisement";
    private static final String TYPE_AD = "ad";

    private static final String TYPE_WEIBO_H5 = "weiboH5";


    public static boolean isVideoNews(String newsId) {
        if (StringUtils.isEmpty(newsId)) {
            return false;
        }

        if (newsId.contains(NewsTypeHelper.TYPE_VIDEO_CMS)
                || newsId.contains(NewsTypeHelper.TYPE_VIDEO_MP)) {
            return true;
        }

        return false;
    }

    /**
     * The constant is compared first, so a null id simply gives false.
     */
    public static boolean isAdvertisement(String newsId) {
        return TYPE_ADVERTISEMENT.equals(newsId);
    }

    public static boolean isHdPic(String newsId) {
        return newsId != null && newsId.contains("hdpic");
    }

    public static boolean isLiveEvent(String newsId) {
        return newsId != null && newsId.contains("-event-live");
    }

    public static boolean isSnLive(String newsId) {
        return newsId != null && newsId.contains("snlive");
    }

    public static boolean isAd(String newsId) {
        return TYPE_AD.equals(newsId);
    }

    public static boolean isSponsor(String newsId) {
        return TYPE_SPONSOR.equals(newsId);
    }

    public static boolean isWeiboH5(String newsId) {
        return TYPE_WEIBO_H5.equals(newsId);
    }

    /**
     * item must be non-null, because its id is read before any check. Order decides overlaps: a
     * video id gives 5 even if it also contains hdpic. Otherwise an hdpic id or pics total above 1
     * gives 4, and pics total 1 gives 2. kpic set with pics null, or no picture at all, gives 1.
     * For example, pics total 3 gives 4.
     */
    public static int getNewsType(NewsItemBean item) {

        if (isVideoNews(item.getNewsId())) {
            return 5;
        }
        if(isHdPic(item.getNewsId())) {
            return 4;
        }

        if (hasPictures(item)) {
            if (item.getPics() == null) {
                return 1;
            } else {
                if (item.getPics().getTotal() > 1) {
                    return 4;
                } else {
                    return 2;
                }
            }
        } else {
            return 1;
        }

    }

    /**
     * 判断是否存在图集或头图
     */
    public static boolean hasPictures(NewsItemBean item) {
        if (item == null) {
            return false;
        }

        return !StringUtils.isBlank(item.getKpic())
                || (item.getPics() != null && item.getPics().getTotal() > 0);
    }

    public static boolean isSpecialType(String type) {
        return isSponsor(type) || isAd(type) || isAdvertisement(type);
    }
}
