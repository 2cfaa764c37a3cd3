/*
 * Reports whether the cellular service state shows 5G NR by searching the text of
 * TelephonyManager's ServiceState for NR state markers. Both a positive and a negative result are
 * cached in two volatile static fields for about three seconds, and calls inside that window
 * return the cached value without querying telephony. Without READ_PHONE_STATE, with a null
 * manager or state, or when any step throws, the method returns false and leaves the cache
 * unchanged.
 */
package app.network;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.logging.Logger;

public class NrNetworkState {
    /**
     * lastCheckTime starts at 0, so on the first call the cache counts as expired.
     */
    private static volatile boolean cachedNrState = false;
    private static volatile long lastCheckTime = 0;

    public static boolean is5gConnected(Context context) {
        try {
            if (!isCacheExpired()) {
                return cachedNrState;
            }
            boolean phoneStatePermission =
                    context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            == PackageManager.PERMISSION_GRANTED;
            if (phoneStatePermission) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm == null) {
                    return false;
                }
                ServiceState serviceState = tm.getServiceState();
                if (serviceState == null) {
                    return false;
                }
                // The value is cached only on this path. A missing permission therefore leaves the
                // old timestamp, and the next call queries telephony again.
                boolean result = matchesNrState(serviceState.toString());
                cachedNrState = result;
                lastCheckTime = System.currentTimeMillis();
                return result;
            }
        } catch (Throwable e) {
            Logger.log("getNetworkType throw ex " + e.getMessage());
        }
        return false;
    }

    private static boolean matchesNrState(String serviceState) {
        if (TextUtils.isEmpty(serviceState) == false) {
            return serviceState.contains("nrState=NOT_RESTRICTED") || serviceState.contains("nrState=CONNECTED");
        }
        return false;
    }

    private static boolean isCacheExpired() {
        // The cache expires once more than 3000 ms have passed. For example, a check at 10000
        // followed by a call at 12500 gives a difference of 2500, so the cached value is kept.
        return System.currentTimeMillis() - lastCheckTime > 3000;
    }
}
