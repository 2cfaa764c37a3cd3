// Stand-in for the car UX-restrictions library (not served by any registry). A device with no car
// service has no driving restrictions: a registered listener is told so at once.
package uxhelper;

import android.content.Context;

import uxrestriction.UxRestrictions;
import uxrestriction.UxRestrictionsListener;

public class UxRestrictionsHelper {
    private final UxRestrictionsListener listener;
    private boolean registered;

    public UxRestrictionsHelper(Context context, UxRestrictionsListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (!registered && listener != null) {
            registered = true;
            listener.onUxRestrictionsChanged(new UxRestrictions(0));
        }
    }

    public void unregister() {
        registered = false;
    }
}
