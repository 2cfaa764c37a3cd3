package app.store;

/**
 * Build values of the app. SinaHdApplication.onAttach fills the build fields; the feature
 * switches keep their defaults.
 */
public final class AppConfig {
    public static String appId = "";
    public static String channelId = "";
    public static boolean debugFlag;
    public static String sourceId = "";
    public static String branch = "";
    public static String productId = "";
    public static String commitId = "";
    public static boolean strictMode;
    public static String extra = "";
    public static String buildType = "release";
    public static String platform = "";
    public static int versionCode;
    public static String versionName = "";
    public static String buildTime = "";
    public static boolean ready;

    public static final String APP_NAME = "NewsPad";
    public static String userAgentName = APP_NAME;
    public static int userAgentVersion = 851;

    public static boolean showVideoEntry = true;
    public static boolean videoEnabled = true;
    public static boolean skipRecommendFilter;
    public static int screenWidth; // in dp, kept by AppInfoUtils as it reads the display
}
