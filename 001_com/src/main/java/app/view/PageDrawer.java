/*
 * A drawer that sizes, scrolls and draws page content onto a canvas for the view it is attached
 * to.
 */
package app.view;

import android.graphics.Canvas;
import android.view.View;

/**
 * 绘制页面
 */
public interface PageDrawer {

    /**
     * 设置视图尺寸
     */
    void setViewSize(int w, int h);

    float getScrollRange();

    boolean scrollBy(float y);

    void drawOn(Canvas tempCanvas);

    void attachToView(View pullLayout);

}
