/*
 * Every show variant funnels into show(CharSequence), which posts to AppContext's handler so the
 * toast is built and shown on that handler's thread. Each new toast cancels the one before it.
 * Loading the class reads the display density and runs initToast, so AppContext.init must have run
 * first, or the static initializer throws.
 */
package app.device;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.function.Function;

import app.logcore.Logger;

/**
 * Shows one short toast at a time and always creates it on the main thread. An installed customizer
 * may replace the toast's view and returns the TextView that then carries the message.
 */
public final class ToastUtils {
    private static Toast toast;
    private static Function<Toast, TextView> toastCustomizer;
    private static float scaledDensity = AppContext.getInstance().getContext().getResources().getDisplayMetrics().scaledDensity;

    @SuppressLint("StaticFieldLeak")
    private static TextView messageView;

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public static void show(final CharSequence message) {
        try {
            // The try guards only the post. If init has not set a handler, the
            // NullPointerException is caught and logged, but exceptions thrown inside run on the
            // handler thread are not caught here.
            AppContext.getInstance().getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Cancelling first stops rapid calls from queuing toasts one behind another.
                    // The toast field is touched only on the handler thread.
                    if (toast != null) {
                        toast.cancel();
                    }

                    toast = Toast.makeText(AppContext.getInstance().getContext(), message, Toast.LENGTH_SHORT);
                    View view = toast.getView();
                    // Looks up the platform's id for a toast's message TextView so its text can be
                    // centred.
                    @SuppressLint("DiscouragedApi") int messageId = AppContext.getInstance().getContext().getResources().getIdentifier("message", "id", "android");
                    // getView() can return null for text toasts on newer Android versions.
                    messageView = view == null ? null : (TextView) view.findViewById(messageId);
                    if (messageView != null) {
                        messageView.setGravity(Gravity.CENTER);
                    }
                    // The customizer runs after the default view lookup. If it returns a TextView,
                    // the message is set on it; otherwise the text passed to makeText stays.
                    TextView customView = toastCustomizer == null ? null : toastCustomizer.apply(toast);
                    if (customView != null) {
                        customView.setText(message);
                    }
                    toast.show();
                }
            });
        } catch (Exception ex) {
            Logger.warnThrowable(ex, "toast Exception: " + ex.toString());
        }

    }

    /**
     * Resolves the string at once on the calling thread, so an unknown id throws here, outside
     * show's try.
     */
    public static void show(int resId) {
        show(AppContext.getInstance().getContext().getString(resId));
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

    /**
     * Affects only toasts built after this call. Passing null goes back to the default view.
     */
    public static void setToastCustomizer(Function<Toast, TextView> customizer) {
        toastCustomizer = customizer;
    }

    /**
     * Builds an empty toast when the class loads so the first show has one to cancel. That first
     * show replaces it.
     */
    private static void initToast() {

        AppContext.getInstance().getMainHandler().post(new Runnable() {
            @SuppressLint("ShowToast")
            @Override
            public void run() {
                toast = Toast.makeText(AppContext.getInstance().getContext(), "", Toast.LENGTH_SHORT);

                View view = toast.getView();

                @SuppressLint("DiscouragedApi") int messageId = AppContext.getInstance().getContext().getResources().getIdentifier("message", "id", "android");

                if (view != null) {
                    messageView = view.findViewById(messageId);
                }

                if (messageView != null) {
                    messageView.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    static {
        initToast();
    }
}
