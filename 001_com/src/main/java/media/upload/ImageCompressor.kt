/*
 * Turns a bitmap into JPEG bytes no larger than a byte target, 1 MiB by default. It first searches
 * JPEG quality at full size; if even quality 50 is too big, it shrinks the image and searches
 * again. Returns null when the target cannot be met by 640px or when anything throws.
 */
@file:JvmName("ImageCompressor")

package media.upload

import android.graphics.Bitmap
import app.log.PageType
import app.logcore.Logger
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun compressBitmapToBytes(
    bitmap: Bitmap,
    targetBytes: Long = 1024L * 1024L
): ByteArray? {
    return try {
        val out = ByteArrayOutputStream()
        compressToLimit(bitmap, out, targetBytes)?.let { return it }

        // Scale the bitmap down step by step until it fits or reaches 640px on both sides.
        var current = bitmap
        while (current.width > 640 || current.height > 640) {
            // Encoded size roughly follows pixel area, so the side factor is the square root of
            // target over size. For example, a 1 MiB target and a 4 MiB measurement give 0.5.
            val measuredSize = encodeJpegSize(current, 50, out).toDouble()
            var scale = sqrt(targetBytes.toDouble() / measuredSize).toFloat()
            // A zero measurement gives an infinite factor. That case, or any factor of 1 or more,
            // becomes 0.85, and the clamp below keeps every pass shrinking.
            if (!scale.isFinite() || scale >= 1f) {
                scale = 0.85f
            }
            scale = scale.coerceIn(0.5f, 0.99f)
            // Caps the longer side at 640px with one factor for both sides, keeping the aspect ratio.
            scale = minOf(scale, 640f / maxOf(current.width, current.height))

            // A 4000x3000 image with factor 0.5 is capped at 640/4000 = 0.16, giving 640x480.
            val newWidth = minOf(
                (current.width * scale).roundToInt().coerceAtLeast(1),
                640
            )
            val newHeight = minOf(
                (current.height * scale).roundToInt().coerceAtLeast(1),
                640
            )
            // Stops when rounding leaves the size unchanged, since the loop would otherwise never
            // end.
            if (newWidth == current.width && newHeight == current.height) break

            val scaled = Bitmap.createScaledBitmap(current, newWidth, newHeight, true)
            if (scaled != current && !current.isRecycled) {
                current.recycle()
            }
            val resultBytes = compressToLimit(scaled, out, targetBytes)
            if (resultBytes != null) {
                if (scaled != bitmap && !scaled.isRecycled) {
                    scaled.recycle()
                }
                return resultBytes
            }
            current = scaled
        }
        if (current != bitmap && !current.isRecycled) {
            current.recycle()
        }
        null
    } catch (t: Throwable) {
        Logger.warn(PageType.WEIBO_FORWARD, "compressBitmapToBytes error: ${t.message}")
        null
    }
}

private fun encodeJpegSize(
    bitmap: Bitmap,
    quality: Int,
    out: ByteArrayOutputStream
): Int {
    // The shared buffer is reset first, so only this encoding's size is read from it.
    out.reset()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    return out.size()
}

private fun encodeJpeg(
    bitmap: Bitmap,
    quality: Int
): ByteArray {
    // A fresh stream keeps the returned array apart from the reused probe buffer.
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    return out.toByteArray()
}

// Binary-searches the highest JPEG quality (50..100) whose output fits in targetBytes.
private fun compressToLimit(
    bitmap: Bitmap,
    out: ByteArrayOutputStream,
    targetBytes: Long
): ByteArray? {
    val minQuality = 50
    // If quality 50 already exceeds the target, no quality in the range can fit.
    if (encodeJpegSize(bitmap, minQuality, out) > targetBytes) {
        return null
    }

    // A fit at 98% of the target or more ends the search early; a 1,000,000-byte target accepts
    // anything from 980,000 bytes. From 50..100, mid 75 either fits (low = 75) or not (high = 74).
    val lowerBound = (targetBytes * 0.98).toLong()
    var low = minQuality
    var high = 100
    while (low < high) {
        // Rounding mid up makes low = mid always narrow the range, so the loop ends.
        val mid = (low + high + 1) / 2
        val size = encodeJpegSize(bitmap, mid, out).toLong()
        when {
            size <= targetBytes -> {
                low = mid
                if (size >= lowerBound) break
            }

            else -> high = mid - 1
        }
    }
    // low is always a quality already shown to fit (50 at worst), encoded once more into its own
    // array.
    return encodeJpeg(bitmap, low)
}
