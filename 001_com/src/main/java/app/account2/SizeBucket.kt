/*
 * Splits aspect ratio (width / height) into three consecutive float ranges from small to large,
 * and neighbouring buckets share their boundary value.
 */
package app.account2

import range.Range
import range.Ranges

sealed class SizeBucket(val range: Range<Float>) {
    object SmallBucket: SizeBucket(Ranges.rangeOf(0.0f, 0.73442626f))
    object MediumBucket: SizeBucket(Ranges.rangeOf(0.73442626f, 1.6967213f))
    object LargeBucket: SizeBucket(Ranges.rangeOf(1.6967213f, Float.MAX_VALUE))
}
