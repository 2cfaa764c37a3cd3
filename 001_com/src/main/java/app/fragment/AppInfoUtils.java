/*
 * Collects app-wide helpers that read state through the application from AppBaseLibModule: JPEG
 * compression of a bitmap to a byte budget, display metrics, cached package info, a debug-only
 * city code, the shared OkHttpClient and guarded activity launches. Display metrics are read again
 * on every size query and also copied into app.store.AppConfig.screenWidth. The date formats are
 * shared instances, and SimpleDateFormat is not synchronized, so two threads must not use one
 * instance at the same time.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.base.AppBaseLibModule;
import app.config3.AppConfig;
import app.log.PageType;
import app.logcore.Logger;
import okhttp3.OkHttpClient;
import network.NetworkHolder;
import network.NetworkManager;

public final class AppInfoUtils {

    /**
     * The patterns, except the HTTP date one, are bound to the default locale at class load.
     */
    public static final SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat httpDateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);
    public static final SimpleDateFormat shortDateTimeSecFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static final SimpleDateFormat timeSecFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public static int counter;

    private static PackageInfo packageInfoCache;


    static {
        // Sets starting values. The screen fields assigned here are declared later without
        // initializers, so these values hold until updateScreenMetrics runs.
        counter = 0;
        packageInfoCache = null;

        screenDensityDpi = 0;
        screenDensity = 0;

        screenHeight = 0;
        screenWidth = 0;
        scaledWidth = 0;

        cachedString = "";
        cachedText = null;
        cachedRatio = 0;
    }

    /**
     * Decodes the size-limited JPEG copy of origin back into a bitmap, or returns fallbackBitmap
     * when no tried quality fits within targetSize bytes.
     */
    public static Bitmap compressBitmap(Bitmap origin, int targetSize, Bitmap fallbackBitmap) {
        byte[] bytes = compressToSize(origin, targetSize);
        if (bytes == null) {
            return fallbackBitmap;
        }
        InputStream is = new ByteArrayInputStream(bytes);
        return BitmapFactory.decodeStream(is, null, null);
    }

    /**
     * Lowers JPEG quality while the output exceeds targetSize. Quality drops after each compress,
     * so the first retry repeats 100 and the last one tries 10. For example, a target first met at
     * 70 gives the quality-70 bytes, and a target still missed at 10 gives null.
     */
    private static byte[] compressToSize(Bitmap bitmap, int targetSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.toByteArray().length > targetSize && quality > 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        if (baos.toByteArray().length > targetSize) {
            return null;
        }
        return baos.toByteArray();
    }

    /**
     * Gives the config_city_code value only in debug builds and only when it is non-empty; in
     * every other case it gives the empty string.
     */
    public static String getCityCode() {
        AppConfig appConfig = AppConfig.getInstance();
        String cityCode = "";
        if (appConfig.isDebug()) {
            String city = appConfig.getConfigString("config_city_code");
            if (!TextUtils.isEmpty(city)) {
                cityCode = city;
            }
        }
        return cityCode;
    }

    private static float screenDensity;
    private static float screenHeight;
    private static float screenWidth;
    private static float scaledWidth;
    private static int screenDensityDpi;
    private static String cachedString;
    private static String cachedText;
    private static float cachedRatio;

    private static Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");
    private static long lastCheckTime = 0;

    /**
     * Reads DisplayMetrics again on each call. scaledWidth is the width in dp, so 1080 px at
     * density 3.0 gives 360, which is truncated to int for app.store.AppConfig.screenWidth.
     */
    private static void updateScreenMetrics() {
        DisplayMetrics dm = AppBaseLibModule.getApplication().getResources().getDisplayMetrics();
        screenDensityDpi = dm.densityDpi;
        screenDensity = dm.density;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        scaledWidth = screenWidth / dm.density;
        app.store.AppConfig.screenWidth = (int) scaledWidth;
    }

    // Reads the shared OkHttpClient out of the network holder by reflection.
    public static OkHttpClient getOkHttpClient() {
        try {
            Field f = NetworkHolder.class.getDeclaredField("b");
            // Saves the field's accessibility and restores it afterwards. Null comes back when the
            // value is not an OkHttpClient or when any step throws, and the throwable is logged.
            boolean accessible = f.isAccessible();
            f.setAccessible(true);
            Object o = f.get(NetworkManager.getInstance().getHolder());
            f.setAccessible(accessible);
            if (o instanceof OkHttpClient) {
                return ((OkHttpClient) o);
            }
        } catch (Throwable e) {
            Logger.errorThrowable(PageType.BASE, e, e.getMessage());
        }
        return null;
    }

    public static PackageInfo getPackageInfo2() {
        try {
            // Only a successful lookup fills the cache. On failure the trace is printed and null
            // is returned, so the next call tries again.
            if (packageInfoCache == null) {
                Context ctx = AppBaseLibModule.getApplication();
                String pkgName = ctx.getPackageName();
                packageInfoCache = ctx.getPackageManager().getPackageInfo(pkgName, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfoCache;
    }

    /**
     * Refreshes the metrics first and returns raw pixels, not the scaled width; getScreenWidth
     * works the same way.
     */
    public static float getScreenHeight() {
        updateScreenMetrics();
        return screenHeight;
    }

    public static float getScreenWidth() {
        updateScreenMetrics();
        return screenWidth;
    }

    public static boolean isFirstInstall() {
        PackageInfo packageInfo = getPackageInfo2();
        // True when the install time equals the last update time, meaning no update since install;
        // false when package info is unavailable.
        return packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
    }

    public static void startActivitySafely(Context ctx, Intent intent) {
        // In debug builds a failed launch throws to the caller; in other builds any exception from
        // startActivity is swallowed.
        if (AppConfig.getInstance().isDebug()) {
            ctx.startActivity(intent);
            return;
        }
        try {
            ctx.startActivity(intent);
        } catch (Exception e) {
            // ignore
        }
    }
}
