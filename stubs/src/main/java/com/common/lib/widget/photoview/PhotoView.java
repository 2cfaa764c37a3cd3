/*
 * Stand-in for the vendored zoomable image view (PhotoView, not on a registry this build uses):
 * an ImageView that keeps three zoom levels and applies a zoom as an image matrix around a pivot.
 * A single tap is reported to the tap listener; a double tap zooms to the medium level around it
 * and back.
 */
package com.common.lib.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float minimumScale = 1f;
    private float mediumScale = 1.75f;
    private float maximumScale = 3f;
    private float scale = 1f;
    private PhotoGestures.OnPhotoTapListener photoTapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) {
                    return false;
                }
                photoTapListener.onPhotoTap(PhotoView.this, e.getX() / Math.max(1, getWidth()), e.getY() / Math.max(1, getHeight()));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(scale > minimumScale ? minimumScale : mediumScale, e.getX(), e.getY(), false);
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoGestures.OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** A click (as from accessibility or a key) counts as a tap in the middle. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (photoTapListener != null) {
            photoTapListener.onPhotoTap(this, 0.5f, 0.5f);
        }
        return true;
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
