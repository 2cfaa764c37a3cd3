package app.connectivity;

import app.network.NetAndFileUtils;

public class NetworkState {

    public static boolean isConnected() {
        return NetAndFileUtils.isNetworkAvailable();
    }
}
