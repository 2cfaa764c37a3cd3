// Stand-in for the car-ui-lib FocusArea (served only by Google's repository): a LinearLayout that hands focus to its default child.
package com.android.car.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * When focus moves into the area, the view given to {@link #setDefaultFocus(View)} takes it if it
 * can; otherwise focus goes to the children as in any LinearLayout.
 */
public class FocusArea extends LinearLayout {

    private View defaultFocus;

    public FocusArea(Context context) {
        super(context);
    }

    public FocusArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefaultFocus(View defaultFocus) {
        this.defaultFocus = defaultFocus;
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        if (defaultFocus != null && isAncestorOf(defaultFocus)
                && defaultFocus.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    private boolean isAncestorOf(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }
}
