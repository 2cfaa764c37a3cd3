/*
 * Converts dp to whole pixels, rounding to the nearest value: 2 dp at density 1.5 gives 3.
 */
package app.util

import android.content.Context

fun Context.dpToPx(dp: Float): Int {
    val density = resources.displayMetrics.density
    return (dp * density + 0.5f).toInt()
}
