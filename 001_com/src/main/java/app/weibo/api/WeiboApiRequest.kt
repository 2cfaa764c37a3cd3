/*
 * Base request for the api.weibo.cn host. Construction fills the shared client, app-key, s,
 * session-id and gsid values, and getSignKey appends a random-salted url signature.
 */
package app.weibo.api

import api.request.ApiBase
import app.account2.UserManager

import app.fragment.SignatureUtils
import app.util2.AppContext as AppContextHolder
import com.sina.weibo.security.UtilitySo
import java.util.UUID

open class WeiboApiRequest(targetClass: Class<*>) : ApiBase(targetClass) {

    init {
        setBaseUrl("https://api.weibo.cn")
        setParam(KEY_FROM, "YOUR_FROM_ID")
        setParam(KEY_C, "exampleclient")
        setParam(KEY_COOP, "exampleclient")
        setParam(KEY_APPKEY, "YOUR_APP_KEY")
        // The s value is computed once from the application and the current uid, so a later uid
        // change does not reach an existing request.
        setParam(KEY_WEIBO_S, UtilitySo.getInstance().newCalculateSExt(AppContextHolder.getApplication(), UserManager.getUid()))
        putHeader("X-Sessionid", UUID.randomUUID().toString())
        setGsid(UserManager.getGsid())
    }

    // Appends the url signature together with the random value it was computed with
    protected open fun appendSign(url: String): String {
        // rand lies in 0..999 and is sent next to the signature it salted.
        val rand = (Math.random() * 1000).toInt()
        return url + "&urlSign=" + SignatureUtils.generateSignature(url, rand) + "&rand=" + rand.toString()
    }

    override fun getSignKey(): String {
        // Signs the uri built from every parameter set so far, so all setParam calls must come
        // before this.
        return appendSign(buildUri())
    }

    fun setGsid(gsid: String) {
        setParam(KEY_Wbroadcast, gsid)
    }

    companion object {
        private const val KEY_FROM = "from"
        private const val KEY_C = "c"
        private const val KEY_COOP = "coop"
        private const val KEY_APPKEY = "appKey"
        private const val KEY_WEIBO_S = "s"
        private const val KEY_Wbroadcast = "gsid"
    }
}
