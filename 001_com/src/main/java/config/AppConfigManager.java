package config;

/**
 * The analytics SDK settings ({@link app.core.AppConfigManager}) under the name the upload task uses.
 */
public class AppConfigManager extends app.core.AppConfigManager {

    public static AppConfigManager getInstance() {
        return (AppConfigManager) app.core.AppConfigManager.getInstance();
    }
}
