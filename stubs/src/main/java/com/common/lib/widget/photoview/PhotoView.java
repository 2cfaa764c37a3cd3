/*
 * Stand-in for the vendored zoomable image view (PhotoView, not on a registry this build uses):
 * an ImageView that keeps three zoom levels and applies a zoom as an image matrix around a pivot.
 */
package com.common.lib.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleLevels(float minimum, float medium, float maximum) {
        if (!(minimum < medium && medium < maximum)) {
            throw new IllegalArgumentException("scale levels must rise: " + minimum + ", " + medium + ", " + maximum);
        }
        minimumScale = minimum;
        mediumScale = medium;
        maximumScale = maximum;
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public float getMediumScale() {
        return mediumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minimumScale || scale > maximumScale) {
            throw new IllegalArgumentException("scale " + scale + " is outside " + minimumScale + ".." + maximumScale);
        }
        this.scale = scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, focalX, focalY);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
