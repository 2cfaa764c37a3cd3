/*
 * Forwards its own attach-to-window and detach-from-window events to the WindowAttachListener
 * given to the two-argument constructor. The one-argument constructor leaves the listener null, so
 * those events then go nowhere.
 */
package com.common.lib.cardpool.listener;

import android.content.Context;
import android.view.View;

import callback.WindowAttachListener;

public class SupportView extends View {

    private WindowAttachListener listener;
    public SupportView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetachedFromWindow();
        }
    }

    public SupportView(Context context, WindowAttachListener listener) {
        super(context);
        this.listener = listener;
    }
}
