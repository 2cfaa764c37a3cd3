package logconfig;

/**
 * Switches of the log facade.
 */
public class LogConfig {
    /** When set, each line carries the file, line and method of its caller. */
    public static boolean traceCaller = false;
}
