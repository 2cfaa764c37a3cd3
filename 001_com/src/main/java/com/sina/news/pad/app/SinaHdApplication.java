/*
 * Sets up the pad news application process. On attach it fills the shared AppConfig build metadata
 * and, in the main process only, registers activity lifecycle callbacks. It also supplies the
 * module list handed to the base application and runs a fixed initialisation sequence in onCreate,
 * which secondary processes skip apart from the base onCreate. Version, package and channel values
 * live in static fields and in AppConstants/AppConfig, which later steps read, so the call order
 * in onCreate matters: the account setup sees the literal version name, while initConstantData
 * later replaces it with the installed package's one.
 */
package com.sina.news.pad.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.news.pad.R;
import com.sina.sngrape.SNGrapeApplication;
import com.sina.sngrape.service.IService;

import registry.AppRegistry;

import support.DeviceInfo;
import app.fragment.FeedbackReporter;

import app.actionlog.ActionLogManager;

import app.misc.PrivacyManager;

import app.config.AppConstants;

import app.store.AppConfig;

import app.device.AppContext;

import app.log.PageType;

import app.logcore.Logger;

import app.report.SimaStats;

import app.instance.AppInstance;

import app.base.AppBaseLibModule;

import app.module.ApplicationModule;

import resources.ResourceInitializer;

import app.init.AppLifecycleObserver;

import app.evvilor.EvviLorInitializer;

import version.AppVersion;

import appinfo.AppPackageModule;

import content.ContentModule;

import statistics.StatisticsModule;

import app.AppInitializer;

import app.skin.hook.SkinLifecycleHook;


import listeners.NoOpListener;

import api.request.ApiManager;

import exposure.ActivityExposureTracker;

import deviceid.DeviceIdProvider;

import account.UserAccount;

import callbacks.AccountListener;

import hooks.ActivityStateListener;

import hooks.HookInitializer;

import tracking.ActivityCallbacks;

import tracking.LifecycleRegistry;

import tracking.LifecycleSetup;

import debug.DebugConfig;

import crash.CrashReporter;

import tracker.ReportSdk;

import bootstrap.SdkBootstrap;

import flags.DebugFlags;

import logfilter.LogFilter;


import callback.CallbackConfig;

import router.Router;

import module.ActivityLifecycleListener;

import toast.ToastUtils;

import logadapter.ImageUrlBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SinaHdApplication extends SNGrapeApplication {
    /**
     * Private statics shared by the instance methods; initAppInfo seeds them with build literals
     * and initConstantData later overwrites the package and version names from the installed
     * package.
     */
    private static String versionName = "";
    private static int versionCode = 0;
    private static String packageName = "";

    private static Context appContext;
    private static Handler mainHandler;
    private static Application application;

    /**
     * Runs first in onCreate, before the account and hook setup that read versionName and
     * versionCode; versionCode keeps this value because nothing later replaces it.
     */
    private void initAppInfo() {
        application = this;
        packageName = "com.sina.news.pad";
        versionName = "7.5.1-pad";
        versionCode = 851;
    }

    private void initTracker() {
        // The device id parameter is set before init, and any exception is swallowed so a tracker
        // failure does not abort the remaining onCreate steps.
        try {
            ReportSdk.setParam(application, "ldid", DeviceIdProvider.getInstance().getDeviceId());
            ReportSdk.init(application, "YOUR_APP_ID", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initConstantData() {
        // A Handler created with no looper binds to the calling thread's looper; onCreate runs on
        // the main thread, so posts to it reach the UI thread.
        appContext = getApplicationContext();
        mainHandler = new Handler();
        Properties properties;
        AssetManager assetManager;
        properties = new Properties();
        assetManager = appContext.getAssets();
        // Missing keys fall back to the defaults, and so does a failure to open or read the asset,
        // so appId and channelId are always set and AppConfig always mirrors AppConstants. Only
        // appId is trimmed: a line "CHWM= abc " loads as "abc " and becomes "abc", while trailing
        // spaces on FROM are kept.
        try (InputStream configStream = assetManager.open("newsConfig.properties")) {
            properties.load(configStream);
            AppConstants.appId = properties.getProperty("CHWM", "15621_0001").trim();
            AppConstants.channelId = properties.getProperty("FROM", "6055095012");
            AppConfig.appId = AppConstants.appId;
            AppConfig.channelId = AppConstants.channelId;
        } catch (IOException e) {
            AppConstants.appId = "15621_0001";
            AppConstants.channelId = "6055095012";
            AppConfig.appId = AppConstants.appId;
            AppConfig.channelId = AppConstants.channelId;
            Logger.errorThrowable(e, "initConstantData...error");
        }
        // Derived from channelId, so it must run after the properties are loaded; isPlatformTv is
        // true only when the channel ends with its fixed suffix.
        AppConstants.debugEnabled = isPlatformTv();
        Logger.info("isPlatformTV " + AppConstants.debugEnabled);
        // 获取应用当前的 包名、版本名称
        packageName = appContext.getApplicationInfo().packageName;
        PackageManager packageManager = appContext.getPackageManager();
        // If the package cannot be resolved, versionName becomes empty and the literal from
        // initAppInfo is lost.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
            e.printStackTrace();
        }

    }

    private void initServices() {
        // Registers the application and initialises the shared context before the log settings
        // below are applied to it.
        AppRegistry.getInstance().register(this);
        AppContext.getInstance().init(this, true);
        DebugFlags.logEnabled = false;
        DebugFlags.reportEnabled = false;
        // Both log flags come from the stored config and feed the callback config and LogFilter
        // alike, so the two agree; upload is always off here.
        boolean logToFile = app.config3.AppConfig.getInstance().isPrintLogToFile();
        boolean printLog = app.config3.AppConfig.getInstance().isPrintLog();

        CallbackConfig callbackConfig = new CallbackConfig.Builder()
                .setUploadEnabled(false)
                .setLogToFile(logToFile)
                .setPrintLog(printLog)
                .build();
        AppContext.getInstance().setCallback(callbackConfig, false);
        LogFilter.setPrintLog(printLog);
        LogFilter.setWriteFile(logToFile);

        Logger.addAdapter(new ImageUrlBuilder());
        ImageUrlBuilder.setEnabled(true);
    }

    /**
     * 使用自定义布局替换 toast 的视图
     */
    private static TextView customizeToast(Toast toast) {
        // Returns null for a null toast. Otherwise it inflates the custom layout without a parent,
        // installs it as the toast view, and returns the view with the standard message id from
        // that layout, or null if the layout has none.
        if (toast == null) {
            return null;
        }
        View toastView = LayoutInflater.from(AppContext.getInstance().getContext())
                .inflate(R.layout.layout_toast, null);
        toast.setView(toastView);
        return toastView.findViewById(android.R.id.message);
    }

    @Override
    protected List<IService> createServices() {
        return null;
    }

    @Override
    protected void onPreAttach(Context context) {

    }

    @Override
    protected void onAttach(Context context) {
        // Fills the build metadata before SdkBootstrap.attach. ready is set only after every
        // field, including appId and channelId copied from AppConstants as they stand now;
        // initConstantData later reassigns both.
        Router.debugMode = false;
        AppConfig.debugFlag = false;
        AppConfig.sourceId = "6000095012";
        AppConfig.branch = "HEAD";
        AppConfig.productId = "6000005012";
        AppConfig.commitId = "d182805255d5f798258b4d7e7e61ba6a79d0a054";
        AppConfig.strictMode = false;
        AppConfig.extra = "null";
        AppConfig.buildType = "release";
        AppConfig.platform = "pad";
        AppConfig.versionCode = 851;
        AppConfig.versionName = "7.5.1-pad";
        AppConfig.buildTime = "20260318165021";
        AppConfig.appId = AppConstants.appId;
        AppConfig.channelId = AppConstants.channelId;
        AppConfig.ready = true;
        SdkBootstrap.getInstance().attach(this);

        // Lifecycle listeners and exposure tracking are registered only in the main process.
        if (isMainProcess()) {
            LifecycleRegistry.getInstance().register(new ActivityStateListener());
            registerActivityLifecycleCallbacks(new ActivityCallbacks());
            registerActivityLifecycleCallbacks(new ActivityExposureTracker());
        }
    }

    @Override
    protected List<ActivityLifecycleListener> createModules() {
        // The list order is the order in which the modules reach the base class; the version and
        // package values passed here are literals, independent of those read from the package in
        // initConstantData.
        List<ActivityLifecycleListener> modules = new ArrayList<>();
        modules.add(new AppBaseLibModule(this, "20260318165021", "HEAD", "d182805255d5f798258b4d7e7e61ba6a79d0a054"));
        modules.add(new ApplicationModule(this));
        modules.add(new ResourceInitializer(this));
        modules.add(new AppLifecycleObserver(this));
        modules.add(new EvviLorInitializer(this));
        modules.add(new AppVersion(this, "7.5.1-pad", 851));
        modules.add(new AppPackageModule(this, "com.sina.news.pad"));
        modules.add(new ContentModule(this));
        modules.add(new StatisticsModule(this));
        modules.add(new AppInitializer(this));
        modules.add(new SkinLifecycleHook(this));
        return modules;
    }

    @Override
    public void onCreate() {
        // Secondary processes run only the base onCreate and none of the setup below.
        boolean isSecondaryProcess = SdkBootstrap.getInstance().isSecondaryProcess();
        if (isSecondaryProcess) {
            super.onCreate();
            return;
        }
        initAppInfo();
        app.util2.AppContext.setApplication(this);
        ApiManager.getInstance().setListener(new NoOpListener());
        UserAccount.getInstance().init(this, versionName, versionCode, new AccountListener());
        // preInit must come before super.onCreate and postInit after it, so the two calls bracket
        // the base class's own startup.
        HookInitializer.getInstance().preInit(this);
        super.onCreate();
        HookInitializer.getInstance().postInit(this);
        LifecycleSetup.setup();
        initServices();
        initToastCustomizer();
        initConstantData();
        // The restriction flag is set from the privacy agreement before DeviceInfo.init, so device
        // info starts restricted whenever the agreement has not been given.
        app.device.DeviceInfo.setRestricted(!PrivacyManager.getInstance().isAgreed());
        DeviceInfo.init();
        CrashReporter.getInstance().init(this);
        DebugConfig.init();
        ActionLogManager.getInstance().init();
        SimaStats.getInstance().init(this);
        initTracker();
        AppInstance.getInstance().init(this);
        FeedbackReporter.init(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the trim level after the base handling.
        Logger.debug(PageType.BASE,"application onTrimMemory level = "+level);
    }

    private void initToastCustomizer() {
        // Registers customizeToast as the customizer that ToastUtils uses.
        ToastUtils.setToastCustomizer(toast -> customizeToast(toast));
    }

    private boolean isPlatformTv() {
        // channelId cannot be null here, because initConstantData always assigns it before calling
        // this method.
        if (AppConstants.channelId.endsWith("97022")) {
            return true;
        } else {
            return false;
        }
    }
}
