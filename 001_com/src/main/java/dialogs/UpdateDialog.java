/*
 * A non-cancelable dialog for app updates with two modes picked by the builder's type. Type 0
 * offers an update and shows a close button; type 1 reports a finished update and hides the close
 * button. Button clicks only go to an UpdateListener and never dismiss the dialog. show() does
 * nothing if the activity is destroyed or the window is missing, and otherwise sets a fixed dp
 * size limited by the screen size.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.fragment.ScreenUtils;

import util.ActivityUtil;

import app.resources6.LayoutIds;
import app.resources6.StringIds;
import app.resources6.ViewIds;

/**
 * 用于app更新通知窗口
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * These constants are private, so callers outside the class pass the raw values 0 or 1 to
     * Builder.setType.
     */
    private static final int TYPE_UPDATE = 0;
    private static final int TYPE_INSTALL = 1;
    private int type;
    private final Context context;
    private final String content;

    private UpdateListener listener;

    /**
     * context comes from the same builder field that is passed to super, so show() checks the
     * context the dialog was built with.
     */
    public UpdateDialog(Builder builder) {
        super(builder.context);
        context = builder.getContext();
        content = builder.getContent();
        type = builder.type;
    }

    /**
     * Runs from onCreate, so titles and texts are set when the dialog is first created, not when
     * it is built.
     */
    private void initViews() {
        LayoutInflater factory = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = factory.inflate(LayoutIds.layout_dialog_update, null);
        setContentView(layout);
        TextView titleView = (TextView) layout.findViewById(ViewIds.tv_title);
        TextView contentView = (TextView) layout.findViewById(ViewIds.tv_update_info);
        View closeBtn = layout.findViewById(ViewIds.btn_close);
        View rightBtn = layout.findViewById(ViewIds.btn_update_right_now);
        closeBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);

        TextView rightViewText = layout.findViewById(ViewIds.tv_right_btn);
        // Any type other than 0 or 1 matches no case, so the title, close button and right-button
        // text keep what the layout sets.
        switch (type) {
            case TYPE_UPDATE:
                titleView.setText(StringIds.update_new_version);
                closeBtn.setVisibility(View.VISIBLE);
                rightViewText.setText(StringIds.update_right_now);
                break;
            case TYPE_INSTALL:
                titleView.setText(StringIds.update_complete_title);
                closeBtn.setVisibility(View.GONE);
                rightViewText.setText(StringIds.update_knew);
                break;
        }
        contentView.setText(content);
        // Back presses and outside taps cannot close the dialog, so the only way out is the
        // listener's own handling of the buttons.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        // With no listener, both buttons do nothing; because the dialog cannot be cancelled
        // either, it stays on screen.
        int id = view.getId();
        if (id == ViewIds.btn_close) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == ViewIds.btn_update_right_now) {
            if (listener != null) {
                listener.onUpdate();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void show() {
        try {
            //阻止Activity销毁的情况下弹出对话框报错
            if (ActivityUtil.isActivityDestroyed(context)) {
                return;
            }
            // Checked before super.show() so that the getWindow() calls below are not made on a
            // dialog with no window.
            if (getWindow() == null) {
                return;
            }

            super.show();

            WindowManager.LayoutParams lp = getWindow().getAttributes();

        /*
         * 设置对话框的尺寸
         * lp.width       对话框的宽
         * lp.height      对话框的高
         * lp.dimAmount   对话框以外的空间变暗的量
         */
            int dialogWidth = ScreenUtils.dpToPx(650f);
            int dialogHeight = ScreenUtils.dpToPx(440f);

            int width = ScreenUtils.getScreenWidth();
            int height = ScreenUtils.getScreenHeight();

            // Each side is the fixed size or the screen size, whichever is smaller. For example,
            // if dpToPx(650f) is 1300 on a screen 1200 wide, the width becomes 1200.
            lp.width = Math.min(dialogWidth, width);
            lp.height = Math.min(dialogHeight, height);
            lp.dimAmount = 1.0f;

            // 设置对话框的尺寸
            getWindow().setAttributes(lp);
            // Replaces the window's default background with a transparent one, so only the layout
            // draws the dialog's background.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        /**
         * 更新
         */
        void onUpdate();

        /**
         * 关闭
         */
        void onClose();
    }

    public static class Builder {
        private int type;
        private final Context context;
        private String content;

        /**
         * type defaults to 0, so a dialog built without setType uses the update mode.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public UpdateDialog build() {
            return new UpdateDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public String getContent() {
            return content;
        }


        /**
         * 设置弹窗类型。
         *
         * @param type
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * 设置内容文字
         *
         * @param content 内容文字
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }
    }
}
