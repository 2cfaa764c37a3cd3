package upload;

/**
 * The SDK's big-log switch: when on, a read batch stops at the configured data size and a batch
 * refused with a discard code (413) is dropped instead of retried.
 */
public class SimaLogSwitch {

    private static volatile boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
