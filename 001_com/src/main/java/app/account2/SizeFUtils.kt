package app.account2

import android.util.SizeF

inline fun SizeF.dispatchBySizeBucket(
    onSmall: ((SizeF) -> Unit)? = null,
    onMedium: ((SizeF) -> Unit)? = null,
    onLarge: ((SizeF) -> Unit)? = null
) {
    val ratio = this.aspectRatio()
    // Example: 1920x1080 gives 1.78 and LargeBucket, and 1080x1920 gives 0.56 and SmallBucket. A
    // ratio in no range invokes nothing.
    when (ratio) {
        in SizeBucket.SmallBucket.range -> onSmall?.invoke(this)
        in SizeBucket.MediumBucket.range -> onMedium?.invoke(this)
        in SizeBucket.LargeBucket.range -> onLarge?.invoke(this)
    }
}

fun SizeF.aspectRatio(): Float {
    // Zero height returns Float.MAX_VALUE instead of dividing.
    return if (height == 0f) {
        Float.MAX_VALUE // 避免除零错误
    } else {
        width / height
    }
}
