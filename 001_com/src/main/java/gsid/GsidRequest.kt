package gsid

import api.request.ApiBase
import com.news.hd.user_lib.gsid.bean.GsidBean

/**
 * Asks the sign-in host for a guest session of this device; the answer is a GsidBean.
 */
class GsidRequest : ApiBase(GsidBean::class.java) {
    init {
        setBaseUrl("https://login.example")
        setPath("/sso/guest/gsid")
    }

    /** Stamps the device time (seconds); the server refuses a clock that is far off (580004). */
    fun prepare() {
        setParam("ts", (System.currentTimeMillis() / 1000).toString())
    }
}
