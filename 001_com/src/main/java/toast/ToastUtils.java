package toast;

import android.widget.TextView;
import android.widget.Toast;

import java.util.function.Function;

/** The toast calls under this name; each hands on to app.device.ToastUtils. */
public final class ToastUtils {
    public static void setToastCustomizer(Function<Toast, TextView> customizer) {
        app.device.ToastUtils.setToastCustomizer(customizer);
    }

    public static void show(int resId) {
        app.device.ToastUtils.show(resId);
    }

    public static void show(CharSequence message) {
        app.device.ToastUtils.show(message);
    }

    public static void showToast(CharSequence message) {
        app.device.ToastUtils.showToast(message);
    }

    public static void showToast(int resId) {
        app.device.ToastUtils.showToast(resId);
    }

    public static void showText(CharSequence message) {
        app.device.ToastUtils.showText(message);
    }

    public static void showToastRes(int resId) {
        app.device.ToastUtils.showToastRes(resId);
    }
}
