package version;

import android.app.Application;

import module.ActivityLifecycleListener;

/** Start-up module that holds the app's version name and code. */
public class AppVersion implements ActivityLifecycleListener {
    private static String versionName = "";
    private static int versionCode;

    public AppVersion(Application application, String versionName, int versionCode) {
        AppVersion.versionName = versionName;
        AppVersion.versionCode = versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static int getVersionCode() {
        return versionCode;
    }
}
