/*
 * Copies the play item's id, URI, artist, duration, cover and title into a Bundle keyed by
 * MediaMetadataCompat constants, then hands the Bundle to MediaSessionHelper.
 * MediaSessionMetadata.update forwards to the same function.
 */
package app.audio3

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import app.media3.MediaSessionHelper
import com.pelvotor.module.audio.bean.IPlayInfo

internal fun updateMetadata(info: IPlayInfo?) {
    val metadataBundle = Bundle()
    // A null info still sends an empty Bundle to MediaSessionHelper rather than skipping the call.
    info?.let {
        metadataBundle.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, it.id)
        metadataBundle.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, it.url)
        metadataBundle.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, it.authorName)
        metadataBundle.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, it.duration.toLong())
        metadataBundle.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, it.audioCover)
        metadataBundle.putString(MediaMetadataCompat.METADATA_KEY_TITLE, it.playerTitle)
    }
    MediaSessionHelper.setMetadata(metadataBundle)
}

/**
 * Call form of the callers: MediaSessionMetadata.update(info).
 */
object MediaSessionMetadata {
    fun update(info: IPlayInfo?) = updateMetadata(info)
}
