package network;

import engine.HttpDispatcher;
import okhttp3.OkHttpClient;

/** Holds the app's shared OkHttp client (field "b", read by reflection) and its holder. */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private final OkHttpClient b = HttpDispatcher.getInstance().getClient();

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public NetworkHolder getHolder() {
        return NetworkHolder.getInstance();
    }
}
