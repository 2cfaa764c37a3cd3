package app.fragment;

import deviceid.DeviceIdProvider;

/** Device ids the analytics session reports. */
public final class DeviceInfo {
    /** The app's device id. */
    public static String getDid() {
        return DeviceIdProvider.getInstance().getDeviceId();
    }

    /** The encrypted IMEI stand-in id; this app reads no IMEI, so there is none. */
    public static String getEncryptedImeiFallback() {
        return "";
    }

    /** Whether a hooking framework was found in the process; this app looks for none. */
    public static boolean isHooked() {
        return false;
    }
}
