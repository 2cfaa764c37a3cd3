package sima.util;

import app.fragment.ScreenUtils;

/** Base of PixelUtils: dp to pixel conversion with the display density, as ScreenUtils does it. */
public class DensityHelper {

    public static int dpToPx(float dp) {
        return ScreenUtils.dpToPx(dp);
    }
}
