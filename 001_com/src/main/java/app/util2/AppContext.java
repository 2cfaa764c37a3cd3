/*
 * Static holder for the Application. setApplication must run before any getter; otherwise
 * requireNonNull throws a NullPointerException with its message.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.util.Objects;

/**
 * App 上下文工具
 */
public final class AppContext {
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static Application getApplication() {
        Objects.requireNonNull(application, "u should init first");
        return application;
    }

    /**
     * Returns the Application itself as the Context.
     */
    public static Context getContext() {
        return getApplication();
    }

    public static String getPackageName() {
        return getApplication().getPackageName();
    }

    public static void setApplication(Application application) {
        AppContext.application = application;
    }

}
