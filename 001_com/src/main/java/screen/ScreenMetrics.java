package screen;

import app.resources2.ScreenManager;

/**
 * Sizes of the article's pictures and videos, from the screen width: a group picture is a third
 * of it at 3:2 (the group style's 300 x 200), title pictures and videos are 16:9, a top banner
 * is 4:1.
 */
public class ScreenMetrics {

    private final int screenWidth;

    public ScreenMetrics(ScreenManager.DisplayInfo displayInfo) {
        this.screenWidth = displayInfo.getWidthPixels();
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getGroupPicWidth() {
        return screenWidth / 3;
    }

    public int getGroupPicHeight() {
        return getGroupPicWidth() * 2 / 3;
    }

    public int getTitlePicHeight() {
        return screenWidth * 9 / 16;
    }

    public int getTopBannerHeight() {
        return screenWidth / 4;
    }

    public int getVideoHeight() {
        return screenWidth * 9 / 16;
    }
}
