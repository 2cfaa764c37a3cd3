package app.session;

import session.SeIdManager;

/**
 * Session id of the analytics SDK: the same one the requests send as seId.
 */
public class ConfigProvider {

    public static String getSessionId() {
        return SeIdManager.getInstance().getSeId();
    }
}
