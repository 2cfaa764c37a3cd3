/*
 * Turns touches on a dialog's window that fall outside the content area into ACTION_OUTSIDE events
 * for the dialog. The content bounds are the android.R.id.content view's position, offset by the
 * window frame's left and top captured at construction. Touches inside return false so normal
 * handling continues.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int insetLeft;
    private final int insetTop;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect windowFrame) {
        this.dialog = dialog;
        this.insetLeft = windowFrame.left;
        this.insetTop = windowFrame.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Recomputed on every touch so layout changes to the content view are taken into account.
        View contentView = v.findViewById(android.R.id.content);
        int left = insetLeft + contentView.getLeft();
        int right = left + contentView.getWidth();
        int top = insetTop + contentView.getTop();
        int bottom = top + contentView.getHeight();
        
        RectF content = new RectF(left, top, right, bottom);
        if (content.contains(event.getX(), event.getY())) return false;
        
        // A copy is modified so the original event passed to the view stays unchanged.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        v.performClick();
        
        return dialog.onTouchEvent(outsideEvent);
    }
}
