package upload;

/**
 * Turns the SIMA log output on or off.
 */
public class SimaLogSwitch {
    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
