package app.fragment;

import android.content.res.Resources;

/** Screen size in pixels and dp conversion, from the display metrics. */
public final class ScreenUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return (int) AppInfoUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return (int) AppInfoUtils.getScreenHeight();
    }
}
