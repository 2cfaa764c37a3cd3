/*
 * A BaseDialog subclass that shows a title, scrollable content, user-protocol and privacy links,
 * and agree and disagree buttons. Every click goes to a PrivacyListener. Text and cancelable come
 * from a Builder; the public no-arg constructor leaves them unset, and they are carried through
 * saved instance state. bindViews runs when the view is created. onResume applies the values again
 * and observes ScreenManager.contentSizeLiveData, so each size it reports resizes the root view
 * and the dialog window.
 */
package dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import base.BaseDialog;

import app.account2.ScreenManager;

import app.fragment.ScreenUtils;

import com.sina.news.hd.skin.SkinManager;

import util.ActivityUtil;

import app.resources6.LayoutIds;
import app.resources6.ResourceColor;
import app.resources6.StyleIds;
import app.resources6.ViewIds;

public class PrivacyDialog extends BaseDialog {
    View rootView;
    private PrivacyListener listener;
    private TextView titleView;
    private TextView contentView;
    private Button agreeButton;
    private Button disagreeButton;

    private String title;
    private String content;
    private String agreeText;
    private String disagreeText;
    private boolean cancelable;

    /**
     * Called through setOnViewCreated with the inflated layout. The texts set here may still be
     * null on a no-arg instance; onResume sets them again after state is restored.
     */
    private void bindViews(View v) {
        rootView = v.findViewById(ViewIds.ll_privacy_dialog_view);
        SkinManager.getInstance().applyBackground(rootView, ResourceColor.background_2);
        titleView = v.findViewById(ViewIds.tv_privacy_dialog_title);
        contentView = v.findViewById(ViewIds.tv_privacy_content);

        View protocolView = v.findViewById(ViewIds.tv_user_protocol);
        View privacyView = v.findViewById(ViewIds.tv_user_privacy);
        agreeButton = v.findViewById(ViewIds.bt_agree);
        disagreeButton = v.findViewById(ViewIds.bt_disagree);

        SkinManager.getInstance().applyTextColor(titleView, ResourceColor.text_1);

        // A single ButtonClickListener handles all four views and tells them apart by view id.
        ButtonClickListener listener = new ButtonClickListener();
        protocolView.setOnClickListener(listener);
        privacyView.setOnClickListener(listener);
        agreeButton.setOnClickListener(listener);
        disagreeButton.setOnClickListener(listener);

        titleView.setText(title);
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        agreeButton.setText(agreeText);
        disagreeButton.setText(disagreeText);

        //隐私政策弹窗不能取消
        setDialogCancelable(cancelable);
        // The second call leaves the dialog not cancelable after binding, whatever the builder
        // set. onResume later applies the stored cancelable value.
        setDialogCancelable(false);
    }

    /**
     * The root width is the smaller of 600dp and the given width minus 50dp. For example, if
     * dpToPx(600f) is 1200 and dpToPx(50f) is 100, a width of 800 gives min(1200, 700) = 700.
     */
    private void adjustSize(SizeF size) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params != null) {
            params.width = Math.min(ScreenUtils.dpToPx(600f), (int) size.getWidth() - ScreenUtils.dpToPx(50f));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rootView.setLayoutParams(params);
        }

        // Window changes are skipped without error when there is no activity, the activity is
        // destroyed, or the dialog or its window is missing. Any exception is printed and
        // swallowed.
        try {
            Activity ac = getActivity();
            if (ac == null) {
                return;
            }
            //阻止Activity销毁的情况下弹出对话框报错
            if (ActivityUtil.isActivityDestroyed(ac)) {
                return;
            }
            if (getDialog() == null || getDialog().getWindow() == null) {
                return;
            }

            // These attributes go to the dialog's window: full size, fully dimmed, with a
            // translucent background.
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window fills its parent, but the root view keeps the width worked out above, so
            // the dialog sits on a full-window translucent backdrop.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.dimAmount = 1.0f;
            window.setAttributes(lp);

            window.setBackgroundDrawableResource(ResourceColor.transparent_60p);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        titleView.setText(title);
        contentView.setText(content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        agreeButton.setText(agreeText);
        disagreeButton.setText(disagreeText);
        setDialogCancelable(cancelable);

        // this::adjustSize makes a new observer on each call, so without removing the old ones
        // every resume would add another and adjustSize would run several times for each change.
        ScreenManager.contentSizeLiveData.removeObservers(this);
        // LiveData passes its current value to a new active observer, so adjustSize runs at once
        // if a size is already set.
        ScreenManager.contentSizeLiveData.observe(this, this::adjustSize);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onViewStateRestored, or restored text falls back
        // to the current field values.
        outState.putString("KEY_TITLE", title);
        outState.putString("KEY_CONTENT", content);
        outState.putString("KEY_AGREE", agreeText);
        outState.putString("KEY_DISAGREE", disagreeText);
        outState.putBoolean("KEY_CANCELABLE", cancelable);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Each read uses the current field as its default, so a missing key leaves that field
            // as it is.
            title = savedInstanceState.getString("KEY_TITLE", title);
            content = savedInstanceState.getString("KEY_CONTENT", content);
            agreeText = savedInstanceState.getString("KEY_AGREE", agreeText);
            disagreeText = savedInstanceState.getString("KEY_DISAGREE", disagreeText);
            cancelable = savedInstanceState.getBoolean("KEY_CANCELABLE", cancelable);
        }
    }

    /**
     * 构造对象
     */
    public PrivacyDialog() {
        // Used when the dialog is recreated with no builder. Title, texts and listener stay null
        // and cancelable stays false until state is restored or they are set.
        this(null);
    }

    /**
     * Layout, theme and view callback are set before any view exists, so bindViews runs on the
     * first view created.
     */
    private PrivacyDialog(Builder builder) {
        setLayoutRes(LayoutIds.vw_dialog_privacy);
        setThemeRes(StyleIds.CommonDialog);
        setOnViewCreated(v -> bindViews(v));

        if (builder != null) {
            content = builder.getContent();
            agreeText = builder.getAgreeText();
            disagreeText = builder.getDisagreeText();
            title = builder.getTitle();
            cancelable = builder.isCancelable();
        }
    }

    /**
     * With no listener set, every click does nothing. None of the branches dismisses the dialog,
     * so closing it is up to the listener.
     */
    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == ViewIds.tv_user_protocol) {
                //用户协议
                if (listener != null) {
                    listener.onUserProtocol();
                }
            } else if (id == ViewIds.tv_user_privacy) {
                //隐私政策
                if (listener != null) {
                    listener.onUserPrivacy();
                }
            } else if (id == ViewIds.bt_agree) {
                //同意
                if (listener != null) {
                    listener.onAgree();
                }
            } else if (id == ViewIds.bt_disagree) {
                //拒绝
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        }
    }

    /**
     * The listener is not saved in instance state, so a recreated dialog has none until this is
     * called again.
     */
    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public interface PrivacyListener {
        /**
         * 用戶协议
         */
        void onUserProtocol();

        /**
         * 隐私政策
         */
        void onUserPrivacy();

        /**
         * 同意
         */
        void onAgree();

        /**
         * 拒绝
         */
        void onDisagree();
    }

    /**
     * Collects the dialog's texts and the cancelable flag. Unset strings stay null and cancelable
     * stays false.
     */
    public static class Builder {

        private String title;
        private String content;
        private String agreeText;
        private String disagreeText;
        private boolean cancelable;

        /**
         * Each call builds a new dialog that copies the builder's values as they are now.
         */
        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }

        public String getAgreeText() {
            return agreeText;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public String getContent() {
            return content;
        }

        public String getDisagreeText() {
            return disagreeText;
        }

        public String getTitle() {
            return title;
        }

        /**
         * 设置同意
         * @param agreeText
         */
        public Builder setAgreeText(String agreeText) {
            this.agreeText = agreeText;
            return this;
        }

        /**
         * 是否可以取消
         * @param cancelable
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 设置内容文字
         *
         * @param content
         */
        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * 设置拒绝
         *
         * @param disagreeText
         */
        public Builder setDisagreeText(String disagreeText) {
            this.disagreeText = disagreeText;
            return this;
        }

        /**
         * 设置标题
         *
         * @param title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
