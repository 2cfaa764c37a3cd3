/*
 * Shows the page whose address arrives in the routed "url" argument inside a WebView that is built
 * lazily and added to a container in the layout. initData and the reload button both go through
 * loadPage, which creates the WebView on first use and then either loads the page or, with no
 * network, shows a toast and the reload view. The back button steps back through the WebView
 * history first and asks a BackNavigable host activity to leave only once there is no page to go
 * back to. onDestroy destroys the WebView and clears the field.
 */
package com.pelvotor.module.homepage.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import mvp.BaseView
import toast.ToastUtils
import navigation.BackNavigable
import util.ActivityUtil
import app.resources6.LayoutIds
import app.resources6.StringIds
import app.resources6.ViewIds
import app.util2.NetworkUtils
import app.log.PageType
import app.logcore.Logger

@Route(path = "/app/icp.fg")
class IcpQueryFragment : BaseSizeFragment<AbsPresenter<BaseView>>() {

    /**
     * Set by the router's injector from the fragment arguments; loadPage does nothing while it is
     * null or empty.
     */
    @JvmField
    @Autowired(name = "url")
    var url:String? = null

    private var container: ViewGroup? = null
    private var webView: WebView? = null

    private var loadingView: View? = null
    private var reloadView: View? = null

    override fun getLayoutId() = LayoutIds.vw_item_about_privacy_web

    override fun initView(view: View) {
        super.initView(view)
        view.findViewById<View>(ViewIds.back_button).setOnClickListener { onBackClick(it) }
        container = view.findViewById<ViewGroup>(ViewIds.privacy_webview_layout)
        loadingView = view.findViewById(ViewIds.default_loading);
        reloadView = view.findViewById(ViewIds.default_reloading);
        reloadView?.setOnClickListener { onReloadClick(it) }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        if (goBackInWebView()) {
            return
        } else {
            val activity = activity
            if (activity is BackNavigable) {
                activity.goBack()
            }
        }
    }

    private fun onReloadClick(@Suppress("UNUSED_PARAMETER") view: View) {
        loadingView?.visibility = View.VISIBLE
        reloadView?.visibility = View.GONE
        loadPage()
    }

    override fun initData(intent: Intent?) {
        val client = createWebView()
        if (client == null) {
            Logger.debug(PageType.PRIVACY, "webview null")
            return
        }
        loadPage()
    }


    private fun createWebView(): WebView? {
        // Returns the cached instance, so repeated calls never add a second WebView to the
        // container.
        webView?.let { return it }

        with(activity) {
            // Gives up with null while the activity is invalid or the container was not found,
            // which makes both initData and loadPage stop.
            if (ActivityUtil.isActivityInvalid(this)) return null
            container ?: return null

            val target = WebView(this!!).apply {
                settings.setLoadWithOverviewMode(true)
                settings.javaScriptEnabled = true
                settings.setGeolocationEnabled(true)
                settings.setLightTouchEnabled(false)
                settings.setSupportZoom(true)
                settings.setBuiltInZoomControls(true)
                settings.useWideViewPort = true
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
                settings.setDefaultTextEncodingName("utf-8")
                settings.domStorageEnabled = true
                settings.blockNetworkImage = false
                settings.blockNetworkLoads = false
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // The later call wins, so the layout algorithm in effect is TEXT_AUTOSIZING, not
                // NORMAL.
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING)
            }
            webView = target
            target.isLongClickable = false
            // The listener returns true, so every long press is consumed by the app.
            target.setOnLongClickListener(::onWebViewLongClick)

            target.setBackgroundColor(Color.TRANSPARENT)

            target.webViewClient = object : WebViewClient() {
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    Logger.debug(PageType.PRIVACY, "onReceivedError code: ${error.errorCode} desc: ${error.description}")
                }

                // Every link the page navigates to is loaded in this same WebView, which keeps it
                // in the history that goBackInWebView walks.
                override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
                    view.loadUrl(url.url.toString())
                    return true
                }
            }

            container?.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            return target
        }
    }

    private fun loadPage() {
        val client = createWebView()
        // Both checks come before the network test, so a missing url or WebView never shows the
        // reload view.
        if (url.isNullOrEmpty() || client == null) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(StringIds.error_network)
            loadingView?.visibility = View.GONE
            // Hides the spinner and shows reload so the user can retry through onReloadClick.
            reloadView?.visibility = View.VISIBLE
            return
        }
        client.loadUrl(url ?: "")
        // Both views are hidden as soon as loading starts, not when the page finishes; load errors
        // are only logged by the client.
        loadingView?.visibility = View.GONE
        reloadView?.visibility = View.GONE
    }

    private fun onWebViewLongClick(@Suppress("UNUSED_PARAMETER") v: View) = true

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field makes goBackInWebView return false afterwards and lets createWebView
        // build a new instance if it is called again.
        webView?.destroy()
        webView = null
    }

    /**
     * Returns true only when it took a history step, which tells onBackClick not to close the
     * page.
     */
    fun goBackInWebView(): Boolean {
        if (webView != null) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
        }
        return false
    }

    override fun newPresenter(): AbsPresenter<BaseView>? {
        return null
    }

    override fun newView(): BaseView? {
        return null
    }
}
