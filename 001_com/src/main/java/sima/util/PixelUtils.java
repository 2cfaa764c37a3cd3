/*
 * Exposes DensityHelper.dpToPx as a static call on PixelUtils.
 */
package sima.util;

public final class PixelUtils extends DensityHelper  {

    public static int dpToPx(float dp) {
        return DensityHelper.dpToPx(dp);
    }
}
