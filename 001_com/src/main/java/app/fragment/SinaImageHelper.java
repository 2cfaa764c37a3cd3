/*
 * Rewrites image urls into sized variants. A base width is picked once from the screen width in
 * pixels, and the static block derives size steps from it. getImageUrl picks a step by image type
 * and hands it to buildRefactedUrl. Blank urls, other hosts and file names that already carry size
 * parameters are not rewritten.
 */
package app.fragment;

import app.config3.AppConfig;
import app.logcore.Logger;
import java.util.Locale;
import java.util.regex.Pattern;

public class SinaImageHelper {

    private static float baseScreenWidth = 0;

    // Snaps the screen width down to one of the standard image widths.
    private static float resolveBaseWidth() {
        // The result is cached after the first call. The strict comparisons put a boundary width
        // into the lower step, so 1080 px gives 720 and 1440 px gives 1080.
        if (baseScreenWidth > 0) {
            return baseScreenWidth;
        }

        float screenWidthDp = AppInfoUtils.getScreenWidth();
        if (screenWidthDp > 1080) {
            baseScreenWidth = 1080;
        } else if (screenWidthDp > 720) {
            baseScreenWidth = 720;
        } else if (screenWidthDp > 640) {
            baseScreenWidth = 640;
        } else if (screenWidthDp > 540) {
            baseScreenWidth = 540;
        } else if (screenWidthDp > 480) {
            baseScreenWidth = 480;
        } else if (screenWidthDp > 320) {
            baseScreenWidth = 320;
        } else {
            baseScreenWidth = 240;
        }
        return baseScreenWidth;
    }

    public static int sizeFull;
    public static int sizeTwoThirds;
    public static int sizeHalf;
    public static int sizeThird;
    public static int sizeQuarter;
    public static int sizeFifth;

    public static int sizeAvatar;
    public static int sizeThumbnail;
    public static int sizeWide;

    static {
        // Runs after baseScreenWidth is set to 0, so the cache starts empty. For a base of 720 the
        // steps are 720, 480, 360, 240, 180 and 144, all truncated, then 495, 203 and 864,
        // rounded.
        float width = resolveBaseWidth();
        sizeFull = (int) (width / 1);
        sizeTwoThirds = (int) (width / 1.5);
        sizeHalf = (int) (width / 2);
        sizeThird = (int) (width / 3);
        sizeQuarter = (int) (width / 4);
        sizeFifth = (int) (width / 5);

        sizeAvatar = (int) (11 * width / 16.0 + 0.5);
        sizeThumbnail = (int) (9 * width / 32.0 + 0.5);
        sizeWide = (int) (6 * width / 5.0 + 0.5);
    }

    private static final int ImageTypeFull = 1;
    private static final int ImageTypeShare = 2;
    private static final int ImageTypeTitleBar = 3;
    private static final int ImageTypeArticle = 4;
    private static final int ImageTypeTitleBarSquare = 5;

    /**
     * Matches a whole file name that already holds resize parameters: width, optional height, left
     * and top, quality, optional z1, then ndr and an extension.
     */
    private static final Pattern refactedUrlPattern = Pattern
            // w180h35l50t50q80ndr.jpg
            .compile("w\\d{2,4}(h\\d{2,4})?(l\\d{1,3})?(t\\d{1,3})?q\\d{1,3}(z1)?ndr\\.\\w+");

    // Appends the sinaimg resize parameters to the url.
    private static String buildRefactedUrl(String url, int width, int height, int l, int t, int q) {
        if (StringUtils.isBlank(url)) {
            Logger.error("invalid url");
            return "";
        }
        if (!url.contains("l.sinaimg.cn")) {
            Logger.debug("do not refact: " + url);
            AppConfig.logStackIfDebug();
            return url;
        }
        int slashIndex = url.lastIndexOf("/");
        if (-1 == slashIndex || slashIndex >= url.length() - 1) {
            Logger.error("slash index invalid: " + url);
            return url;
        }
        String filename = url.substring(slashIndex + 1);
        // 已经处理过的URL，直接返回原来的URL
        if (refactedUrlPattern.matcher(filename).matches()) {
            Logger.debug("url already refacted: " + url);
            return url;
        }

        String urlTail;
        // A positive height adds height, offsets and z1; otherwise only width and quality are
        // written, so width 360 and q 75 give w360q75ndr.
        if (height > 0) {
            urlTail = String.format(Locale.US, "w%dh%dl%dt%dq%dz1ndr", width, height, l, t, q);
        } else {
            urlTail = String.format(Locale.US, "w%dq%dndr", width, q);
        }

        // A name starting with original has each occurrence of that word replaced, so original.jpg
        // becomes w360q75ndr.jpg in the same folder. Any other name gets a new path segment plus
        // the extension, so photo.png becomes photo.png/w360q75ndr.png.
        if (filename.startsWith("original")) {
            url = url.substring(0, slashIndex + 1) + filename.replace("original", urlTail);
        } else {
            url = url + "/" + urlTail + getUrlExtension(url);
        }
        return url;
    }


    public static String getUrlExtension(String url) {
        if (StringUtils.isBlank(url)) {
            return "";
        }
        String extension = "";
        // Searches the whole url, not only the file name, and keeps the dot.
        int dotIndex = url.lastIndexOf(".");
        if (-1 != dotIndex) {
            extension = url.substring(dotIndex);
        }
        return extension;
    }

    /**
     * The third argument is passed on as the height, so 0 selects the width-only form. Quality is
     * fixed at 75 and the offsets at 50.
     */
    public static String refactUrlWithWidth(String url, int width, int q) {
        return refactUrlWithQuality(url, width, q, 75);
    }

    private static String refactUrlWithQuality(String url, int size, int q, int quality) {
        return buildRefactedUrl(url, size, q, 50, 50, quality);
    }

    public static boolean isGifUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (url.endsWith(".gif") || url.contains(".gif/original")) {
            return true;
        } else {
            return false;
        }
    }

    public static String refactUrlWithSize(String url, int width, int q, int l, int t) {
        return buildRefactedUrl(url, width, q, l, t, 75);
    }

    /**
     * Each listed type passes height 0, which gives the width-only form at half or full width. An
     * unknown type leaves the url as given, and the result is trimmed.
     */
    public static String getImageUrl(String url, int type) {
        if (StringUtils.isBlank(url)) {
            Logger.error("invalid url");
            return "";
        }

        switch (type) {
            case ImageTypeFull: {
                url = SinaImageHelper.refactUrlWithSize(url, sizeHalf, 0, 50, 50);
                break;
            }
            case ImageTypeShare: {
                url = SinaImageHelper.refactUrlWithWidth(url, sizeFull, 0);
                break;
            }
            case ImageTypeArticle: {
                url = SinaImageHelper.refactUrlWithWidth(url, sizeFull, 0);
                break;
            }
            case ImageTypeTitleBar: {
                url = SinaImageHelper.refactUrlWithWidth(url, sizeHalf, 0);
                break;
            }
            case ImageTypeTitleBarSquare: {
                url = SinaImageHelper.refactUrlWithSize(url, sizeHalf, 0, 50, 50);
                break;
            }
        }
        return url.trim();
    }

}
