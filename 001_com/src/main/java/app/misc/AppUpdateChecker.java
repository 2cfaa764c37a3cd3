/*
 * Queries an app-store content provider for this app's listing, then shows an update prompt or a
 * post-update description dialog, reporting each decision as a system event. checkUpdate limits
 * requests to one per day through a saved timestamp and shows the update dialog when the store
 * version code differs from the local one. checkUpdateDesc always queries, and shows the
 * description when the codes match and it has not been shown for this version yet. Query results
 * are held in instance fields that the decision and dialog methods read afterward, so the request
 * must run first.
 */
package app.misc;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import app.account2.UserManager;
import app.device.NumberUtils;
import deviceid.DeviceIdProvider;
import app.fragment.AppInfoUtils;
import app.fragment.PreferenceUtils;
import app.fragment.StringUtils;
import app.log.PageType;
import app.logcore.Logger;
import app.report.SimaStats;
import app.resources6.StringIds;
import app.store.PrefKey;
import version.AppVersion;
import dialogs.UpdateDialog;

import java.util.concurrent.TimeUnit;

public class AppUpdateChecker {
    /**
     * Passed as the second argument of every logSysEventExtended call.
     */
    private static final String TAG = "e";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile AppUpdateChecker instance;

    private final Context context;

    /**
     * These fields are filled from the last row of the provider query and kept between checks; an
     * empty or failing query leaves the earlier values in place.
     */
    private String marketVersion = "";
    private String marketVersionString = "";
    private String packedSize = "";
    private String longDescription = "";
    private int forceOperationType = 0;

    private AppUpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept, and it is held for the lifetime of the singleton;
     * contexts passed later are ignored.
     */
    public static AppUpdateChecker getInstance(Context context) {
        if (instance == null) {
            synchronized (AppUpdateChecker.class) {
                if (instance == null) {
                    instance = new AppUpdateChecker(context);
                }
            }
        }
        return instance;
    }

    /**
     * 跳转到应用商店
     */
    private void gotoAppStore(String packageName, String activityClass) {
        // The else branch logs "context is null" even when the context exists but a package or
        // class name is empty.
        if (this.context != null && !StringUtils.isEmpty(packageName) && !StringUtils.isEmpty(activityClass)) {
            Intent it = new Intent();
            Intent it2 = it.setComponent(new ComponentName(packageName, activityClass)).setFlags(335544320).putExtra("startFrom", "");
            try {
                this.context.startActivity(it2);
                logEvent("goto_app_store", " success", marketVersion);
            } catch (ActivityNotFoundException e) {
                logEvent("goto_app_store", " failed,activity not found", marketVersion);
            }
        } else {
            logEvent("goto_app_store", " failed,context is null", marketVersion);
        }
    }
    
    /**
     * 是否需要弹更新弹框
     */
    private boolean shouldShowUpdateDialog() {
        // Rejection reasons are checked in order, and only the first that applies is logged. For
        // example, marketVersion "120", local code 118, forceOperationType 0 and a description
        // give 120 > 0, 118 > 0 and a difference, so the result is true. A store code lower than
        // the local one also shows the dialog, while a code parsed as 0 or less suppresses it.
        if (StringUtils.isEmpty(marketVersion)) {
            logEvent("show_update_dialog", " not show,marketVersionNum is empty", marketVersion);
            return false;
        } else if (forceOperationType != 0) {
            logEvent("show_update_dialog", " not show,forceOperationType!=0", marketVersion);
            return false;
        } else if (StringUtils.isEmpty(longDescription)) {
            logEvent("show_update_dialog", " not show,longDescription is empty", marketVersion);
            return false;
        } else {
            int marketCode = NumberUtils.parseInt(marketVersion);
            int localCode = AppVersion.getVersionCode();
            Logger.debug(PageType.VERSION_UPDATE, "marketVersionCode = " + marketCode + ", localVersionCode = " + localCode);
            if (marketCode > 0 && localCode > 0 && localCode != marketCode) {
                logEvent("show_update_dialog", " show dialog", marketVersion);
                return true;
            } else {
                logEvent("show_update_dialog", " not show", marketVersion);
                return false;
            }
        }
    }
    
    /**
     * 是否需要请求
     */
    private boolean needsRequest() {
        long lastRequestTime = getLastRequestTime();
        String lastRequestTimeText = AppInfoUtils.fullDateTimeFormat.format(lastRequestTime);
        // For example, a request 25 hours ago exceeds 24 hours, so a new request is needed. The
        // default timestamp 0 always passes.
        if (System.currentTimeMillis() - lastRequestTime > TimeUnit.DAYS.toMillis(1L)) {
            logEvent("check_is_need_request", " need to request,lastRequestTime=" + lastRequestTimeText, "");
            return true;
        } else {
            logEvent("check_is_need_request", " not need to request,lastRequestTime=" + lastRequestTimeText, "");
            return false;
        }
    }
    
    /**
     * request app store request
     */
    private void requestAppStoreInfo() {
        // The timestamp is saved before querying, so a failed query still counts toward the
        // one-day limit.
        saveRequestTime(System.currentTimeMillis());
        logEvent("request_app_store_api", " startRequest", "");
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("content://com.sgm.appstore.appgood/singleapp");
        Cursor cursor = null;

        try {
            cursor = resolver.query(uri, null, "com.example.news.pad", null, null);
            if (cursor != null) {
                // Each row overwrites all five fields and logs a success, so the last row wins.
                // Zero rows log nothing and leave the fields unchanged.
                while (cursor.moveToNext()) {
                    // versionNumber
                    marketVersion = cursor.getString(cursor.getColumnIndexOrThrow("versionNumber"));
                    // versionString
                    marketVersionString = cursor.getString(cursor.getColumnIndexOrThrow("versionString"));
                    // packedSize
                    packedSize = cursor.getString(cursor.getColumnIndexOrThrow("packedSize"));
                    // longDescription
                    longDescription = cursor.getString(cursor.getColumnIndexOrThrow("longDescription"));
                    // forceOperationType
                    forceOperationType = cursor.getInt(cursor.getColumnIndexOrThrow("forceOperationType"));
                    logEvent("request_app_store_api", " request success", marketVersion);
                }
            } else {
                logEvent("request_app_store_api", " request result is null", marketVersion);
            }
        } catch (Exception e) {
            // Query failures, including a missing column from getColumnIndexOrThrow, are logged
            // and not rethrown. Fields already read from the failing row keep their new values.
            e.printStackTrace();
            String msg = e.getMessage();
            logEvent("request_app_store_api", " request failed," + msg, marketVersion);
        } finally {
            // Closed in finally so the cursor is released whether the loop completes or throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * extraInfo is appended as marketVersionCode only when it is non-empty, so request-timing
     * events that pass "" report only the local code. Each event goes both to SimaStats and to the
     * debug log with the uid and device id.
     */
    private void logEvent(String eventName, String message, String extraInfo) {
        // 获取设备和用户信息
        String deviceId = DeviceIdProvider.getInstance().getDeviceId();
        UserManager userManager = UserManager.INSTANCE;
        String gsid = userManager.getGsid();
        String uid = userManager.getUid();
        
        // 构建事件信息
        String eventInfo = " localVersionCode=" + AppVersion.getVersionCode();
        if (!StringUtils.isEmpty(extraInfo)) {
            eventInfo = eventInfo + ",marketVersionCode=" + extraInfo;
        }
        
        SimaStats.getInstance().logSysEventExtended("version_update", TAG, eventName, message, eventInfo,
                "deviceId=" + deviceId + ",uid=" + uid, "gsid=" + gsid);
        String logMessage = "mainEvent=" + eventName + message + eventInfo + ",uid=" + uid + ",deviceId=" + deviceId;
        Logger.debug(PageType.VERSION_UPDATE, logMessage);
    }

    /**
     * 弹更新说明弹框
     */
    private void showUpdateDescDialog() {
        if (this.context != null && !StringUtils.isEmpty(longDescription)) {
            final UpdateDialog dialog = (new UpdateDialog.Builder(this.context))
                    .setContent(longDescription)
                    .setType(1)
                    .build();
            
            // 设置监听器
            dialog.setListener(new UpdateDialog.UpdateListener() {
                @Override
                public void onUpdate() {
                    dialog.cancel();
                }

                @Override
                public void onClose() {
                    // 关闭按钮点击事件无需处理
                }
            });
            
            // Saving the current version code on cancel makes later shouldShowUpdateDesc calls
            // return false for this version.
            dialog.setOnCancelListener(AppUpdateChecker::onUpdateDescCancel);
            dialog.show();

            logEvent("show_update_desc_dialog", " show dialog success", marketVersion);
        } else {
            logEvent("show_update_desc_dialog", " show dialog failed,context is null", marketVersion);
        }
    }

    /**
     * 是否需要弹更新描述
     */
    private boolean shouldShowUpdateDesc() {
        // This check is the reverse of shouldShowUpdateDialog: differing positive codes reject it.
        // For example, market "118", local 118 and a saved code of 0 show the dialog. Once a
        // cancel saves 118, the next call returns false. A fresh install never shows it.
        if (AppInfoUtils.isFirstInstall()) {
            logEvent("show_update_desc_dialog", " not show,new install", marketVersion);
            return false;
        } else if (StringUtils.isEmpty(marketVersion)) {
            logEvent("show_update_desc_dialog", " not show,marketVersionNum is empty", marketVersion);
            return false;
        } else if (forceOperationType != 0) {
            logEvent("show_update_desc_dialog", " not show,forceOperationType!=0", marketVersion);
            return false;
        } else if (StringUtils.isEmpty(longDescription)) {
            logEvent("show_update_desc_dialog", " not show,longDescription is empty", marketVersion);
            return false;
        } else {
            int marketCode = NumberUtils.parseInt(marketVersion);
            int localCode = AppVersion.getVersionCode();
            Logger.debug(PageType.VERSION_UPDATE, "marketVersionCode = " + marketCode + ", localVersionCode = " + localCode);
            if (marketCode > 0 && localCode > 0 && localCode != marketCode) {
                logEvent("show_update_desc_dialog", "not show dialog", marketVersion);
                return false;
            } else {
                int shownCode = getUpdateDescCode();
                // A saved 0 means nothing has been recorded yet, so the dialog is still shown.
                if (shownCode != 0 && shownCode == AppVersion.getVersionCode()) {
                    logEvent("show_update_desc_dialog", "not show", marketVersion);
                    return false;
                } else {
                    logEvent("show_update_desc_dialog", "show", marketVersion);
                    return true;
                }
            }
        }
    }

    /**
     * 弹更新弹框
     */
    private void showUpdateDialog() {
        if (this.context != null && !StringUtils.isEmpty(longDescription)) {
            String contentText = this.context.getResources().getString(StringIds.update_content, marketVersionString, packedSize,
                    longDescription);
            final UpdateDialog dialog = (new UpdateDialog.Builder(this.context)).setContent(contentText)
                    .build();
            
            // 设置监听器
            dialog.setListener(new UpdateDialog.UpdateListener() {
                @Override
                public void onUpdate() {
                    // Records the local code under the same key that shouldShowUpdateDesc compares
                    // against.
                    saveUpdateDescCode(AppVersion.getVersionCode());
                    logEvent("click_update_dialog", " click update", marketVersion);
                    dialog.cancel();
                    gotoAppStore("com.sgm.appstore", "com.sgm.appstore.module.main.MainActivity");
                }

                @Override
                public void onClose() {
                    dialog.cancel();
                    logEvent("click_update_dialog", " click close", marketVersion);
                }
            });
            dialog.show();
            logEvent("show_update_dialog", " show dialog success", marketVersion);
        } else {
            logEvent("show_update_dialog", " show dialog failed,context is null", marketVersion);
        }
    }

    private static long getLastRequestTime() {
        // The default 0 makes the first check always request.
        return PreferenceUtils.getPreferences(PrefKey.APPLICATION).getLong("request_app__store_timestamp", 0L);
    }

    private static void saveRequestTime(long time) {
        PreferenceUtils.getPreferences(PrefKey.APPLICATION).edit().putLong("request_app__store_timestamp", time).apply();
    }

    public static int getUpdateDescCode() {
        return PreferenceUtils.getAppInt("show_update_desc", 0);
    }

    public static void saveUpdateDescCode(int versionCode) {
        PreferenceUtils.putAppInt("show_update_desc", versionCode);
    }

    public void checkUpdate() {
        // Order matters: the throttle check runs first, and the request fills the fields that the
        // dialog decision reads.
        if (!needsRequest()) {
            return;
        }
        this.requestAppStoreInfo();
        if (this.shouldShowUpdateDialog()) {
            this.showUpdateDialog();
        }
    }
    
    public void checkUpdateDesc() {
        // No daily throttle here, so each call queries the provider.
        this.requestAppStoreInfo();
        if (this.shouldShowUpdateDesc()) {
            this.showUpdateDescDialog();
        }
    }

    private static void onUpdateDescCancel(DialogInterface dialog) {
        int versionCode = AppVersion.getVersionCode();
        saveUpdateDescCode(versionCode);
    }
}
