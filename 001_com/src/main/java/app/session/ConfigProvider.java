package app.session;

import java.util.UUID;

/**
 * Id of the current app session: one per process, made at first use.
 */
public class ConfigProvider {

    private static volatile String sessionId;

    public static String getSessionId() {
        if (sessionId == null) {
            synchronized (ConfigProvider.class) {
                if (sessionId == null) {
                    sessionId = UUID.randomUUID().toString().replace("-", "");
                }
            }
        }
        return sessionId;
    }
}
