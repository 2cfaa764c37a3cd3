/*
 * Starts the debug activity from the given context; the launcher keeps no state, so each create
 * call returns a new instance.
 */
package app.misc;

import android.content.Context;
import android.content.Intent;

import com.pelvotor.module.homepage.ui.activity.DebugActivity;

public class DebugLauncher {
    private DebugLauncher() {

    }

    public static DebugLauncher create() {
        return new DebugLauncher();
    }

    public void openDebugPage(Context context) {
        Intent it = new Intent(context, DebugActivity.class);
        context.startActivity(it);
    }
}
