// Stand-in for the autosize screen-adaptation SDK (not served by any registry): rewrites a Resources' density to fit the design width.
package com.sina.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * Sets the density so that the current screen width equals the design width in dp; text keeps
     * the user's font scale. Does nothing without a design width.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int designWidth = config.getDesignWidthInDp();
        if (resources == null || designWidth <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / (float) designWidth;
        float fontScale = config.getInitDensity() > 0
                ? config.getInitScaledDensity() / config.getInitDensity() : 1f;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
