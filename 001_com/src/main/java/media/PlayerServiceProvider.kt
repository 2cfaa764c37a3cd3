package media

import com.pelvotor.lib.base.service.IPlayerService
import app.log.PageType
import app.logcore.Logger
import router.Router

/**
 * 播放管理
 */
val playerService: IPlayerService?
    get() {
        // The getter re-resolves on every read: the audio player in AUDIO mode, the video player
        // in VIDEO mode.
        var controller: Any? = null
        if (PlayMode.mode == MediaType2.AUDIO) {
            controller = Router.getInstance().build("/audio/audio_player.sv").navigation()
        } else if (PlayMode.mode == MediaType2.VIDEO) {
            controller = Router.getInstance().build("/video_lib/video_player.sv").navigation()
        }
        // A safe cast gives null if the route returns anything else.
        val controller2 = (controller as? IPlayerService)

        Logger.debug(PageType.MEDIA_SESSION, "controller: " + (controller2?.javaClass?.name ?: "null"))
        return controller2
    }

/**
 * Call form of the callers: PlayerServiceProvider.getPlayerService().
 */
object PlayerServiceProvider {
    fun getPlayerService(): IPlayerService? = playerService
}
