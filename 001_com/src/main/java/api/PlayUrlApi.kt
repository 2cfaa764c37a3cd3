package api

import com.pelvotor.module.video.bean.WeiboBatchGetResponse
import debug.DebugSwitch
import request.BaseRequest

/**
 * Requests the play info of one video (video/playInfo) and parses it into WeiboBatchGetResponse;
 * the play URL is list[0].details[0].play_info.url.
 */
class PlayUrlApi : BaseRequest<WeiboBatchGetResponse>(WeiboBatchGetResponse::class.java) {
    init {
        setHost(DebugSwitch.getHost())
        setPath("/video/playInfo")
        setRequestMethod(0)
    }

    var videoId: String = ""
        set(value) {
            field = value
            addParam("videoId", value)
        }
}
