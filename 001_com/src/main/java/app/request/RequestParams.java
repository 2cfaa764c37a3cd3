/*
 * Gathers device, network and configuration values into one shared static map of common request
 * parameters, and copies them onto outgoing e_2 requests. The static initializer reads the device
 * model, screen size and the operator's mcc, mnc and lac once, when the class loads, then calls
 * buildParams. Each addParams or addListParams call rebuilds the map from the current GkManager
 * config through the synchronized snapshotParams and loops over a copy, so later config changes
 * reach later requests. buildParams only puts keys, so a config value that becomes empty leaves
 * its earlier entry in place.
 */
package app.request;

import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sina.http.request.e_2;

import app.device.DeviceInfo;
import app.gk.model.GkStorage;
import app.logging.Logger;
import app.gk.GkManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestParams {
    public static String imei;
    public static Map<String, String> params = new HashMap<>();
    public static String deviceModel;
    public static int screenWidth;
    public static int screenHeight;
    public static String mcc;
    public static String mnc;
    public static String lac;

    static {
        // With no context, screenWidth and screenHeight stay 0 and the operator fields stay null.
        // The block runs once per class load, so these fields are not filled in later.
        final Context context = GkManager.getInstance().getContext();

        // Joined with double underscores: manufacturer X, brand Y and model Z give X__Y__Z.
        deviceModel = android.os.Build.MANUFACTURER
                + "__" + android.os.Build.BRAND + "__" + android.os.Build.MODEL;

        if (screenHeight == 0 || screenWidth == 0) {
            if (context != null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            }
        }

        if (TextUtils.isEmpty(mcc) || TextUtils.isEmpty(mnc)) {
            if (context != null) {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    String networkOperator = manager.getNetworkOperator();
                    // the operator code is the 3-digit MCC followed by the MNC
                    if (!TextUtils.isEmpty(networkOperator) && !"null".equals(networkOperator)) {
                        try {
                            // A code such as 12345 gives mcc 123 and mnc 45. A code shorter than
                            // four characters leaves both fields unset.
                            if (networkOperator.length() >= 4) {
                                mcc = networkOperator.substring(0, 3);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Logger.logError(ex, "ParamsUtil::static{}::networkOperator1");
                        }
                        try {
                            if (networkOperator.length() >= 4) {
                                mnc = networkOperator.substring(3);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Logger.logError(ex, "ParamsUtil::static{}::networkOperator12");
                        }
                    }
                    try {
                        // Only registered cells count. The loop never breaks, so the last
                        // registered cell in the list decides lac. For LTE the stored value is
                        // getTac(), and for CDMA it is the base station id.
                        List<CellInfo> infos = manager.getAllCellInfo();
                        if (infos != null) {
                            for (CellInfo info : infos) {
                                if (info == null) {
                                    continue;
                                }
                                boolean re = info.isRegistered();
                                if (!re) {
                                    continue;
                                }
                                if (info instanceof CellInfoCdma) {
                                    lac = String.valueOf(((CellInfoCdma) info).getCellIdentity().getBasestationId());
                                } else if (info instanceof CellInfoGsm) {
                                    lac = String.valueOf(((CellInfoGsm) info).getCellIdentity().getLac());
                                } else if (info instanceof CellInfoLte) {
                                    lac = String.valueOf(((CellInfoLte) info).getCellIdentity().getTac());
                                } else if (info instanceof CellInfoWcdma) {
                                    lac = String.valueOf(((CellInfoWcdma) info).getCellIdentity().getLac());
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Logger.logError(ex, "ParamsUtil::static{}::manager.getCellLocation()2");
                    }

                    // Falls back to the older getCellLocation only when no registered cell
                    // produced a lac, for example when getAllCellInfo returned null, returned an
                    // empty list or threw.
                    if (TextUtils.isEmpty(lac)) {
                        try {
                            CellLocation cellLocation = manager.getCellLocation();
                            if (cellLocation != null) {
                                if (cellLocation instanceof CdmaCellLocation) {
                                    lac = String.valueOf(((CdmaCellLocation) cellLocation).getBaseStationId());
                                } else if (cellLocation instanceof GsmCellLocation) {
                                    lac = String.valueOf(((GsmCellLocation) cellLocation).getLac());
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Logger.logError(ex, "ParamsUtil::static{}::manager.getCellLocation()3");
                        }
                    }
                }
            }
        }

        // Fills params once at load from the shared config. buildParams returns early without
        // touching params when the config is null.
        buildParams();
    }

    /**
     * Copies each common parameter onto the request through its u method, one key and value at a
     * time. A null request returns null, and an unavailable or empty snapshot returns the request
     * unchanged.
     */
    public static e_2 addParams(e_2 request) {
        if (request == null) return null;

        // The loop runs over a private copy built for this call rather than over the shared params
        // map, and the config is read again each time.
        Map<String, String> map = snapshotParams();
        if (map == null || map.isEmpty()) {
            return request;
        }
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (entry == null) {
                continue;
            }
            request.u(entry.getKey(), entry.getValue());
        }
        return request;
    }

    /**
     * Works like addParams but passes each value to the request's a method wrapped in a
     * one-element list.
     */
    public static e_2 addListParams(e_2 request) {
        if (request == null) return null;

        Map<String, String> map = snapshotParams();
        if (map == null || map.isEmpty()) {
            return request;
        }
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if (entry == null) {
                continue;
            }
            request.a(entry.getKey(), Arrays.asList(entry.getValue()));
        }
        return request;
    }

    /**
     * Reads the config from GkManager and puts each non-empty value under its key, then returns
     * the shared map itself. With no config it returns null and changes nothing. Once a config
     * exists, weiboUid, authUid, imei, resolutionW, resolutionH and platform are put every time,
     * even when empty or zero, while the other config values are skipped when empty.
     */
    private static Map<String, String> buildParams() {
        final GkStorage config = GkManager.getInstance().getConfig();
        if (config == null) return null;
        if (!TextUtils.isEmpty(config.getDeviceId())) {
            params.put("deviceId", config.getDeviceId());
        }
        if (!TextUtils.isEmpty(config.getFrom())) {
            params.put("from", config.getFrom());
        }
        if (!TextUtils.isEmpty(config.getChwm())) {
            params.put("chwm", config.getChwm());
        }
        // These steps run through safeRun, so an exception from one config getter is logged and
        // the rest of the map is still built.
        safeRun(new Runnable() {
            public void run() {
                addWeiboUid(config);
            }
        });
        safeRun(new Runnable() {
            public void run() {
                addAuthUid(config);
            }
        });
        if (!TextUtils.isEmpty(config.getConnectionType())) {
            params.put("connectionType", config.getConnectionType());
        }

        if (!TextUtils.isEmpty(config.getCity())) {
            params.put("city", config.getCity());
        }

        if (!TextUtils.isEmpty(config.getLon())) {
            params.put("lon", config.getLon());
        }
        if (!TextUtils.isEmpty(config.getLat())) {
            params.put("lat", config.getLat());
        }

        if (!TextUtils.isEmpty(config.getAppVersion())) {
            params.put("appVersion", config.getAppVersion());
        }
        if (!TextUtils.isEmpty(config.getAppEnv())) {
            params.put("appEnv", config.getAppEnv());
        }
        if (!TextUtils.isEmpty(config.getLDid())) {
            params.put("lDid", config.getLDid());
        }
        safeRun(new Runnable() {
            public void run() {
                addLoginType(config);
            }
        });
        if (!TextUtils.isEmpty(config.getPhoneYear())) {
            params.put("phoneYear", config.getPhoneYear());
        }
        // The imei is fetched only while the static field is empty. An empty result or an
        // exception leaves it empty, and the lookup is tried again on the next build.
        if (TextUtils.isEmpty(imei)) {
            try {
                imei = DeviceInfo.getImei();
            } catch (Exception ex) {
                Logger.logError(ex, "ParamsUtil::DeviceUtil.getImei()");
                ex.printStackTrace();
            }
        }

        // nullToEmpty keeps a null imei from being stored as a null map value.
        params.put("imei", nullToEmpty(imei));
        String osVersion = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(osVersion)) {
            params.put("osVersion", osVersion);
        }
        // Resolution is sent even when unknown, as "0", because the static block leaves both
        // fields at 0 without a context.
        params.put("resolutionW", String.valueOf(screenWidth));
        params.put("resolutionH", String.valueOf(screenHeight));

        if (!TextUtils.isEmpty(deviceModel)) {
            params.put("deviceModel", deviceModel);
        }
        if (!TextUtils.isEmpty(mcc)) {
            params.put("mcc", mcc);
        }
        if (!TextUtils.isEmpty(mnc)) {
            params.put("mnc", mnc);
        }
        if (!TextUtils.isEmpty(lac)) {
            params.put("lac", lac);
        }
        params.put("platform", "android");
        return params;
    }

    /**
     * Synchronized so that two snapshotParams callers never rebuild params at the same time. The
     * returned HashMap is a separate copy that the caller can iterate freely.
     */
    private static synchronized Map<String, String> snapshotParams() {
        Map<String, String> map = buildParams();
        return map == null ? null : new HashMap<>(map);
    }

    private static void addLoginType(GkStorage config) {
        if (!TextUtils.isEmpty(config.getLoginType())) {
            params.put("loginType", config.getLoginType());
        }
    }

    /**
     * Logs and swallows any Exception so one failing step does not stop buildParams. Errors are
     * not caught and still propagate.
     */
    private static void safeRun(Runnable runnable) {
        if (runnable != null) {
            try {
                runnable.run();
            } catch (Exception e) {
                Logger.logError(e, "ParamsUtil::tryRun()");
            }
        }
    }

    private static void addWeiboUid(GkStorage config) {
        // A missing uid is stored as an empty string, so the key is present whenever a config
        // exists.
        String weiboUid = params.put("weiboUid", nullToEmpty(config.getWeiboUid()));
    }

    private static void addAuthUid(GkStorage config) {
        String authUid = params.put("authUid", nullToEmpty(config.getAuthUid()));
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
