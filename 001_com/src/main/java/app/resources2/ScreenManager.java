/*
 * Keeps one process-wide holder of screen size and density. getInstance creates the single
 * instance lazily, using double-checked locking on a volatile field. init must be called with a
 * Context before the display values are filled in. It stores the context, copies the height, width
 * and density from that context's display metrics into DisplayInfo, calls ImageUrls.updateSizes,
 * and rebuilds the ScreenMetrics. getConfig builds a ScreenMetrics from the current DisplayInfo if
 * none exists yet, so calling it before init uses sizes that are still 0.
 */
package app.resources2;

import android.content.Context;
import android.util.DisplayMetrics;
import screen.ScreenMetrics;
import news.element.ImageUrls;

public class ScreenManager {
    private static volatile ScreenManager instance;
    private Context context;
    private DisplayInfo displayInfo = new DisplayInfo();
    private ScreenMetrics config;

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        // Once the instance is set, it is returned without locking; the volatile field makes a
        // fully built instance visible to other threads.
        if (instance != null) {
            return instance;
        }
        synchronized (ScreenManager.class) {
            // The second check under the lock ensures that two threads that both saw null still
            // create only one instance.
            if (instance == null) {
                instance = new ScreenManager();
            }
        }
        return instance;
    }

    private void applyDisplayMetrics() {
        // Calling init with a null context throws a NullPointerException here.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        displayInfo.setHeightPixels(metrics.heightPixels);
        displayInfo.setWidthPixels(metrics.widthPixels);
        displayInfo.setDensity(metrics.density);

        ImageUrls.updateSizes();
        // Replaces any earlier config, so getConfig returns one built from the metrics just read.
        config = new ScreenMetrics(displayInfo);
    }

    public ScreenMetrics getConfig() {
        if (config == null) {
            config = new ScreenMetrics(displayInfo);
        }
        return config;
    }


    public ScreenManager init(Context context) {
        this.context = context;
        this.displayInfo.setContext(context);
        applyDisplayMetrics();
        return this;
    }

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }


    public static class DisplayInfo {
        private String name;
        private Context context;
        private int widthPixels;
        private float density;
        private int heightPixels;
        private boolean enabled;
        /**
         * visible starts false, so isNightMode returns false until setVisible(true) is called.
         */
        private boolean visible = false;

        public Context getContext() {
            return context;
        }

        public float getDensity() {
            return density;
        }

        public int getWidthPixels() {
            return widthPixels;
        }

        public String getName() {
            return name;
        }

        public int getScreenWidth() {
            return widthPixels;
        }

        /** The article's font size class, set as the name (e.g. "s_large"). */
        public String getFontSize() {
            return name;
        }

        /** The article page's night flag, set as visible. */
        public boolean isNightMode() {
            return visible;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setDensity(float density) {
            this.density = density;
        }

        public void setHeightPixels(int heightPixels) {
            this.heightPixels = heightPixels;
        }

        public void setWidthPixels(int widthPixels) {
            this.widthPixels = widthPixels;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
