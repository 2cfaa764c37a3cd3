/*
 * Linear layout with the same PageDrawer wiring as the rounded frame layout. It attaches the
 * drawer in the constructor, passes sizes from onSizeChanged and the canvas before super.draw, and
 * maps the radius to scrollBy and getScrollRange.
 */
package com.pelvotor.lib.base.view.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.res.StyleableRes;

import app.view.PageDrawer;
import drawerimpl.PageDrawerFactory;

/**
 * 带圆角 LinearLayout
 */

public class RoundBoundLinearLayout extends LinearLayout {
    private final PageDrawer roundHelper = createRoundHelper();

    public RoundBoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundBoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        roundHelper.attachToView(this);

        // Read without a try block, so an exception here propagates out of the constructor; a
        // missing attribute gives radius 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.RoundBoundLinearLayout);
        setRoundRadius(ta.getDimensionPixelOffset(StyleableRes.RoundBoundLinearLayout_bound_radius, 0));
        ta.recycle();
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
        // The drawer gets the canvas before the layout draws its own background and children.
        roundHelper.drawOn(canvas);
        super.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRoundSize(w, h);
    }
}
