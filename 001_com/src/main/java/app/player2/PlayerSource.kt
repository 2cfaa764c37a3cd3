package app.player2

import app.log.PageType
import app.logcore.Logger
import app.fragment.AppInfoUtils as OkHttpClientProvider
import app.store.AppConfig
import app.useragent.AppInfoUtils
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import video.transfer.VideoTransferLogger

object PlayerSource : DataSource.Factory {

    val playerType: PageType = PageType.VIDEO_PLAYER

    /**
     * Built once, on first use. It uses the OkHttp-based factory when the provider returns a
     * client, otherwise the DefaultHttpDataSource factory, with the same user agent and listener.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        val userAgent = AppInfoUtils.buildUserAgent(AppConfig.userAgentName, AppConfig.userAgentVersion)
        val client = OkHttpClientProvider.getOkHttpClient()
        Logger.debug(playerType, "client = $client")
        (if (client != null) OkHttpDataSource.Factory(client)
            .setUserAgent(userAgent)
            .setTransferListener(transferListener) else null)
            ?: DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(transferListener)
    }

    /**
     * Lazy, so reading it from the factory above works even though it is declared later.
     */
    private val transferListener by lazy { object : VideoTransferLogger() {} }

    override fun createDataSource(): DataSource {
        return dataSourceFactory.createDataSource()
    }
}
