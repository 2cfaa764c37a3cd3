/*
 * Connectivity checks built on the active network reported by ConnectivityManager. A null context
 * throws a NullPointerException in getConnectivityManager.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 判断移动网络是否已连接
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo3(context);
        // Requires the active network to be mobile, so with Wi-Fi active this is false even if
        // mobile data is also up.
        return (info != null && info.isAvailable() && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo3(context);
        boolean available = false;
        // No active network yields null info, which counts as unavailable.
        if (info == null) {
            return available;
        }
        available = info.isAvailable() && info.isConnected();

        return available;
    }

    /**
     * 获得 NetworkInfo
     */
    public static NetworkInfo getActiveNetworkInfo3(Context context) {
        return getConnectivityManager(context).getActiveNetworkInfo();
    }

    /**
     * 获得 ConnectivityManager
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
