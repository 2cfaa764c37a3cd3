/*
 * Builds MediaMetadataCompat for a media session from a Bundle of metadata keys and attaches album
 * art fetched by Glide. updateSessionMetadata snapshots the bundle and asks Glide for the bitmap
 * at the album-art URI. It then sets the session metadata from one of two listeners: the first
 * uses the loaded bitmap on success, and the second uses the launcher icon on failure.
 * MediaMetadataHelper exposes the same call in object form.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.bumptech.glide.Glide
import com.pelvotor.lib.mediasession.MediaControlService
import com.bumptech.glide.load.DataSource
import app.fragment.AppInfoUtils
import com.bumptech.glide.load.engine.GlideException
import app.log.PageType
import app.logcore.Logger
import app.res.AppResources
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

private val logModule = PageType.MEDIA_SERVICE

/**
 * Album art is always put, using the fallback when albumArt is null. The other seven keys are
 * copied only when the bundle holds them, with duration read as a Long and the rest as Strings.
 */
private fun createMetadata(service: MediaControlService, extras: Bundle, albumArt: Bitmap?): MediaMetadataCompat {
    val builder = MediaMetadataCompat.Builder()
    builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, loadDefaultAlbumArt(service, albumArt))
    builder.putStringIfPresent(extras, MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
    builder.putStringIfPresent(extras, MediaMetadataCompat.METADATA_KEY_TITLE)
    builder.putStringIfPresent(extras, MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
    builder.putLongIfPresent(extras, MediaMetadataCompat.METADATA_KEY_DURATION)
    builder.putStringIfPresent(extras, MediaMetadataCompat.METADATA_KEY_ARTIST)
    builder.putStringIfPresent(extras, MediaMetadataCompat.METADATA_KEY_ALBUM)
    builder.putStringIfPresent(extras, MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)
    return builder.build()
}

/**
 * A key present with a null value is still copied as null, while absent keys stay unset in the
 * metadata.
 */
private fun MediaMetadataCompat.Builder.putStringIfPresent(bundle: Bundle, key: String) {
    if (bundle.containsKey(key)) {
        putString(key, bundle.getString(key))
    }
}

private fun MediaMetadataCompat.Builder.putLongIfPresent(bundle: Bundle, key: String) {
    if (bundle.containsKey(key)) {
        putLong(key, bundle.getLong(key))
    }
}

/**
 * Returns albumArt unchanged when it is given. Otherwise it decodes the launcher icon and passes
 * it as both source and destination to AppInfoUtils.compressBitmap with 1 shl 20, which is
 * 1,048,576.
 */
private fun loadDefaultAlbumArt(context: Context, albumArt: Bitmap?): Bitmap {
    return albumArt ?: BitmapFactory.decodeResource(context.resources,
            AppResources.ic_launcher
    ).also {
        AppInfoUtils.compressBitmap(it, 1 shl 20, it)
    }
}

/**
 * 更新会话中的媒体信息数据
 */
fun MediaControlService.updateSessionMetadata(session: MediaSessionCompat, extras: Bundle?) {
    // With no extras the session gets empty metadata at once, and no image load starts.
    extras ?: run {
        session.setMetadata(MediaMetadataCompat.Builder().build())
        Logger.debug(logModule, "setMetadata, extras is null")
        return
    }

    // The deep copy fixes the values the asynchronous callbacks will use, so later changes the
    // caller makes to extras don't reach them.
    val copy = extras.deepCopy()
    Glide.with(this).asBitmap().load(extras.getAlbumArtUri2())
        .addListener(object : RequestListener<Bitmap> {
            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                session.setMetadata(createMetadata(this@updateSessionMetadata, copy, resource))
                return true
            }

            override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                return false
            }
        })
        .addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                Logger.warnThrowable(logModule, exception, "doOnLoadFailed")
                // A load failure still publishes metadata, with the launcher icon as album art.
                session.setMetadata(createMetadata(this@updateSessionMetadata, copy, null))
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                return false
            }
        })
        .submit()
}

/**
 * A null bundle and a missing key both yield an empty string as the load model.
 */
private fun Bundle?.getAlbumArtUri2() = this?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI) ?: ""

/**
 * Call form of the callers: MediaMetadataHelper.updateSessionMetadata(service, session, extras).
 */
object MediaMetadataHelper {
    fun updateSessionMetadata(service: MediaControlService, session: MediaSessionCompat, extras: Bundle?) =
        service.updateSessionMetadata(session, extras)
}
