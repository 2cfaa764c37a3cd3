/*
 * Shows a square QR-code login dialog and acts as the LoginView for a LoginHelper that it creates
 * lazily and ties to its own lifecycle. initView wires the close, reload, privacy and protocol
 * clicks. onViewCreated restores the reLogin flag and asks the helper for a QR code, and the
 * helper answers through showQrCode, onScanned, hideScannedSuccess and onLoginSuccess. The loading
 * and reload views switch with each QR image load result. The reLogin flag survives recreation
 * through the saved state bundle, decides whether a hint toast shows on start, and on dismiss
 * decides whether a LoginCancelEvent is posted before the listener hears onDismissed.
 */
package com.news.hd.user_lib.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.log.PageType
import com.bumptech.glide.Glide
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import com.news.hd.user_lib.login.LoginHelper
import com.bumptech.glide.load.DataSource
import app.fragment.ScreenUtils
import app.fragment.StringUtils
import com.bumptech.glide.load.engine.GlideException
import app.init.R
import base.BaseDialog as BaseDialogFragment
import rd.LoginCancelEvent
import rd.LoginView
import util.ActivityUtil
import toast.ToastUtils
import navigation.NewsExtrasFactory
import com.bumptech.glide.request.RequestListener
import app.logcore.Logger
import com.bumptech.glide.request.target.Target
import kotlin.math.min

/**
 * The constructor argument only seeds reLogin; after recreation the flag comes from the saved
 * bundle instead.
 */
class LoginDialog(reLogin: Boolean = false) : BaseDialogFragment(), LoginView,
    BaseDialogFragment.ViewInitializer {

    private var reLogin: Boolean = reLogin

    /**
     * Set only through setLoginDialogListener; while it is null both callbacks are skipped.
     */
    private var listener: LoginDialogListener? = null

    /**
     * Registers this class as its own ViewInitializer, whose initView wires the views of the
     * dialog_login layout.
     */
    init {
        setLayoutRes(R.layout.dialog_login)
        setStyleRes(R.style.CommonDialog)
        setViewInitializer(this)
    }

    private var qrImageView: ImageView? = null
    private var scannedSuccessLayout: LinearLayout? = null

    private var loadingView: View? = null
    private var reloadingView: View? = null

    private var privacyView: View? = null
    private var protocolView: View? = null

    override fun initView(root: View) {

        // Close icon
        val closeIconView = root.findViewById<ImageView>(R.id.icon_close_dialog)
        closeIconView.setOnClickListener {
            onCloseClick(it)
        }

        // login
        qrImageView = root.findViewById(R.id.iv_weibo_login_qr_code)
        scannedSuccessLayout = root.findViewById(R.id.ll_scanned_success)
        // The scanned-success overlay starts hidden; only onScanned shows it.
        scannedSuccessLayout?.visibility = View.GONE

        loadingView = root.findViewById(R.id.login_loading)
        reloadingView = root.findViewById(R.id.login_reloading)
        reloadingView?.setOnClickListener {
            onReloadClick(it)
        }

        privacyView = root.findViewById(R.id.tv_user_privacy)
        protocolView = root.findViewById(R.id.tv_user_protocol)
        privacyView?.setOnClickListener {
            onPrivacyClick(it)
        }
        protocolView?.setOnClickListener {
            onProtocolClick(it)
        }

        // The dialog starts in the loading state until loadQrCode reports success or failure.
        loadingView?.visibility = View.VISIBLE
        reloadingView?.visibility = View.GONE
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }

// region login

    private val helper: LoginHelper by lazy {
        LoginHelper(isReLogin()).apply {
            setView(this@LoginDialog)
            lifecycle.addObserver(this)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores reLogin before helper is touched, so the helper is constructed with the saved
        // value.
        savedInstanceState?.run {
            if (this.containsKey(KEY_RE_LOGIN)) {
                setReLogin(this.getBoolean(KEY_RE_LOGIN))
            }
        }
        helper.refreshQrCode()
    }

    /**
     * Sets the flag again here, but this only changes the dialog's field, not the value the helper
     * was built with.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.run {
            if (this.containsKey(KEY_RE_LOGIN)) {
                setReLogin(this.getBoolean(KEY_RE_LOGIN))
            }
        }
    }

    override fun showQrCode(url: String?) {
        // A null url becomes an empty string, which loadQrCode treats as a failure and answers by
        // showing the reload view.
        loadQrCode(url ?: "")
    }

    override fun hideScannedSuccess() {
        qrImageView?.imageAlpha = 255
        scannedSuccessLayout?.visibility = View.GONE
    }

    override fun onScanned(content: String) {
        // An alpha of 13 out of 255 fades the QR image to about 5% opacity while the
        // scanned-success layout is shown; hideScannedSuccess restores 255.
        qrImageView?.imageAlpha = 13
        scannedSuccessLayout?.visibility = View.VISIBLE
    }

    override fun onLoginSuccess() {
        // Clearing reLogin before dismiss keeps onDismiss from posting a LoginCancelEvent after a
        // successful login.
        this.reLogin = false
        listener?.onLoginSuccess()
        dismiss()
    }

    private fun onReloadClick(it: View) {
        loadingView?.visibility = View.VISIBLE
        reloadingView?.visibility = View.GONE
        helper.refreshQrCode()
    }

    private fun onPrivacyClick(view: View) {
        Logger.d(PageType.ACCOUNT, "open user privacy")
        NewsExtrasFactory.openUrl("https://news-app.example/activities/hd_privacy2.d.html")
    }

    private fun onProtocolClick(view: View) {
        Logger.d(PageType.ACCOUNT, "open user protocol")
        NewsExtrasFactory.openUrl("https://news-app.example/activities/hd_agreement2.d.html")
    }

    private fun loadQrCode(url: String) {
        // An empty url, a missing image view or a missing context all go straight to the reload
        // state without calling Glide.
        if (StringUtils.isEmpty(url) || qrImageView == null || context == null) {
            loadingView?.visibility = View.GONE
            reloadingView?.visibility = View.VISIBLE
            return
        }
        Glide.with(context!!).asBitmap().load(url).listener(object : RequestListener<Bitmap?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap?>,
                isFirstResource: Boolean,
            ): Boolean {
                loadingView?.visibility = View.GONE
                reloadingView?.visibility = View.VISIBLE
                // Returning false lets Glide still pass the failure on to the target as usual.
                return false
            }

            override fun onResourceReady(
                pBitmap: Bitmap,
                model: Any,
                target: Target<Bitmap?>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                loadingView?.visibility = View.GONE
                reloadingView?.visibility = View.GONE
                // Returning false leaves Glide to set the bitmap on qrImageView itself.
                return false
            }
        }).into(qrImageView!!)
    }

    // endregion

    // region Dialog

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设置是否可以通过返回键取消
        dialog?.setCancelable(true)
        // 设置是否可以通过点击外部取消
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onStart() {
        super.onStart()
        try {
            // When the activity check reports invalid, the method returns before resizing or
            // showing the toast; any exception is only printed.
            if (ActivityUtil.isActivityInvalid(context)) {
                return
            }
            adjustWindowSize()
            if (reLogin) {
                ToastUtils.showToast(R.string.hint_relogin)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The window size is recomputed from the current screen size whenever multi-window mode
     * toggles.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        adjustWindowSize()
    }

    private fun adjustWindowSize() {
        // 将弹窗限定为一个正方形
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // Each side is the smaller of 440dp in pixels and the screen size. For example, with 440dp
        // as 880px on a 720x1600 screen, the window becomes 720 wide and 880 high.
        val maxWidth = dpToPx(440).toInt()
        val maxHeight = dpToPx(440).toInt()
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        val screenHeight: Int = ScreenUtils.getScreenHeight()
        val params = window.attributes
        params?.width = min(screenWidth, maxWidth)
        params?.height = min(screenHeight, maxHeight)
        params?.dimAmount = 0.5f
        window.attributes = params
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RE_LOGIN, reLogin)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // reLogin is still true here unless onLoginSuccess or setReLogin cleared it, so closing
        // without logging in posts a LoginCancelEvent.
        if (reLogin) {
            LoginCancelEvent().post()
        }

        listener?.onDismissed()
    }

    fun setLoginDialogListener(loginDialogListener: LoginDialogListener) {
        listener = loginDialogListener
    }

    // endregion

    interface LoginDialogListener {
        fun onDismissed()
        fun onLoginSuccess()
    }

    fun isReLogin():Boolean {
        return reLogin
    }

    fun setReLogin(reLogin: Boolean) {
        this.reLogin = reLogin
    }

    companion object {
        private const val KEY_RE_LOGIN = "key_re_login"
    }
}
