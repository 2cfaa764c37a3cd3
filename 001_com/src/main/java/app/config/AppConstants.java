package app.config;

/**
 * All constants about the app
 */
public class AppConstants {
    /**
     * Not final, so any class can reassign these at run time, and readers see whatever value was
     * last stored.
     */
    public static String appId = "15621_0001";
    public static String channelId = "6055095012";

    public static String extraText = "";

    /**
     * Whether enable debug, default value is false
     */
    public static boolean debugEnabled = false;
}
