package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Whether an activity can still show UI. */
public final class ActivityUtil {
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityDestroyed(Context context) {
        Activity activity = findActivity(context);
        return activity != null && activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean isActivityFinished(Context context) {
        return isActivityFinished(findActivity(context));
    }

    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityInvalid(Context context) {
        return isActivityInvalid(findActivity(context));
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isActivityInvalid(activity);
    }
}
