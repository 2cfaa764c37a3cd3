package app.network;

import android.content.Context;

import app.device.AppContext;

/**
 * The application context, as set by AppContext.init.
 */
public class AppContextHolder {

    public static Context getContext() {
        return AppContext.getInstance().getContext();
    }
}
