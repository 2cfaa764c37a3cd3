/*
 * Logs ExoPlayer data-source transfers for the video player. Initialization, start and end each
 * write an info line with the DataSpec and whether the source is a network one. Per-read byte
 * counts are not logged. The class is open, so subclasses can override any callback.
 */
package video.transfer

import app.log.PageType
import app.logcore.Logger
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec as MediaItemInfo
import com.google.android.exoplayer2.upstream.TransferListener

open class VideoTransferLogger : TransferListener {
    private val category = PageType.VIDEO_PLAYER

    override fun onTransferInitializing(
        source: DataSource,
        dataSpec: MediaItemInfo,
        isNetWork: Boolean
    ) {
        Logger.info(category, "onTransferInitializing $dataSpec, isNetWork=$isNetWork")
    }

    /**
     * Left empty; this callback would otherwise log once for every chunk read during a transfer.
     */
    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: MediaItemInfo,
        isNetWork: Boolean,
        bytesTransferred: Int
    ) {
    }


    override fun onTransferEnd(
        source: DataSource,
        dataSpec: MediaItemInfo,
        isNetWork: Boolean
    ) {
        Logger.info(category, "onTransferEnd $dataSpec, isNetWork=$isNetWork")
    }


    override fun onTransferStart(
        source: DataSource,
        dataSpec: MediaItemInfo,
        isNetWork: Boolean
    ) {
        Logger.info(category, "onTransferStart $dataSpec, isNetWork=$isNetWork")
    }

}
