package exposeutil;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Whether a list is on screen, so that its items count as seen. */
public class ExposeChecker {
    public static boolean isExposable(ViewGroup view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
