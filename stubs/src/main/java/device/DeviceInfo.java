// Stand-in for the log-file (Logan) SDK's device holder (not served by any registry).
package device;

/**
 * Device id the log-file SDK reports with each upload; the app sets it when it starts the SDK.
 */
public class DeviceInfo {
    public static String deviceId;
}
