// Stand-in for the device-info SDK (not served by any registry): device id and brand.
package device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * The device id is a random id made on first use and kept in the preferences "device_sdk", so it
 * stays the same for the install and reads no hardware id.
 */
public class DeviceInfo {

    public static volatile String deviceId;

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(Context context) {
        if (deviceId != null || context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("device_sdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        deviceId = id;
    }

    public String getBrand() {
        return Build.BRAND;
    }
}
