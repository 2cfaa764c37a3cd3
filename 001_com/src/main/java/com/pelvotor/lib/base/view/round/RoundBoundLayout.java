/*
 * Frame layout whose corner radius is handled by a PageDrawer from PageDrawerFactory. The drawer
 * is attached in the constructor, gets the new size on every size change and receives the canvas
 * before the view draws. setRoundRadius passes the radius to the drawer's scrollBy, and
 * getRoundRadius returns its getScrollRange.
 */
package com.pelvotor.lib.base.view.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.common.lib.view.HDFrameLayout;

import app.res.StyleableRes;

import app.view.PageDrawer;
import drawerimpl.PageDrawerFactory;

/**
 * 带圆角 FrameLayout
 */

public class RoundBoundLayout extends HDFrameLayout {
    /**
     * Set after the superclass constructor and before the constructor body, so attachToView finds
     * it. An overriding createRoundHelper runs before the subclass's own fields are set.
     */
    private final PageDrawer roundHelper = createRoundHelper();

    public RoundBoundLayout(Context context) {
        this(context, null);
    }

    public RoundBoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        roundHelper.attachToView(this);

        TypedArray ta = null;
        try {
            // A missing bound_radius gives 0. Any exception while reading is printed instead of
            // thrown, and finally still recycles the TypedArray.
            ta = context.obtainStyledAttributes(attrs, StyleableRes.RoundBoundLayout);
            setRoundRadius(ta.getDimensionPixelOffset(StyleableRes.RoundBoundLayout_bound_radius, 0));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    protected PageDrawer createRoundHelper() {
        return PageDrawerFactory.create();
    }

    protected void updateRoundSize(int w, int h) {
        roundHelper.setViewSize(w, h);
    }

    public float getRoundRadius() {
        return roundHelper.getScrollRange();
    }

    public void setRoundRadius(float radius) {
        roundHelper.scrollBy(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        roundHelper.drawOn(canvas);
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRoundSize(w, h);
    }
}
