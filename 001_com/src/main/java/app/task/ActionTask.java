package app.task;

import android.view.View;

import app.actionlog.data.MapSupplier;
import app.touch.TouchTracker;

/**
 * The touch tracking of one view: its swipes and taps are sent as behaviors under the view's
 * action, with the supplier's map.
 */
public class ActionTask extends TouchTracker {

    public ActionTask(View view, String action, MapSupplier supplier, View.OnTouchListener listener) {
        super(view, action, supplier, listener);
    }
}
