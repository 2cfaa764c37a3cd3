/*
 * Builds the app's own user-agent string once and exposes the WebView user agent cached by
 * UserAgentCache.
 */
package app.useragent;

import android.os.Build;

import java.util.Locale;

/**
 * App元数据的构造工具
 */
public final class AppInfoUtils {

    private static String userAgent;

    /**
     * 厂商-型号、应用名、渠道、系统名、Android 版本、versionCode 拼接而成，只构造一次
     *
     * @param channel     渠道名
     * @param versionCode 构建版本号
     */
    public static String buildUserAgent(String channel, int versionCode) {
        // Double-checked under the class lock, so the string is built once; later calls return it
        // and ignore their arguments. Example: channel "store" and versionCode 120 give
        // "Maker-Model__newsapp__store__android__13__120".
        if (userAgent == null) {
            synchronized (AppInfoUtils.class) {
                if (userAgent == null) {
                    userAgent = String.format(Locale.US,
                        "%s-%s__%s__%s__%s__%s__%d",
                            Build.MANUFACTURER, Build.MODEL,
                            "newsapp",
                            channel,
                            "android", Build.VERSION.RELEASE,
                        versionCode);
                }
            }
        }
        return userAgent;
    }

    /**
     * Returns null until UserAgentCache.init has loaded the value.
     */
    public static String getWebViewUserAgent() {
        return UserAgentCache.getInstance().getUserAgent();
    }
}
