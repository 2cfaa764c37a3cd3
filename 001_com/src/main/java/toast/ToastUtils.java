package toast;

import android.widget.TextView;
import android.widget.Toast;

import java.util.function.Function;

import app.device.AppContext;

/**
 * Shows short toasts on the main thread. An installed customizer may replace the toast's view and
 * returns the TextView that then carries the message.
 */
public final class ToastUtils {
    private static Function<Toast, TextView> toastCustomizer;
    private static Toast toast;

    public static void setToastCustomizer(Function<Toast, TextView> customizer) {
        toastCustomizer = customizer;
    }

    public static void show(int resId) {
        show(AppContext.getInstance().getContext().getString(resId));
    }

    public static void show(CharSequence message) {
        AppContext.getInstance().getMainHandler().post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(AppContext.getInstance().getContext(), message, Toast.LENGTH_SHORT);
            TextView messageView = toastCustomizer == null ? null : toastCustomizer.apply(toast);
            if (messageView != null) {
                messageView.setText(message);
            }
            toast.show();
        });
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showText(CharSequence message) {
        show(message);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }
}
