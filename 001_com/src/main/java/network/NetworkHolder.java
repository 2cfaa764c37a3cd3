package network;

import engine.HttpDispatcher;
import okhttp3.OkHttpClient;

/** Holds the app's shared OkHttp client (field "b", read by reflection) and its manager. */
public class NetworkHolder {
    private static final NetworkHolder INSTANCE = new NetworkHolder();

    private final OkHttpClient b = HttpDispatcher.getInstance().getClient();

    public static NetworkHolder getInstance() {
        return INSTANCE;
    }

    public NetworkManager getManager() {
        return NetworkManager.getInstance();
    }
}
