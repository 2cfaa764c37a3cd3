package screen

import android.util.SizeF
import app.account2.dispatchBySizeBucket

/** Runs the small, medium or large handler for the size's bucket (positional form). */
fun SizeF.doByScreenType(small: (SizeF) -> Unit, medium: (SizeF) -> Unit, large: (SizeF) -> Unit) {
    dispatchBySizeBucket(onSmall = small, onMedium = medium, onLarge = large)
}
