package debug;

/** Debug-tool start-up hook; release builds install no debug tools. */
public final class DebugConfig {
    public static void init() {
    }
}
