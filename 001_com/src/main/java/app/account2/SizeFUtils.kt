package app.account2

import android.util.SizeF

/**
 * Runs the handler of the size's bucket. The handlers go by several names in the callers: small /
 * compact, medium / middle / regular, large / expanded (onXlarge: large too); the first one given
 * for the bucket runs.
 */
fun SizeF.dispatchBySizeBucket(
    onSmall: ((SizeF) -> Unit)? = null,
    onMedium: ((SizeF) -> Unit)? = null,
    onLarge: ((SizeF) -> Unit)? = null,
    small: ((SizeF) -> Unit)? = null,
    medium: ((SizeF) -> Unit)? = null,
    large: ((SizeF) -> Unit)? = null,
    middle: ((SizeF) -> Unit)? = null,
    compact: ((SizeF) -> Unit)? = null,
    regular: ((SizeF) -> Unit)? = null,
    expanded: ((SizeF) -> Unit)? = null,
    onCompact: ((SizeF) -> Unit)? = null,
    onExpanded: ((SizeF) -> Unit)? = null,
    onXlarge: ((SizeF) -> Unit)? = null
) {
    val ratio = this.aspectRatio()
    // Example: 1920x1080 gives 1.78 and LargeBucket, and 1080x1920 gives 0.56 and SmallBucket. A
    // ratio in no range invokes nothing.
    when (ratio) {
        in SizeBucket.SmallBucket.range -> (onSmall ?: small ?: compact ?: onCompact)?.invoke(this)
        in SizeBucket.MediumBucket.range -> (onMedium ?: medium ?: middle ?: regular)?.invoke(this)
        in SizeBucket.LargeBucket.range -> (onLarge ?: large ?: expanded ?: onExpanded ?: onXlarge)?.invoke(this)
    }
}

/** The same dispatch, with the size as first argument. */
@JvmName("dispatchBySizeBucketOf")
fun dispatchBySizeBucket(
    size: SizeF,
    onSmall: ((SizeF) -> Unit)? = null,
    onMedium: ((SizeF) -> Unit)? = null,
    onLarge: ((SizeF) -> Unit)? = null,
    small: ((SizeF) -> Unit)? = null,
    medium: ((SizeF) -> Unit)? = null,
    large: ((SizeF) -> Unit)? = null,
    middle: ((SizeF) -> Unit)? = null,
    compact: ((SizeF) -> Unit)? = null,
    regular: ((SizeF) -> Unit)? = null,
    expanded: ((SizeF) -> Unit)? = null,
    onCompact: ((SizeF) -> Unit)? = null,
    onExpanded: ((SizeF) -> Unit)? = null,
    onXlarge: ((SizeF) -> Unit)? = null
) = size.dispatchBySizeBucket(
    onSmall, onMedium, onLarge, small, medium, large, middle, compact, regular, expanded, onCompact, onExpanded, onXlarge
)

fun SizeF.aspectRatio(): Float {
    // Zero height returns Float.MAX_VALUE instead of dividing.
    return if (height == 0f) {
        Float.MAX_VALUE // 避免除零错误
    } else {
        width / height
    }
}
