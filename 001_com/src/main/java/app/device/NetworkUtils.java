/*
 * Reports whether the device has a connected network, using the context held by AppContext. It
 * answers false when that context, the connectivity service or an active network is missing.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class NetworkUtils
{
    private static Uri apnUri = Uri.parse("content://telephony/carriers/preferapn");

    public static boolean isNetworkAvailable() {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }

        // The network must be both available and connected. Either one alone gives false.
        return networkInfo.isAvailable() && networkInfo.isConnected();
    }
}
