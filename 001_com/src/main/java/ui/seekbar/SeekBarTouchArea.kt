package ui.seekbar

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

/**
 * Enlarge the SeekBar's touch area by forwarding touches on its parent view.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun SeekBar.enlargeTouchArea() {
    (parent as? View)?.setOnTouchListener { v, event ->
        // Hit rect contains the coordinates of the seek bar within its container
        val seekBarHitRect = Rect().apply {
            // The hit rect is in the parent's coordinates, the same space as the parent's touch
            // events.
            this@enlargeTouchArea.getHitRect(this)
        }

        // extend the Y coordinate touch area to 500 above/below the seekbar
        val extendSize = 500

        // If the user is sliding within the height acceptable range
        if (event.y >= seekBarHitRect.top - extendSize && event.y <= seekBarHitRect.bottom + extendSize) {
            // The forwarded Y always sits at the bar's vertical middle, however far above or below
            // the finger is.
            val y = (seekBarHitRect.top + seekBarHitRect.height() / 2).toFloat()
            // X becomes relative to the bar's left edge and is clamped to 0..width. For example,
            // with left 40 and width 200, a touch at 300 gives 260, clamped to 200.
            var x = event.x - seekBarHitRect.left

            when {
                x < 0 -> x = 0F
                x > seekBarHitRect.width() -> x = seekBarHitRect.width().toFloat()
            }

            // Cast the user touch as a touch on the seekbar
            val forwardMotionEvent = MotionEvent.obtain(
                event.downTime,
                event.eventTime,
                event.action,
                x,
                y,
                event.metaState
            )

            // Dispatch touch event to seek bar
            return@setOnTouchListener this.onTouchEvent(forwardMotionEvent)
        }

        // Touches outside the extended band are not consumed.
        return@setOnTouchListener false
    }
}

/**
 * Call form of the callers: SeekBarTouchArea.enlargeTouchArea(seekBar).
 */
object SeekBarTouchArea {
    fun enlargeTouchArea(seekBar: SeekBar) = seekBar.enlargeTouchArea()
}
