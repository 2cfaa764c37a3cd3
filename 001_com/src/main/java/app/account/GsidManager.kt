/*
 * Fetches a guest gsid and stores the outcome in UserManager. requestGuestGsid checks the network,
 * stamps the request with this object's hashCode and hands it to ApiManager with onGsidResult as
 * the listener. onGsidResult casts the response and passes it to handleGsidResponse. That method
 * sets guest info only on the success retcode and clears it on every other path.
 */
package app.account

import api.request.ApiBase
import api.request.ApiManager
import app.account2.UserManager
import app.log.PageType
import app.logcore.Logger
import app.util2.AppContext
import app.util2.NetworkUtils
import com.news.hd.user_lib.gsid.bean.GsidBean
import gsid.GsidRequest
import toast.ToastUtils

object GsidManager {
    private fun handleGsidResponse(request: GsidRequest?) {

        // The hashCode check ties a response to a request made by requestGuestGsid, and any
        // mismatch counts as a failure.
        if (request == null || !request.isHttpOk || request.userMode != hashCode()) {
            UserManager.setGuestInfo(null)
            Logger.error(PageType.ACCOUNT, "api == null || !api.isStatusOK || api.ownerId != hashCode()")
            return
        }

        if (request.result == null) {
            UserManager.setGuestInfo(null)
            Logger.error(PageType.ACCOUNT, "api.data is null")
            return
        }

        val gsidInfo = request.result as? GsidBean
        val code = gsidInfo?.retcode
        // A result that is not a GsidBean gives a null code and falls to else, so guest info is
        // cleared.
        when (code) {
            20000000 -> {
                UserManager.setGuestInfo(gsidInfo?.data)
            }
            580004 -> {
                ToastUtils.show("设备时间错误，为保护您的账号安全，部分功能不可用")
                UserManager.setGuestInfo(null)
            }
            else -> {
                UserManager.setGuestInfo(null)
            }
        }
    }

    private fun onGsidResult(api: ApiBase?) {
        val gsid = api as? GsidRequest
        handleGsidResponse(gsid)
    }

    @JvmStatic
    fun requestGuestGsid() {
        // Without a network the call returns early and leaves the current guest info as it is.
        if (!NetworkUtils.isNetworkAvailable(AppContext.getApplication().applicationContext)) {
            Logger.debug(PageType.NETWORK, "GsidHelper.requestGuestGsid: network is not available")
            return
        }

        val api = GsidRequest()
        api.userMode = hashCode()
        api.prepare()
        ApiManager.getInstance().executeWithListener(api, ::onGsidResult)
    }
}
