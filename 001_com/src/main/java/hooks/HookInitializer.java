package hooks;

import android.app.Application;

/** Start-up hooks around the SDK's onCreate; the app installs none. */
public class HookInitializer {
    private static final HookInitializer INSTANCE = new HookInitializer();

    public static HookInitializer getInstance() {
        return INSTANCE;
    }

    public void preInit(Application application) {
    }

    public void postInit(Application application) {
    }
}
