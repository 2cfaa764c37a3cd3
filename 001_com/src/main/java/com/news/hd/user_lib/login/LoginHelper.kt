/*
 * Runs the QR-code login flow for a LoginView. It requests a QR image, polls the QR status once a
 * second on a Timer, and on the success retcode syncs cookies and fetches the account. Requests go
 * out through ApiManager and their results come back as event-bus events handled by the onEvent
 * overloads, so the helper must be registered. The lifecycle observer registers it in onCreate
 * and, in onDestroy, unregisters it and stops the timer. Each status code either updates the view,
 * restarts with a fresh QR code or ends polling; the account reply posts UserLoginInfo with the
 * reLogin flag and tells the view that login succeeded.
 */
package com.news.hd.user_lib.login

import androidx.lifecycle.LifecycleOwner
import app.report.SimaStats
import app.log.PageType
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelvotor.lib.base.manager.user.bean.SNUser
import com.pelvotor.lib.base.service.IPrivacyService
import com.pelvotor.lib.base.utils.kotlinx.addIfAbsent
import com.pelvotor.lib.base.utils.kotlinx.removeIfPresent
import com.news.hd.user_lib.login.bean.LoginQrCodeBean
import com.news.hd.user_lib.login.bean.QrCheckBean
import api.request.ApiManager
import app.init.R
import app.util2.AppContext
import app.util2.NetworkUtils
import org.greenrobot.eventbus.ThreadMode
import pm.c_2 as EventBus
import org.greenrobot.eventbus.Subscribe
import router.Router
import rd.LoginView
import app.sso.request.QrCheckRequest
import app.sso.request.QrCodeImageRequest
import app.user.state.UserLoginInfo
import toast.ToastUtils
import app.account2.CookieHelper
import app.account2.UserManager
import app.user.api.UserRequest
import app.logcore.Logger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class LoginHelper(private var reLogin: Boolean = false) : DefaultLifecycleObserver {

    /**
     * Non-null only while polling runs; the success branch treats null as a sign that polling has
     * already ended.
     */
    private var loopTimer: Timer? = null

    private var view: LoginView? = null

    /**
     * Per-polling counters used only in log details; stopLoopCheck resets all three to zero.
     */
    private val qrCheckCount = AtomicInteger(0);
    private val qrNotUsedCount = AtomicInteger(0);
    private val qrScannedCount = AtomicInteger(0);

    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)
        EventBus.getDefault().addIfAbsent(this)
    }

    override fun onDestroy(source: LifecycleOwner) {
        super.onDestroy(source)
        EventBus.getDefault().removeIfPresent(this)
        stopLoopCheck()
    }

    fun setView(view: LoginView) {
        this.view = view
    }

    /**
     * Public entry point, used both for the first QR request and for reloads from the view.
     */
    fun refreshQrCode() {
        requestQrCode()
    }

    /**
     * Runs on the main thread, so the view is updated directly. On failure, showQrCode(null) makes
     * the dialog show its reload state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(api: QrCodeImageRequest?) {
        if (api == null || !api.isHttpOk || api.result == null) {
            logLoginError(
                "result",
                "LoginQrCodeApi",
                when {
                    // The logged reason comes from the first check that fails: a missing request,
                    // then the HTTP error code, then a missing result.
                    api == null -> {
                        "api == null"
                    }
                    !api.isHttpOk -> {
                        api.errorCode.toString()
                    }
                    else -> {
                        "api.data == null"
                    }
                }
            )
            view?.showQrCode(null)
            return
        }

        logLoginEvent("result", "LoginQrCodeApi", "success")

        // show
        view?.hideScannedSuccess()
        // A result that is not a LoginQrCodeBean or has no image gives null, which shows the
        // reload state. A missing qrid still starts polling, with an empty id.
        view?.showQrCode((api.result as? LoginQrCodeBean)?.data?.image)
        Logger.d(LoginHelper::class.java.simpleName + " ShowQrCode")
        // start loop check
        startLoopCheck((api.result as? LoginQrCodeBean)?.data?.qrid ?: "")
        Logger.d(LoginHelper::class.java.simpleName + " StartLoopCheck")
    }

    /**
     * These results come from the timer-driven checks, one request per second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(api: QrCheckRequest?) {
        if (api == null || !api.isHttpOk || api.result == null) {
            logLoginError(
                "result",
                "LoginCheckApi",
                when {
                    api == null -> {
                        "api == null"
                    }
                    !api.isHttpOk -> {
                        api.errorCode.toString()
                    }
                    else -> {
                        "api.data == null"
                    }
                }
            )
            return
        }
        // A result of any other type is dropped without logging.
        val check = api.result as? QrCheckBean ?: return
        when (check.retcode) {
            20000000 -> {
                // Without a running timer polling has already stopped, so a late reply, such as a
                // second success from an overlapping check, is ignored.
                if (null == loopTimer) {
                    return
                }
                // The count is read before stopLoopCheck resets the counters.
                val times = qrCheckCount.incrementAndGet()
                stopLoopCheck()
                Logger.d(LoginHelper::class.java.simpleName + " StopLoopCheck")
                // The sub value from the check result is used both for the cookie sync and as the
                // gsid of the account request.
                CookieHelper.syncSubCookies(check.data.sub)
                Logger.d(LoginHelper::class.java.simpleName + " SaveCookie")
                requestUserInfo(check.data.sub)
                Logger.d(LoginHelper::class.java.simpleName + " RequestUserInfo")
                logLoginDetail("result", "LoginCheckAPi", "success", "times = $times")
            }
            // This retcode and 50114003 both stop polling, fetch a fresh QR code whose result
            // restarts polling, and report the message with the retcode.
            50114015 -> {
                // request a new QR code and report the failure
                stopLoopCheck()
                requestQrCode()
                SimaStats.getInstance().logAccountEvent(
                    "login",
                    "result",
                    "LoginCheckAPi",
                    0,
                    check.msg,
                    check.retcode.toString(),
                )
            }
            // Restores the plain QR view while the code waits to be scanned; polling continues.
            50114001 -> {
                // show
                view?.hideScannedSuccess()
                qrNotUsedCount.incrementAndGet().also {
                    logLoginDetail("result", "LoginCheckAPi", "qrCodeNotUsed", "times = $it")
                }
            }
            // Marks the code as scanned, passes the message to the view and calls the privacy
            // service's onAgree; polling continues.
            50114002 -> {
                // show
                view?.onScanned(check.msg)
                qrScannedCount.incrementAndGet().also {
                    logLoginDetail("result", "LoginCheckAPi", "qrCodeScanned", "times = $it")
                }
                agreePrivacy()
            }
            50114003 -> {
                // request a new QR code and report the failure
                stopLoopCheck()
                requestQrCode()
                SimaStats.getInstance().logAccountEvent(
                    "login",
                    "result",
                    "LoginCheckAPi",
                    0,
                    check.msg,
                    check.retcode.toString(),
                )
            }
            else -> {
                // Any other retcode is only reported, and the timer keeps polling.
                SimaStats.getInstance().logAccountEvent(
                    "login",
                    "result",
                    "LoginCheckAPi",
                    0,
                    "unknown retcode",
                    check.retcode.toString(),
                );
            }
        }
    }

    @Subscribe
    fun onEvent(api: UserRequest) {
        // On an HTTP error or a missing result the handler only logs and returns; polling has
        // already stopped, so the view never hears of success.
        if (!api.isHttpOk || api.result == null) {
            logLoginError(
                "result",
                "AccountApi",
                if (!api.isHttpOk) api.errorCode.toString() else "api.data == null"
            )
            return
        }
        val bean = api.result
        // Only an SNUser result updates the stored user; any other non-null result still leads to
        // the login event, with a null user, and to onLoginSuccess.
        if (bean is SNUser) {
            // Copies the top-level gsid onto the nested user before storing it.
            bean.user?.gsid = bean.gsid
            UserManager.setUser(bean.user)
            // When the cached id differs from the returned uid, reLogin is cleared, so the posted
            // UserLoginInfo reports a normal login.
            if (UserManager.getCachedIdstr() != bean.uid) {
                // userChanged
                setReLogin(false)
            }
            Logger.d(LoginHelper::class.java.simpleName + " SaveUserBean")
            logLoginDetail("result", "AccountApi", "success", bean.user?.id.toString())
        }

        // notify subscribers that login completed
        EventBus.getDefault().post(UserLoginInfo(bean as? SNUser, reLogin))
        view?.onLoginSuccess()
        Logger.d(LoginHelper::class.java.simpleName + " PostLoginEvent")
    }

    private fun agreePrivacy(){
        // The privacy service is looked up by route; a missing service, or one of another type, is
        // skipped.
        val service = Router.getInstance().build("/app/privacy_service.sv").navigation()
        if (service is IPrivacyService){
            service.onAgree()
        }
    }

    private fun requestQrCode() {
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(AppContext.getApplication().applicationContext)
        // Without a network a toast is shown and the view gets null, which the dialog turns into
        // its reload state; no retry is scheduled.
        if (!isNetworkAvailable) {
            Logger.d(PageType.NETWORK, "LoginHelper.requestQrCode: network is not available")
            logLoginError("request", "LoginQrCodeApi", "NoNetwork")
            ToastUtils.showToast(R.string.error_network)
            view?.showQrCode(null)
            return
        }
        val request = QrCodeImageRequest()
        request.setUserMode(hashCode())
        ApiManager.getInstance().execute(request)
        logLoginEvent("request", "LoginQrCodeApi", "success")
    }

    /**
     * Runs on the Timer thread on each tick; without a network it only logs, and the next tick
     * tries again.
     */
    private fun checkQrCode(qrId: String) {
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(AppContext.getApplication().applicationContext)
        if (!isNetworkAvailable) {
            Logger.d(PageType.NETWORK, "LoginHelper.qrCheck: network is not available")
            logLoginError("request", "LoginCheckApi", "NoNetwork")
            return
        }
        val api = QrCheckRequest()
        api.setUserMode(hashCode())
        api.setQrId(qrId)
        ApiManager.getInstance().execute(api)
        logLoginDetail("request", "LoginCheckApi", "success", "qrid = $qrId")
    }

    private fun requestUserInfo(gsid: String) {
        val isNetworkAvailable = NetworkUtils.isNetworkAvailable(AppContext.getApplication().applicationContext)
        // Without a network it only logs; polling has already stopped by this point, so nothing
        // retries the account request.
        if (!isNetworkAvailable) {
            Logger.d(PageType.NETWORK, "LoginHelper.requestUserInfo: network is not available")
            logLoginError("request", "AccountApi", "NoNetwork")
            return
        }
        val api = UserRequest()
        api.setPath("/2/account/login")
        api.setUserMode(hashCode())
        api.setGsid(gsid)
        // the session id itself is not reported
        logLoginDetail("request", "AccountApi", "success", "gsid = ***")
        ApiManager.getInstance().execute(api)
    }

    /**
     * Cancels any earlier timer first, so only one timer polls at a time. The first check runs at
     * once, then one every 1000 ms on the Timer's own thread, and each tick sends a new request
     * without waiting for the previous reply.
     */
    private fun startLoopCheck(qrId: String) {
        stopLoopCheck()
        loopTimer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                checkQrCode(qrId)
            }
        }
        loopTimer?.schedule(task, 0, TimeUnit.SECONDS.toMillis(1))
    }

    private fun stopLoopCheck() {
        // Does nothing when no timer is running, so the stop log and the counter reset happen once
        // per polling run.
        if (null == loopTimer) {
            return
        }
        logLoginEvent("stopLoopCheck", "LoginCheckApi", "success")
        qrCheckCount.set(0)
        qrNotUsedCount.set(0)
        qrScannedCount.set(0)
        loopTimer?.cancel()
        loopTimer = null
    }

    /**
     * Failures are reported as account events with status 0 and the reason as the message.
     */
    private fun logLoginError(step: String, api: String, reason: String) {
        SimaStats.getInstance().logAccountEvent(
            "login",
            step,
            api,
            0,
            reason,
            "",
        );
    }

    private fun logLoginEvent(step: String, api: String, status: String){
        SimaStats.getInstance().logSysEvent(
            "login",
            step,
            api,
            status,
            "",
        );
    }

    private fun logLoginDetail(step: String, api: String, status: String, detail: String){
        SimaStats.getInstance().logSysEvent(
            "login",
            step,
            api,
            status,
            detail,
        );
    }

    /**
     * Changes only the flag sent in UserLoginInfo; the dialog keeps its own separate copy.
     */
    fun setReLogin(pReLogin: Boolean) {
        this.reLogin = pReLogin;
    }
}
