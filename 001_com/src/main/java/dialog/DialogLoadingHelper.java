package dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/** A modal spinner with a message, shown over a page while it works. */
public class DialogLoadingHelper {
    private ProgressDialog dialog;

    public void show(Activity activity, String message, boolean cancelable, boolean cancelOnTouchOutside,
                     DialogInterface.OnDismissListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dismiss();
            dialog = new ProgressDialog(activity);
            dialog.setOwnerActivity(activity);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnDismissListener(listener);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void show(Fragment fragment, String message, boolean cancelable, boolean cancelOnTouchOutside,
                     DialogInterface.OnDismissListener listener) {
        show(fragment.getActivity(), message, cancelable, cancelOnTouchOutside, listener);
    }

    public void setText(String title, String message) {
        if (dialog != null) {
            dialog.setTitle(title);
            dialog.setMessage(message);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
