/*
 * Reads device identifiers and network facts from Android system services and keeps the
 * identifiers in static fields. Android ID, Bluetooth MAC, Wi-Fi MAC and IMEI are looked up in the
 * same order: the in-memory value, then the "deviceInfo" preference store, then, unless restricted
 * mode is on, a fresh system read whose non-empty result is written back to preferences.
 * Restricted mode therefore stops new reads but still returns values already cached or stored. The
 * carrier name comes from the SIM operator name, with the IMSI prefix as a fallback.
 */
package app.device;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.logcore.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An instance is needed only for getSeid; every other member is static, and the identifier caches
 * live for the whole process.
 */
public class DeviceInfo {

    // android id
    private static String androidId;

    // mac address
    private static String mac = "";

    // 受限模式下不读取设备标识
    private static boolean restricted;

    // 无效mac地址
    public static final List<String> invalidMacs = new ArrayList<String>();

    // 无效ssid
    public static final List<String> invalidSsids = new ArrayList<String>();

    // 是否已读取过imei
    private static boolean imeiFetched = false;

    // 蓝牙mac地址
    private static String bluetoothMac = "";

    // imei
    private static String imei;

    static {
        // The entries are lower case because getMacAddress lowercases an address before the
        // contains check, so an upper-case form such as "FF:FF:FF:FF:FF:FF" is also rejected.
        invalidMacs.add("00:00:00:00:00:00");
        invalidMacs.add("02:00:00:00:00:00");
        invalidMacs.add("ff:ff:ff:ff:ff:ff");

        invalidSsids.add("");
        invalidSsids.add("null");
    }

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** The id of this session of the app, sent with every analytics event. */
    public String getSeid() {
        return config.ConfigProvider.getSeId();
    }

    public static String getAndroidId() {
        if (!StringUtils.isEmpty(androidId)) {
            return androidId;
        }
        androidId = PrefUtils.getString("deviceInfo", "androidId", "");
        if (!StringUtils.isEmpty(androidId)) {
            return androidId;
        }
        // Restricted mode is checked only after the memory and preference lookups, so a stored id
        // is still returned; here the empty preference value comes back.
        if (restricted) {
            return androidId;
        }
        androidId = readAndroidId();
        return androidId;
    }

    /**
     * Returns "" when AppContext has no context. On an exception it returns whatever was read so
     * far, without saving it.
     */
    private static String readAndroidId() {
        String id = "";
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return id;
        }
        try {
            id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // An empty id or this one fixed value counts as absent: "" is returned and nothing is
            // saved, so the next call asks the system again.
            if (StringUtils.isEmpty(id)
                    || id.equalsIgnoreCase("9774d56d682e549c")) {
                return "";
            }
            PrefUtils.putString("deviceInfo", "androidId", id);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return id;
    }

    @SuppressLint("HardwareIds")
    public static String getBluetoothMac() {
        if (!(TextUtils.isEmpty(bluetoothMac))) {
            return bluetoothMac;
        }
        bluetoothMac = PrefUtils.getString("deviceInfo", "blueToothMac", "");
        if (!(TextUtils.isEmpty(bluetoothMac))) {
            return bluetoothMac;
        }
        if (restricted) {
            return bluetoothMac;
        }
        try {
            String blueToothMac = "";
            Context context = AppContext.getInstance().getContext();
            // Without a context or the BLUETOOTH permission nothing is read and the value stays
            // empty. No fetched flag is kept here, so the next call tries again.
            if (context != null
                    && PermissionUtils.hasPermissions(context,
                    permission.BLUETOOTH)) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                        .getDefaultAdapter();
                if (bluetoothAdapter != null) {
                    blueToothMac = bluetoothAdapter.getAddress();
                }
            }
            Logger.debugWithTag("DeviceUtil", "privacy getBluetoothMAC : "
                    + blueToothMac);
            // Only a non-empty address is cached across restarts through preferences.
            if (StringUtils.isEmpty(blueToothMac)) {
                bluetoothMac = "";
            } else {
                bluetoothMac = blueToothMac;
                PrefUtils.putString("deviceInfo", "blueToothMac",
                        blueToothMac);
            }
        } catch (Throwable e) {
        }
        return bluetoothMac;
    }

    private static String carrierName;

    /**
     * Only non-empty results are cached, in memory. getCarrierFromImsi never returns an empty
     * string, so once the fallback runs, its answer, even UnknownCarrier, is kept for the process.
     */
    public static String getCarrierName() {
        if (!StringUtils.isEmpty(carrierName)) {
            return carrierName;
        }
        carrierName = getCarrierFromSimOperator();
        if (StringUtils.isEmpty(carrierName)) {
            carrierName = getCarrierFromImsi();
        }
        return carrierName;
    }

    /**
     * An operator name that is not one of the four keys gives null from HashMap.get.
     */
    private static String getCarrierFromSimOperator() {
        String ope = getSimOperatorName2();
        if (!StringUtils.isEmpty(ope)) {
            return operatorNames.get(ope);
        } else {
            return "";
        }
    }

    /**
     * Keys are matched exactly, including case, against the SIM operator name. The values are the
     * same carrier names that getCarrierFromImsi produces.
     */
    public final static HashMap<String, String> operatorNames = new HashMap<String, String>() {
        {
            this.put("CMCC", "中国移动");
            this.put("CUCC", "中国联通");
            this.put("CTCC", "中国电信");
            this.put("CTTT", "中国铁通");
        }
    };

    /**
     * Returns UnknownCarrier when no IMSI is available or its prefix matches none of those listed
     * below.
     */
    public static String getCarrierFromImsi() {
        String imsi = getImsi();
        if (StringUtils.isEmpty(imsi)) {
            return "UnknownCarrier";
        }
        // The six-digit prefix must be tested first because it also starts with 46002, which the
        // next branch maps to a different name; an IMSI beginning 460020 would otherwise never
        // reach this result.
        if (imsi.startsWith("460020")) {
            imsi = "中国铁通";
        } else {
            if (imsi.startsWith("46000") || imsi.startsWith("46002")
                    || imsi.startsWith("46007") || imsi.startsWith("46008")) {
                imsi = "中国移动";
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")
                    || imsi.startsWith("46009")) {
                imsi = "中国联通";
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005")
                    || imsi.startsWith("46011")) {
                imsi = "中国电信";
            } else {
                imsi = "UnknownCarrier";
            }
        }
        return imsi;
    }

    /**
     * Prefers the first slot and uses the second only when the first is empty; the result may
     * still be empty or null.
     */
    public static String getImsi() {
        String[] imsis = getImsis();
        if (imsis == null || imsis.length == 0) {
            return null;
        }
        String imsi = imsis[0];
        if (StringUtils.isEmpty(imsi) && imsis.length > 1) {
            imsi = imsis[1];
        }
        return imsi;
    }

    private static boolean imsiFetched = false;
    private static String[] imsis = new String[2];

    /**
     * Returns the shared two-slot array itself, so later updates show through and any writes by
     * callers change the cache. Index 0 holds the default subscriber id and index 1 a second SIM's
     * id found by reflection.
     */
    public static String[] getImsis() {
        if (imsis == null) {
            imsis = new String[2];
        }
        if (restricted) {
            return imsis;
        }
        // A non-empty first slot or any earlier attempt ends the lookup, so an empty or failed
        // read is not retried during the process.
        if ((imsis.length > 0 && !TextUtils.isEmpty(imsis[0])) || imsiFetched) {
            return imsis;
        }
        Context context = AppContext.getInstance().getContext();
        if (context != null
                && PermissionUtils.hasPermissions(context, permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // Set before the query, so an exception from getSubscriberId still counts as an
                // attempt.
                imsiFetched = true;
                imsis[0] = telephonyManager.getSubscriberId();
                Logger.debug("privacy getImSi : " + imsis[0]);
                // Three reflective lookups for the second slot are tried in turn, each only while
                // the slot is still empty. Any failure, including ExceptionInInitializerError,
                // leaves the slot as "".
                try {
                    Method method = telephonyManager.getClass()
                            .getDeclaredMethod("getSubscriberIdGemini",
                                    int.class);
                    method.setAccessible(true);
                    imsis[1] = (String) method.invoke(telephonyManager, 1);
                } catch (Exception e) {
                    imsis[1] = "";
                } catch (ExceptionInInitializerError e) {
                    imsis[1] = "";
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(imsis[1])) {
                    try {
                        Class<?> phoneFactoryClass = Class
                                .forName("com.android.internal.telephony.PhoneFactory");
                        Method serviceNameMethod = phoneFactoryClass.getDeclaredMethod(
                                "getSubscriberIdGemini", int.class);
                        // The returned object is used as the system service name for a second
                        // TelephonyManager.
                        Object simId = serviceNameMethod.invoke(phoneFactoryClass, "phone", 1);
                        TelephonyManager telephonyManagerOne = (TelephonyManager) context
                                .getSystemService((String) simId);
                        imsis[1] = telephonyManagerOne.getSubscriberId();
                    } catch (Exception e) {
                        imsis[1] = "";
                    } catch (ExceptionInInitializerError e) {
                        imsis[1] = "";
                        e.printStackTrace();
                    }
                }
                if (StringUtils.isEmpty(imsis[1])) {
                    try {
                        Method method = telephonyManager.getClass()
                                .getDeclaredMethod("getSubscriberId", int.class);
                        method.setAccessible(true);
                        imsis[1] = (String) method.invoke(telephonyManager, 1);
                    } catch (Exception e) {
                        imsis[1] = "";
                    } catch (ExceptionInInitializerError e) {
                        imsis[1] = "";
                        e.printStackTrace();
                    }
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return imsis;
    }

    @SuppressLint("MissingPermission")
    public static String getImei() {
        // Unlike the other identifiers, the fetched flag is checked before the preference lookup.
        // After one attempt, the in-memory value is returned, even if it is empty.
        if (!(TextUtils.isEmpty(imei)) || imeiFetched) {
            return imei;
        }
        imei = PrefUtils.getString("deviceInfo", "imei", "");
        if (!(TextUtils.isEmpty(imei))) {
            return imei;
        }
        if (restricted) {
            return imei;
        }
        try {
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                return imei;
            }
            // Without READ_PHONE_STATE, imeiFetched stays false and the next call tries again.
            if (PermissionUtils.hasPermissions(context, permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imeiFetched = true;
                imei = telephonyManager.getDeviceId();
            }
            // Blank results are turned into "" and not stored.
            if (StringUtils.isBlank(imei)) {
                imei = "";
            } else {
                PrefUtils.putString("deviceInfo", "imei", imei);
            }
            Logger.debugWithTag("DeviceUtil", "privacy getImei : " + imei);
        } catch (Exception e) {
        }
        return imei;
    }

    @SuppressLint("WifiManagerPotentialLeak")
    public static String getIpAddress() {
        String ip = "";
        try {
            WifiInfo wifiInfo = getWifiInfo();
            if (wifiInfo != null) {
                int ipAddress = wifiInfo.getIpAddress();
                ip = (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF)
                        + "." + ((ipAddress >> 16) & 0xFF) + "."
                        + (ipAddress >> 24 & 0xFF);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getMacAddress() {
        if (!StringUtils.isEmpty(mac)) {
            return mac;
        }
        mac = PrefUtils.getString("deviceInfo", "mac", "");
        if (!StringUtils.isEmpty(mac)) {
            return mac;
        }
        if (restricted) {
            return mac;
        }
        try {
            WifiInfo wifiInfo = getWifiInfo();
            if (wifiInfo != null) {
                mac = wifiInfo.getMacAddress();
                // Lowercasing makes the check against invalidMacs case-insensitive. A rejected or
                // null address is not saved to preferences.
                if (mac != null && invalidMacs.contains(mac.toLowerCase())) {
                    mac = "";
                }
                if (!StringUtils.isEmpty(mac)) {
                    PrefUtils.putString("deviceInfo", "mac", mac);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    /**
     * Joins manufacturer, brand and model with double underscores and is read fresh on each call.
     */
    public static String getDeviceBrandModel() {
        return Build.MANUFACTURER + "__" + Build.BRAND + "__" + Build.MODEL;
    }

    /**
     * Returns "" without a context or READ_PHONE_STATE; nothing is cached.
     */
    public static String getSimOperatorName2() {
        String simOperatorName = "";
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return "";
        }
        if (PermissionUtils.hasPermissions(context, permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            simOperatorName = telephonyManager.getSimOperatorName();
        }
        return simOperatorName;
    }

    /**
     * Returns "" when there is no context but null when display metrics are missing. Otherwise it
     * gives width x height in pixels, such as "1080x1920".
     */
    public static String getScreenResolution() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return "";
        }
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        if (displayMetrics != null) {
            return "" + displayMetrics.widthPixels + "x"
                    + displayMetrics.heightPixels;
        } else {
            return null;
        }
    }

    /**
     * Asks the application context for the Wi-Fi service. Returns null when there is no context or
     * no Wi-Fi manager.
     */
    private static WifiInfo getWifiInfo() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        return wifiInfo;
    }

    public static String getSsid() {
        String ssid = "";
        try {
            WifiInfo wifiInfo = getWifiInfo();
            if (wifiInfo != null) {
                // Quotes are stripped first, then every space is removed, so "\"My Net\"" becomes
                // MyNet.
                String stripped = stripQuotes(wifiInfo.getSSID());
                if (!StringUtils.isEmpty(stripped)) {
                    ssid = stripped.replaceAll(" ", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssid;
    }

    /**
     * Removes one pair of surrounding double quotes only when something lies between them. A bare
     * pair of quotes has length 2 and is returned unchanged, as are blank strings.
     */
    private static String stripQuotes(String string) {
        if (StringUtils.isBlank(string)) {
            return string;
        }
        if (string.startsWith("\"") && string.endsWith("\"")
                && string.length() > 2) {
            return string.substring(1, string.length() - 1);
        }
        return string;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isRestricted() {
        return restricted;
    }

    /**
     * Affects only later reads; values already in memory or preferences are still returned.
     */
    public static void setRestricted(boolean value) {
        restricted = value;
    }
}
