/*
 * Sets up the application-wide base module: the constructor stores the Application in a static
 * field, starts a background work thread and registers this object with the lifecycle registry.
 * The lifecycle and configuration callbacks keep a static screen-ratio LiveData current, and
 * activity create and destroy events are forwarded to tracking and reporting helpers. onCreate2
 * must run before onConfigurationChanged, because it records the first baseline configuration that
 * later changes are compared against.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.MutableLiveData;

import com.pelvotor.lib.base.lifecycle.bean.LifecycleActivityBean;
import com.pelvotor.lib.base.utils.kotlinx.ConfigurationKt;

import media.upload.UploadTempManager;

import app.fragment.AppInfoUtils;
import app.fragment.BackgroundExecutor;

import java.util.List;

import app.config.ConfigChangeListener;

import app.core.EventReporter;
import app.account2.NetworkMonitor;
import app.account2.ScreenManager;

import app.log.PageType;
import app.logcore.Logger;
import app.pagelog.PowerOffReporter;

import app.gk.GkManager;
import module.ActivityLifecycleListener;
import tracking.LifecycleRegistry;
import app.tracker.ActivityTracker;

public class AppBaseLibModule implements ActivityLifecycleListener, ConfigChangeListener {
    /**
     * Shared by every instance and null until the first updateScreenScale call, so readers go
     * through scaleOrDefault.
     */
    private static final MutableLiveData<Float> screenScale = new MutableLiveData<>();
    /**
     * Static, so each new construction replaces the handler held by any earlier instance.
     */
    private static Handler workHandler = null;
    private static Application application;
    private Configuration lastConfig;
    private HandlerThread workThread = null;
    private Handler mainHandler = null;
    private String appKey, appSecret, channel;

    public AppBaseLibModule(Application app, String appKey, String appSecret, String channel) {
        application = app;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.channel = channel;

        // The no-argument Handler binds to the calling thread's Looper, so the constructor has to
        // run on a thread that has one, such as the main thread.
        mainHandler = new Handler();

        workThread = new HandlerThread("App_" + application.getPackageName() + "_WorkThread");
        // The thread is started before getLooper, since a HandlerThread that has not been started
        // returns a null Looper.
        workThread.start();
        workHandler = new Handler(workThread.getLooper());


        LifecycleRegistry.getInstance().addListener(this);
        BackgroundExecutor.getInstance().startThread();
        NetworkMonitor.INSTANCE.register(application);
    }


    /**
     * Before any ratio has been published, this returns defaultValue unchanged, for example 0 from
     * updateScreenScale or Float.MAX_VALUE from isLongScreen.
     */
    public static float scaleOrDefault(float defaultValue) {
        Float s = screenScale.getValue();
        return s == null ? defaultValue : s;
    }

    // Recomputes the width/height ratio and publishes it only when it changed
    private static void updateScreenScale() {

        float width = AppInfoUtils.getScreenWidth();
        float height = AppInfoUtils.getScreenHeight();

        Logger.debug(PageType.SCREEN, "getScreenSize width = " + width + ", height = " + height);

        // For a 1080 by 2400 portrait screen, this gives 0.45.
        float curScale = 1.f * width / height;
        // With 0 as the default, the first nonzero ratio is always published. setValue has to be
        // called on the main thread, because LiveData enforces that rule.
        if (curScale != scaleOrDefault(0.f)) {
            screenScale.setValue(curScale);
        }
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void onCreate2() {
        Logger.debug(PageType.SCREEN, "AppBaseLibModule onCreate()");
        ScreenManager.refreshContentSize();
        app.resources2.ScreenManager.getInstance().init(application);
        updateScreenScale();

        // The configuration is copied so that later changes to the framework object do not shift
        // this baseline.
        lastConfig = new Configuration(application.getResources().getConfiguration());

        UploadTempManager.init(application);
    }


    @Override
    public void onActivityCreated(LifecycleActivityBean lifecycleActivityBean) {
        EventReporter.reportEvent(true);

        // The current registry state is passed along with the activity, which the weak reference
        // may have already cleared.
        ActivityTracker.trackActivity(-1, LifecycleRegistry.getInstance().getCurrentState(), (Activity) lifecycleActivityBean.getActivityWeakReference().get());
    }

    @Override
    public void onActivityDestroyed(LifecycleActivityBean lifecycleActivityBean) {
        ActivityTracker.untrackActivity(lifecycleActivityBean.getActivityWeakReference());

        PowerOffReporter.reportPowerOff(lifecycleActivityBean.getActivityWeakReference());
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }



    @Override
    public void onConfigurationChanged(Configuration config) {
        Logger.debug(PageType.SCREEN, "AppBaseLibModule onConfigurationChanged() config: " + config);
        if (ConfigurationKt.isConfigurationChanged(lastConfig, config)) {
            ScreenManager.refreshContentSize();
            updateScreenScale();
        }
        // The baseline moves forward even when nothing relevant changed, so each comparison is
        // against the most recent configuration.
        lastConfig = new Configuration(config);
    }

    public static Application getApplication() {
        return application;
    }

    public static MutableLiveData<Float> getScreenScale() {
        return screenScale;
    }

    // Ratios above about 1900:1080 count as a long screen; unknown ratio counts as long
    public static Boolean isLongScreen() {
        // An unset ratio becomes MAX_VALUE and returns true, while a portrait ratio of 0.45
        // returns false.
        Float finalScreenScale = scaleOrDefault(Float.MAX_VALUE);
        return finalScreenScale > 1.7592592F;
    }

    @Override
    public void onAppStart() {
        // The app-start event is forwarded to the manager as lifecycle code 2.
        GkManager.getInstance().onLifecycle(2);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public List<Object> getTasks() {
        return null;
    }


}
