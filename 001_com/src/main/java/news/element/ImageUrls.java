/*
 * Turns image URLs on one CDN host into resized variants, sized from a bucketed screen width.
 * pickScreenWidth rounds the display width down to a fixed step and caches it. updateSizes copies
 * that width into the public fraction fields, which PicUrlRouter reads as heights. The URL helpers
 * compute a width and height and pass them to buildResizedUrl. buildResizedUrl rewrites the last
 * path segment into a size-coded name and leaves other hosts and already resized names as they
 * are.
 */
package news.element;

import android.text.TextUtils;

import app.resources2.ScreenManager;

import java.util.Locale;
import java.util.regex.Pattern;

public class ImageUrls {

    /**
     * Matches names of the shape buildResizedUrl produces, such as w360h240l50t50q75z1ndr.jpg, so
     * a URL already carrying such a name is returned unchanged.
     */
    private static final Pattern resizedNamePattern = Pattern.compile("w\\d{2,4}(h\\d{2,4})?(l\\d{1,3})?(t\\d{1,3})?q\\d{1,3}(z1)?ndr\\.\\w+");
    private static float cachedWidth = 0f;

    public static int fullWidth;
    public static int twoThirdsWidth;
    public static int halfWidth;
    public static int thirdWidth;
    public static int quarterWidth;
    public static int fifthWidth;

    private static float pickScreenWidth() {
        // Reuse the width picked on the first call.
        if (cachedWidth > 0) {
            return cachedWidth;
        }
        float screenWidth = ScreenManager.getInstance().getDisplayInfo().getScreenWidth();
        // Buckets round down: a 1000 px screen gives 720, a 300 px one gives 240, and anything
        // above 1080 is capped at 1080. Once set, the value is kept for the life of the process.
        if (screenWidth > 1080) {
            cachedWidth = 1080;
        } else if (screenWidth > 720) {
            cachedWidth = 720;
        } else if (screenWidth > 640) {
            cachedWidth = 640;
        } else if (screenWidth > 540) {
            cachedWidth = 540;
        } else if (screenWidth > 480) {
            cachedWidth = 480;
        } else if (screenWidth > 320) {
            cachedWidth = 320;
        } else {
            cachedWidth = 240;
        }
        return cachedWidth;
    }

    /**
     * Reads cachedWidth directly, as the three methods below and quarterCachedUrl also do. It
     * therefore relies on updateSizes or a pickScreenWidth-based call having run first; before
     * that the width is 0.
     */
    public static String squareHalfUrl(String url) {
        int fitWidth = (int) (cachedWidth / 2);
        return buildResizedUrl(url, fitWidth, fitWidth, 75);
    }

    public static String halfWidthTwoThirdsUrl(String url) {
        int fitWidth = (int) (cachedWidth / 2);
        // With cachedWidth 720 the width is 360 and the height 360 * 2 / 3 = 240; integer division
        // drops any remainder.
        int fitHeight = fitWidth * 2 / 3;

        return buildResizedUrl(url, fitWidth, fitHeight, 75);
    }

    public static String halfWidthThreeHalvesUrl(String url) {
        int fitWidth = (int) (cachedWidth / 2);
        int fitHeight = fitWidth * 3 / 2;

        return buildResizedUrl(url, fitWidth, fitHeight, 75);
    }

    public static String halfWidthThreeQuartersUrl(String url) {
        int fitWidth = (int) (cachedWidth / 2);
        int fitHeight = fitWidth * 3 / 4;

        return buildResizedUrl(url, fitWidth, fitHeight, 75);
    }

    public static String getExtension(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            // Keeps the dot: a path ending in a.JPG gives .JPG, which isGif compares
            // case-insensitively.
            int extIndex = url.lastIndexOf(".");
            return -1 != extIndex ? url.substring(extIndex) : "";
        }
    }

    /**
     * Must run before the fields below are read; e.g. width 720 gives 720, 480, 360, 240, 180 and
     * 144.
     */
    public static void updateSizes() {
        cachedWidth = pickScreenWidth();

        fullWidth = (int) (cachedWidth / 1f);
        twoThirdsWidth = (int) (cachedWidth / 1.5f);
        halfWidth = (int) (cachedWidth / 2f);
        thirdWidth = (int) (cachedWidth / 3f);
        quarterWidth = (int) (cachedWidth / 4f);
        fifthWidth = (int) (cachedWidth / 5f);
    }

    public static boolean isGif(String url) {
        return ".gif".equalsIgnoreCase(getExtension(url));
    }

    /**
     * Build resize url for the image CDN.
     */
    private static String buildResizedUrl(String originUrl, int width, int height, int quality) {
        if (TextUtils.isEmpty(originUrl)) {
            return "";
        }

        // Only URLs containing the CDN host are rewritten. Those without a slash, or ending in
        // one, come back unchanged as well.
        if (!originUrl.contains("img.cdn.example")) {
            return originUrl;
        }

        final int suffixIndex = originUrl.lastIndexOf("/");
        if (-1 == suffixIndex || suffixIndex >= originUrl.length() - 1) {
            return originUrl;
        }

        final String suffix = originUrl.substring(suffixIndex + 1);
        if (resizedNamePattern.matcher(suffix).matches()) {
            return originUrl;
        }

        final String sizeSuffix;
        // A positive height selects the crop form; height 0 gives only width and quality, e.g.
        // w720q75ndr.
        if (height > 0) {
            // 宽度、高度、裁切起点X、裁切起点Y、质量
            sizeSuffix = String.format(Locale.US, "w%dh%dl%dt%dq%dz1ndr",
                    width,
                    height,
                    50, 50,
                    quality);
        } else {
            sizeSuffix = String.format(Locale.US, "w%dq%dndr", width, quality);
        }
        final String sizedPath;
        // Example: .../original.jpg at 360 x 240 becomes .../w360h240l50t50q75z1ndr.jpg, while a
        // name like abc.png at width 720 gets /w720q75ndr.png appended after it.
        if (suffix.startsWith("original")) {
            // 找标准的命名方式 originalxxx
            sizedPath = originUrl.substring(0, suffixIndex + 1)
                    + suffix.replace("original", sizeSuffix);

        } else {
            // 不满足标准的，在尾部添加SUFFIX
            sizedPath = originUrl + "/" + sizeSuffix + getExtension(originUrl);
        }

        return sizedPath;
    }

    /**
     * With cachedWidth 720 this asks for 180 x 135.
     */
    public static String quarterCachedUrl(String url) {
        int fitWidth = (int) (cachedWidth / 4f);
        int fitHeight = fitWidth * 3 / 4;
        return buildResizedUrl(url, fitWidth, fitHeight, 75);
    }

    public static String resizeUrl(String url, int width, int height) {
        return buildResizedUrl(url, width, height, 75);
    }

    public static String fullWidthUrl(String url) {
        // Calls pickScreenWidth, so unlike the cachedWidth-based helpers it fills the cache if it
        // is empty; height 0 selects the width-only name.
        int screenWidth = (int) (pickScreenWidth() / 1f);
        return resizeUrl(url, screenWidth, 0);
    }

    public static String fullWidthUrlWithHeight(String url, int height) {
        int screenWidth = (int) (pickScreenWidth() / 1f);
        return resizeUrl(url, screenWidth, height);
    }

    public static String thirdWidthUrl(String url, int height) {
        int thirdWidth = (int) (pickScreenWidth() / 3f);
        return resizeUrl(url, thirdWidth, height);
    }

    public static String quarterWidthUrl(String url) {
        int quarterWidth = (int) (pickScreenWidth() / 4f);
        return resizeUrl(url, quarterWidth, 0);
    }

    public static String quarterWidthUrlWithHeight(String url, int height) {
        int quarterWidth = (int) (pickScreenWidth() / 4f);
        return resizeUrl(url, quarterWidth, height);
    }

    public static String fifthWidthUrl(String originUrl) {
        int fifthWidth = (int) (pickScreenWidth() / 5f);
        return resizeUrl(originUrl, fifthWidth, 0);
    }

}
