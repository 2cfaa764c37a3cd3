// Stand-in for the autosize screen-adaptation SDK (not served by any registry): unit conversion.
package com.sina.autosize.utils;

import android.content.Context;
import android.content.res.Resources;

public final class AutoSizeUtils {

    private AutoSizeUtils() {
    }

    /** dp to whole pixels, rounded, with the context's (adapted) density. */
    public static int dp2px(Context context, float value) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (value * resources.getDisplayMetrics().density + 0.5f);
    }
}
