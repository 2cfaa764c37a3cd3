package app.player2

import app.log.PageType
import app.logcore.Logger
import app.fragment.AppInfoUtils as OkHttpClientProvider
import app.store.AppConfig
import app.useragent.AppInfoUtils
import com.google.android.exoplayer2.upstream.DataSource as j_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as s_2
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource as a_2
import video.transfer.VideoTransferLogger

object PlayerSource : j_2.Factory {

    val playerType: PageType = PageType.VIDEO_PLAYER

    /**
     * Built once, on first use. It uses the OkHttp-based factory when the provider returns a
     * client, otherwise the s_2 factory, with the same user agent and listener.
     */
    private val dataSourceFactory: j_2.Factory by lazy {
        val userAgent = AppInfoUtils.buildUserAgent(AppConfig.userAgentName, AppConfig.userAgentVersion)
        val client = OkHttpClientProvider.getOkHttpClient()
        Logger.debug(playerType, "client = $client")
        (if (client != null) a_2.Factory(client)
            .setUserAgent(userAgent)
            .setTransferListener(transferListener) else null)
            ?: s_2.Factory().setUserAgent(userAgent).setTransferListener(transferListener)
    }

    /**
     * Lazy, so reading it from the factory above works even though it is declared later.
     */
    private val transferListener by lazy { object : VideoTransferLogger() {} }

    override fun createDataSource(): j_2 {
        return dataSourceFactory.createDataSource()
    }
}
