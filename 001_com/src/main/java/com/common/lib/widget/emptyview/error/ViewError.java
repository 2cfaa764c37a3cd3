/*
 * Error-state panel that inflates its own layout, binds its icon, message, container and refresh
 * text in the constructor, and shows an icon and a message with fallbacks for missing values. It
 * does not implement StateView, so CommonLoadingView switches its visibility directly and fills it
 * through showErrorMessage or showErrorContent. Its remaining setters each change a single child
 * view. The context must be an Activity.
 */
package com.common.lib.widget.emptyview.error;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resource.BaseDataSource;
import app.module.DrawableRes;
import app.module.IdRes;
import app.module.LayoutRes;

import refresh.RefreshCallback;

public class ViewError extends LinearLayout {
    public ImageView iconView;
    public TextView messageView;
    public TextView refreshView;
    private Activity activity;
    public RelativeLayout errorContainer;

    public ViewError(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId = getLayoutResId(attrs);
        inflater.inflate(layoutId, this, true);
        // The views are bound right after inflation, so each id must exist in the layout returned
        // by getLayoutResId.
        iconView = (ImageView) findViewById(IdRes.iv_common_error_icon);
        messageView = (TextView) findViewById(IdRes.tv_common_error_msg);
        errorContainer = (RelativeLayout) findViewById(IdRes.rl_common_error);
        refreshView = (TextView) findViewById(IdRes.tv_common_refresh);
        setClickable(true);
    }

    public int getLayoutResId(AttributeSet attrs) {
        return LayoutRes.view_common_data_error;
    }

    public void showErrorContent(int res, String msg) {
        // An icon of 0 falls back to logo_normal; for example, showErrorContent(0, "Timeout")
        // shows logo_normal with "Timeout".
        if (res == 0) {
            iconView.setImageResource(DrawableRes.logo_normal);
        } else {
            iconView.setImageResource(res);
        }
        // A null or empty message is replaced by the default error string from resources.
        if (TextUtils.isEmpty(msg)) {
            String message = activity.getResources().getString(BaseDataSource.widgets_empty_error);
            messageView.setText(message);
        } else {
            messageView.setText(msg);
        }
    }


    /**
     * Always uses the default icon.
     */
    public void showErrorMessage(String msg) {
        this.showErrorContent(0, msg);
    }

    /**
     * Has no effect in this class.
     */
    public void setIsShowOnLoading(boolean isShowOnLoading) {
    }

    public void setIvStateIconValue(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIvStateIconVisible(boolean isVisible) {
        if (isVisible) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

    }

    public void setTvErrorMsgColor(int color) {
        messageView.setTextColor(color);
    }

    public void setTvErrorMsgText(String text) {
        messageView.setText(text);
    }

    public void setTvErrorMsgVisible(boolean isVisible) {
        if (isVisible) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置刷新文字颜色
     *
     * @param color
     */
    public void setTvRefreshTextColor(int color) {
        refreshView.setTextColor(color);
    }

    /**
     * 设置刷新文字的背景
     *
     * @param resId
     */
    public void setTvRefreshTextBackground(int resId) {
        refreshView.setBackgroundResource(resId);
    }

    /**
     * 设置刷新文字
     *
     * @param text
     */
    public void setTvRefreshText(String text) {
        refreshView.setText(text);
    }

    /**
     * 是否显示刷新文字
     *
     * @param isVisible
     */
    public void setTvRefreshTextVisible(boolean isVisible) {
        if (isVisible) {
            refreshView.setVisibility(View.VISIBLE);
        } else {
            refreshView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike ViewEmpty, a null callback leaves the refresh text visibility unchanged. A non-null
     * one makes a tap anywhere in the container call onRefresh(0).
     */
    public void setRefreshListener(final RefreshCallback refreshCallback) {
        if (refreshCallback != null) {
            refreshView.setVisibility(View.VISIBLE);
            errorContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCallback.onRefresh(0);
                }
            });
        }
    }

}
