package support;

/** Device-info start-up hook; app.device.DeviceInfo reads its values lazily, so nothing is done here. */
public final class DeviceInfo {
    public static void init() {
    }
}
