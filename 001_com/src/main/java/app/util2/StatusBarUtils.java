/*
 * Switches status bar icons between light and dark appearance.
 */
package app.util2;

import android.app.Activity;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * StatusBar 相关工具类
 */
public class StatusBarUtils {
    /** 占位View的ID */
    private static final int fakeStatusBarViewId = ViewIds.statusbarutil_fake_status_bar_view;
    /** 半透明View的ID */
    private static final int translucentViewId = ViewIds.statusbarutil_translucent_view;

    /** 设置状态栏外观 */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        // isLight true asks for dark icons suited to a light status bar; the activity must already
        // have a window.
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(isLight);
    }

}
