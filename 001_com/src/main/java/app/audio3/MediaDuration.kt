/*
 * Reads a media item's duration in milliseconds with MediaMetadataRetriever, from either a raw
 * resource in the app's own package or a file path. Both top-level functions follow the same
 * steps: open a retriever, set the source, read the duration key, and parse it with NumberUtils.
 * Any thrown error is logged under the audio service controller page, and the result falls back to
 * 0. MediaDuration gives Java callers static entry points to both.
 */
package app.audio3

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.device.NumberUtils
import app.log.PageType
import app.logcore.Logger

private val logPage = PageType.AUDIO_SERVICE_CONTROLLER

@SuppressLint("UseKtx")
internal fun getDuration(mContext: Context, resId: Int): Long {
    return runCatching {
        // use closes the retriever even when setDataSource or extraction throws.
        MediaMetadataRetriever().use { retriever ->
            retriever.setDataSource(mContext, Uri.parse("android.resource://${mContext.packageName}/$resId"))
            val extractedMetadata: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            NumberUtils.parseLong(extractedMetadata)
        }
    }.onFailure { Logger.warnThrowable(logPage, it, "<getDuration> failed path: $resId") }.getOrDefault(0L)
}

internal fun getDuration(path: String): Long {
    return runCatching {
        MediaMetadataRetriever().use { retriever ->
            retriever.setDataSource(path)
            val extractedMetadata: String? = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            NumberUtils.parseLong(extractedMetadata)
        }
    }.onFailure { Logger.warnThrowable(logPage, it, "<getDuration> failed path: $path") }.getOrDefault(0L)
}

/**
 * Call form of the Java callers: MediaDuration.getRawDuration(ctx, resId), MediaDuration.getFileDuration(path).
 */
object MediaDuration {
    /**
     * JvmStatic lets Java call these directly on MediaDuration.
     */
    @JvmStatic
    fun getRawDuration(context: Context, resId: Int): Long = getDuration(context, resId)

    @JvmStatic
    fun getFileDuration(path: String): Long = getDuration(path)
}
