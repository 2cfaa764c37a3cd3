// Stand-in for the vendored zoomable image view (PhotoView, not on a registry this build uses): the gestures it reports.
package com.common.lib.widget.photoview;

import android.view.View;

/** Gestures a PhotoView reports. */
public final class PhotoGestures {

    private PhotoGestures() {
    }

    /** A single tap on the picture; x and y are the tap's place as fractions of the view. */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
