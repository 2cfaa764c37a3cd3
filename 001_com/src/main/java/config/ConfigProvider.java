package config;

/**
 * The session id ({@link app.session.ConfigProvider}) under the name the statistics helpers use.
 */
public class ConfigProvider {

    public static String getSeId() {
        return app.session.ConfigProvider.getSessionId();
    }
}
