package flags;

/** Switches of the debug log and debug report. */
public final class DebugFlags {
    public static boolean logEnabled;
    public static boolean reportEnabled;
}
