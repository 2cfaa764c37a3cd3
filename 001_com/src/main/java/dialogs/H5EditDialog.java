/*
 * Shows a small two-button dialog. Confirm opens the debug page through DebugLauncher, using the
 * context passed to the constructor, and then dismisses. Cancel only dismisses. The views are
 * inflated in onCreate. show() does nothing if the activity behind the context is destroyed, and
 * otherwise sizes the window to wrap its content.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.misc.DebugLauncher;

import util.ActivityUtil;

import app.resources6.LayoutIds;
import app.resources6.ViewIds;

public class H5EditDialog extends Dialog {

    public static final String TAG = H5EditDialog.class.getSimpleName();
    private Context context;

    public H5EditDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Runs from onCreate, so the button lookups below only succeed after the layout is set on the
     * line before them.
     */
    private void initViews() {
        // 先加载出来
        LayoutInflater factory = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root view's size comes from the window settings applied
        // in show().
        View layout = factory.inflate(LayoutIds.vw_custom_h5_edit_dialog, null);
        setContentView(layout);

        final TextView dialogLeftButton = (TextView) findViewById(ViewIds.custom_h5_test_dialog_button_left);
        final TextView dialogRightButton = (TextView) findViewById(ViewIds.custom_h5_test_dialog_button_right);

        // 设置左键文本
        dialogLeftButton.setText("取消");

        // 设置右键文本
        dialogRightButton.setText("确定");

        /** 为左键按钮设置事件 */
        dialogLeftButton.setOnClickListener(v -> onCancel(v));
        /** 为右键设置事件 */
        dialogRightButton.setOnClickListener(v -> onConfirm(v));

    }

    private void onConfirm(View v){
        DebugLauncher.create().openDebugPage(context);
        this.dismiss();
    }
    private void onCancel(View v){
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        // Any exception thrown while showing or sizing the window is printed and swallowed, so the
        // caller goes on and the dialog may simply not appear.
        try {
            //阻止Activity销毁的情况下弹出对话框报错
            if (ActivityUtil.isActivityDestroyed(context)) {
                return;
            }

            super.show();
            // Runs after super.show(), when the window already exists and onCreate has set the
            // content.
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Wrap-content in both directions lets the layout, not the screen, set the dialog's
            // size.
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
