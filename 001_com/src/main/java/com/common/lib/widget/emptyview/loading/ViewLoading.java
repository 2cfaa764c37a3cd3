package com.common.lib.widget.emptyview.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The loading state of CommonLoadingView: a spinner, over the page background unless told not to. */
public class ViewLoading extends LinearLayout {
    public ViewLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        setClickable(true);
    }

    public void setIsShowOnLoading(boolean isShowOnLoading) {
        if (!isShowOnLoading) {
            setBackground(null);
        }
    }
}
