package app.channel;

import app.config.AppConstants;

/** Channel values of this install for the analytics session: the chwm id and the build. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getChwm() {
        return AppConstants.appId;
    }

    /** The chwm the install was first made with; this app never changes it. */
    public String getOldChwm() {
        return AppConstants.appId;
    }

    public String getBuild() {
        return app.store.AppConfig.buildTime;
    }
}
