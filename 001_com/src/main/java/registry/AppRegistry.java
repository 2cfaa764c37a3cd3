package registry;

import android.app.Application;

/** Keeps the application that registered itself at start-up. */
public class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();
    private Application application;

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
