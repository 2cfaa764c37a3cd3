// Stand-in for the autosize screen-adaptation SDK (not served by any registry): how a page is adapted.
package com.sina.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {

    /**
     * Adapts the density of the resources {@code activity} uses; {@code target} is the page (the
     * activity itself or one of its fragments).
     */
    void applyAdapt(Object target, Activity activity);
}
