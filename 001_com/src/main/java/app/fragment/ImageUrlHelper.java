package app.fragment;

import news.element.ImageUrls;

/**
 * Picture URLs as the views ask for them: sizeType 1 a card cover (a third of the screen width),
 * 4 a whole-screen picture; other types keep the URL. Only the image CDN's URLs are resized.
 */
public final class ImageUrlHelper {

    private ImageUrlHelper() {
    }

    public static String getImageUrl(String url, int sizeType) {
        if (StringUtils.isEmpty(url) || isGifUrl(url)) {
            return url;
        }
        switch (sizeType) {
            case 1:
                return ImageUrls.thirdWidthUrl(url, 0);
            case 4:
                return ImageUrls.fullWidthUrl(url);
            default:
                return url;
        }
    }

    public static boolean isGifUrl(String url) {
        return ImageUrls.isGif(url);
    }
}
