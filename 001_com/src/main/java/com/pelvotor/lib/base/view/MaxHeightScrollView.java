package com.pelvotor.lib.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.res.StyleableRes;

/**
 * 可设定最大高度的ScrollView
 */
public class MaxHeightScrollView extends ScrollView {
  /**
   * In pixels, read from the dimension attribute. A value of 0 means no limit.
   */
  private float maxHeight;

  public MaxHeightScrollView(Context context) {
    this(context, null);
  }
 /*
    重写onMeasure方法
 */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // 容器模式
    int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
    // 设置了容器模式 & 设置了最大高度 才使用 我们的测量模式
    if (heightMeasureMode == MeasureSpec.AT_MOST &&  maxHeight != 0) {
        // Only AT_MOST is capped; EXACTLY and UNSPECIFIED pass through unchanged. The smaller of
        // the parent's bound and maxHeight wins: a parent offering AT_MOST 1000 with maxHeight 400
        // measures against 400, one offering AT_MOST 300 with maxHeight 400 against 300.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
            Math.min((int)maxHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MaxHeightScrollView);
    // Falls back to 0, meaning no cap, when the attribute is absent.
    maxHeight = typedArray.getDimension(StyleableRes.MaxHeightScrollView_maxHeight, 0);
    typedArray.recycle();
  }

  public float getMaxHeight() {
    return maxHeight;
  }

  /**
   * Does not request a layout; the new value applies at the next measure.
   */
  public void setMaxHeight(float maxHeight) {
    this.maxHeight = maxHeight;
  }
}
