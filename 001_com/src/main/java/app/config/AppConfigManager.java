package app.config;

/**
 * The analytics SDK settings ({@link app.core.AppConfigManager}) under the name the log tables use.
 */
public class AppConfigManager extends app.core.AppConfigManager {

    private AppConfigManager() {
    }
}
