package appinfo;

import android.app.Application;

import module.ActivityLifecycleListener;

/** Start-up module that holds the app's package name. */
public class AppPackageModule implements ActivityLifecycleListener {
    private static String packageName;

    public AppPackageModule(Application application, String packageName) {
        AppPackageModule.packageName = packageName;
    }

    public static String getPackageName() {
        return packageName;
    }
}
