// Stand-in for the SNGrape SDK's Application base class (SDK not served by any registry): attach
// hooks, process check, services, and the modules of createModules() driven through the
// application's lifecycle.
package com.sina.sngrape;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Process;

import com.sina.sngrape.service.IService;

import java.util.ArrayList;
import java.util.List;

import module.ActivityLifecycleListener;

public abstract class SNGrapeApplication extends Application {
    private final List<ActivityLifecycleListener> modules = new ArrayList<>();

    @Override
    protected final void attachBaseContext(Context base) {
        onPreAttach(base);
        super.attachBaseContext(base);
        onAttach(base);
    }

    protected void onPreAttach(Context context) {}

    protected void onAttach(Context context) {}

    protected abstract List<IService> createServices();

    protected abstract List<ActivityLifecycleListener> createModules();

    /** True when this process is the one named after the package (no ":suffix"). */
    protected boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<IService> services = createServices();
        if (services != null) {
            for (IService service : services) {
                service.init(this);
            }
        }
        List<ActivityLifecycleListener> created = createModules();
        if (created != null) {
            modules.addAll(created);
        }
        for (ActivityLifecycleListener m : modules) {
            m.attachBaseContext(this);
            m.attachContext(this);
            m.onAttachBaseContext(this);
        }
        for (ActivityLifecycleListener m : modules) {
            m.init();
            m.start();
            m.applySkin();
            m.onCreate2();
        }
        for (ActivityLifecycleListener m : modules) {
            m.onCreate();
            m.onAppStart();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (ActivityLifecycleListener m : modules) {
            m.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (ActivityLifecycleListener m : modules) {
            m.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (ActivityLifecycleListener m : modules) {
            m.onTrimMemory(level);
        }
    }
}
