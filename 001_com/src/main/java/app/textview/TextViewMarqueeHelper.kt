package app.textview

import android.text.TextUtils
import android.widget.TextView

/**
 * Utility for controlling TextView marquee (scrolling text) behavior.
 */
object TextViewMarqueeHelper {

    /**
     * Enables or disables marquee scrolling on the given TextView.
     *
     * When [enabled] is true, sets ellipsize to [TextUtils.TruncateAt.MARQUEE]
     * and selects the view. When false, sets ellipsize to [TextUtils.TruncateAt.END]
     * and de-selects.
     *
     * @param view The TextView to configure. No-op if null.
     * @param enabled Whether to enable marquee mode.
     */
    fun applyMarqueeState(view: TextView?, enabled: Boolean) {
        if (view == null) return

        // END keeps long text truncated once scrolling is off.
        view.ellipsize = if (enabled) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
        // A marquee only scrolls while its view is selected, so selection follows enabled.
        view.isSelected = enabled
    }
}
