package deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

import app.util2.AppContext;
import app.device.DeviceInfo;

/**
 * The device id: the Android id where the platform gives one, else a random id made once and kept
 * in preferences.
 */
public class DeviceIdProvider {
    private static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
    private String deviceId;

    public static DeviceIdProvider getInstance() {
        return INSTANCE;
    }

    public static DeviceIdProvider get() {
        return INSTANCE;
    }

    public synchronized String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            String androidId = DeviceInfo.getAndroidId();
            if (TextUtils.isEmpty(androidId)) {
                SharedPreferences prefs = AppContext.getApplication()
                        .getSharedPreferences("device_id", Context.MODE_PRIVATE);
                androidId = prefs.getString("device_id", null);
                if (TextUtils.isEmpty(androidId)) {
                    androidId = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("device_id", androidId).apply();
                }
            }
            deviceId = androidId;
        }
        return deviceId;
    }
}
