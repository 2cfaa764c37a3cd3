/*
 * Turns a millisecond count into a clock string and drops the hour field when it is zero.
 */
package app.audio3

import java.util.Locale
import java.util.concurrent.TimeUnit

internal fun formatDuration(milliseconds: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
    // For 3,725,000 ms this gives 1:02:05; for 65,000 ms the hours are 0, so the result is 01:05.
    return if (hours <= 0) {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
    }
}

/**
 * Call form of the callers: TimeFormat.format(ms).
 */
object TimeFormat {
    fun format(milliseconds: Long): String = formatDuration(milliseconds)
}
