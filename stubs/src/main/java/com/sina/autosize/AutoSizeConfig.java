// Stand-in for the autosize screen-adaptation SDK (not served by any registry): the design size and the system density.
package com.sina.autosize;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The design width and height in dp come from the application's manifest meta-data
 * {@code design_width_in_dp} / {@code design_height_in_dp}. Without a design width no density is
 * changed. The system density is taken once, before any adaptation.
 */
public class AutoSizeConfig {

    public static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    public static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean loaded;
    private int designWidthInDp;
    private int designHeightInDp;
    private float initDensity;
    private float initScaledDensity;
    private final AutoAdaptStrategy autoAdaptStrategy = (target, activity) -> {
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getApplication().getResources());
    };

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoAdaptStrategy getAutoAdaptStrategy() {
        return autoAdaptStrategy;
    }

    public int getDesignWidthInDp() {
        load();
        return designWidthInDp;
    }

    public int getDesignHeightInDp() {
        load();
        return designHeightInDp;
    }

    public float getInitDensity() {
        load();
        return initDensity;
    }

    public float getInitScaledDensity() {
        load();
        return initScaledDensity;
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        initDensity = system.density;
        initScaledDensity = system.scaledDensity;
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            // Not started yet: try again on the next call.
            return;
        }
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                designWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
                designHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No meta-data: adaptation stays off.
        }
        loaded = true;
    }
}
