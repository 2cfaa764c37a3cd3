package app.player2

import app.log.PageType
import app.logcore.Logger
import app.net.OkHttpClientProvider
import app.store.AppConfig
import app.useragent.AppInfoUtils
import app.media.datasource.j_2
import app.media.datasource.s_2
import k4.a_2
import video.transfer.VideoTransferLogger

object PlayerSource : j_2.a_2 {

    val playerType: PageType = PageType.VIDEO_PLAYER

    /**
     * Built once, on first use. It uses the OkHttp-based factory when the provider returns a
     * client, otherwise the s_2 factory, with the same user agent and listener.
     */
    private val dataSourceFactory: j_2.a_2 by lazy {
        val userAgent = AppInfoUtils.buildUserAgent(AppConfig.userAgentName, AppConfig.userAgentVersion)
        val client = OkHttpClientProvider.getOkHttpClient()
        Logger.debug(playerType, "client = $client")
        (if (client != null) a_2.b_2(client)
            .d(userAgent)
            .c(transferListener) else null)
            ?: s_2.b_2().d(userAgent).c(transferListener)
    }

    /**
     * Lazy, so reading it from the factory above works even though it is declared later.
     */
    private val transferListener by lazy { object : VideoTransferLogger() {} }

    override fun a(): j_2 {
        return dataSourceFactory.a()
    }
}
