/*
 * Empty-state panel implementing StateView. It inflates its own layout, binds an icon, a message,
 * a refresh text and a container, and fills them in showContent, with fallbacks for a missing icon
 * or message. The whole panel and each child are shown or hidden with VISIBLE and GONE, so hidden
 * parts take no space. A non-null refresh callback shows the refresh text and makes the container
 * trigger a refresh; a null callback only hides the text. The context must be an Activity.
 */
package com.common.lib.widget.emptyview.empty;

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

import state.StateView;

public class ViewEmpty extends LinearLayout implements StateView {
    public Activity activity;
    public ImageView iconView;
    public TextView messageView;
    public TextView refreshView;
    public RelativeLayout emptyContainer;

    public ViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId = getLayoutResId(attrs);
        inflater.inflate(layoutId, this, true);
        bindViews();
        // A clickable panel consumes taps, so they do not fall through to the views beneath it.
        setClickable(true);
    }

    public int getLayoutResId(AttributeSet attrs) {
        return LayoutRes.view_common_data_empty;
    }

    @Override
    public void showContent(int res, String msg, String de) {
        // An icon of 0 falls back to logo_normal.
        if (res == 0) {
            iconView.setImageResource(DrawableRes.logo_normal);
        } else {
            iconView.setImageResource(res);
        }
        // TextUtils.isEmpty treats null and "" the same, so both get the default no-data string
        // from resources.
        if (TextUtils.isEmpty(msg)) {
            String message = activity.getResources().getString(BaseDataSource.widgets_empty_no_data);
            messageView.setText(message);
        } else {
            messageView.setText(msg);
        }

    }

    /**
     * 设置缺省布局图标
     *
     * @param resId
     */
    public void setIvStateIconValue(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIvStateIconVisible(boolean isVisible) {
        if (isVisible) {
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    /**
     * Has no effect in this class.
     */
    @Override
    public void setIsShowOnLoading(boolean isShowOnLoading) {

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
     * 绑定相关View
     */
    public void bindViews() {
        // Each id must exist in the inflated layout; otherwise findViewById returns null and the
        // later setters throw a NullPointerException.
        emptyContainer = (RelativeLayout) findViewById(IdRes.rl_common_empty);
        iconView = (ImageView) findViewById(IdRes.iv_common_icon_state);
        messageView = (TextView) findViewById(IdRes.tv_common_message);
        refreshView = (TextView) findViewById(IdRes.tv_common_refresh);
        setClickable(true);
    }

    /**
     * 是否显示消息框
     *
     * @param isVisible
     */
    public void setTvEmptyMsgVisible(boolean isVisible) {
        if (isVisible) {
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setVisibility(GONE);
        }
    }

    /**
     * 是否显示刷新文字
     *
     * @param isVisible
     */
    public void setTvRefreshTextVisible(boolean isVisible) {
        if (isVisible) {
            refreshView.setVisibility(VISIBLE);
        } else {
            refreshView.setVisibility(GONE);
        }
    }

    /**
     * 设置空布局文字的颜色
     */
    public void setTvEmptyMsgColor(int color) {
        messageView.setTextColor(color);
    }

    public void setTvEmptyMsgText(String text) {
        messageView.setText(text);
    }

    /**
     * 是否显示布局
     */
    @Override
    public void setStateVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden panel takes no space in the parent layout.
        this.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * 设置刷新回调
     *
     * @param refreshCallback
     */
    @Override
    public void setRefreshCallback(final RefreshCallback refreshCallback) {
        // The callback is always called with 0.
        if (refreshCallback != null) {
            refreshView.setVisibility(VISIBLE);
            // The listener sits on the container, not on the refresh text, so a tap anywhere in
            // the container triggers a refresh.
            emptyContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshCallback.onRefresh(0);
                }
            });
        } else {
            refreshView.setVisibility(GONE);
        }
    }
}
