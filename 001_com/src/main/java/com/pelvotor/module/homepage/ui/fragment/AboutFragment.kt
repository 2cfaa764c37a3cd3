package com.pelvotor.module.homepage.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import com.pelvotor.module.homepage.ui.widget.AboutItemView
import dialogs.H5EditDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import sdk.SdkManager
import mvp.BaseView
import navigation.BackNavigable
import router.UrlRouter
import version.AppVersion
import config.AppConfigManager
import app.util2.ClickDebounce
import app.log.PageType
import app.logcore.Logger
import app.resources6.LayoutIds
import app.resources6.StringIds
import app.resources6.ViewIds

@Route(path = "/app/about.pg")
class AboutFragment : BaseSizeFragment<AbsPresenter<BaseView>>() {

    companion object

    private var userProtocolItem: AboutItemView? = null
    private var userPrivacyItem: AboutItemView? = null
    private var versionText: TextView? = null
    private var copyrightText: TextView? = null
    private var logoImage: ImageView? = null
    private var recordNumView: View? = null

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_about
    }

    /**
     * Tap state for the version gesture, kept apart from the logo state below so a series on one
     * view never counts toward the other.
     */
    private var lastVersionClickTime: Long = 0
    private var versionClickCount: Int = 0
    private var lastLogoClickTime = 0L
    private var logoClickCount = 0


    override fun initData(intent: Intent?) {
        versionText?.run {
            // Removes any "-pad" part from the version name, so "3.2.0-pad" is shown as "3.2.0".
            text = AppVersion.getVersionName().replace("-pad", "")
        }
        updateCopyright()
        bindClickListeners()
        bindVersionClick()
        bindLogoClick()
    }

    override fun initView(view: View) {
        super.initView(view)
        (view.findViewById<AboutItemView?>(ViewIds.user_protocol)).also {
            userProtocolItem = it
        }
        (view.findViewById<AboutItemView?>(ViewIds.user_privacy)).also {
            userPrivacyItem = it
        }
        (view.findViewById<TextView?>(ViewIds.tv_about_version)).also {
            versionText = it
        }
        (view.findViewById<TextView?>(ViewIds.sina_copyright)).also {
            copyrightText = it
        }
        (view.findViewById<ImageView?>(ViewIds.about_logo)).also {
            logoImage = it
        }
        (view.findViewById<View?>(ViewIds.tv_record_num)).also {
            recordNumView = it
        }
        view.findViewById<View>(ViewIds.back_button).setOnClickListener {
            val callback = activity
            if (callback is BackNavigable) {
                callback.goBack()
            }
        }
    }

    private fun generateTodayAndYesterday(): Array<String> {
        // Builds yesterday and today as yyyy-MM-dd strings, oldest first; if anything throws, the
        // error is logged and an empty array is returned.
        val todayAndYesterdayStr = runCatching {
            val today = Date()
            val format = SimpleDateFormat("yyyy-MM-dd")
            val todayStr = format.format(today)
            // Yesterday is now minus 24*60*60*1000 = 86,400,000 ms, the same clock time one day
            // earlier.
            val yesterday = Date(today.time - 24 * 60 * 60 * 1000)
            val yesterdayStr = format.format(yesterday)
            arrayOf(yesterdayStr,todayStr)
        }.onFailure {
            Logger.errorThrowable(PageType.BASE, it, "generateTodayAndYesterdayStr error")
        }.getOrElse {
            arrayOf()
        }
        return todayAndYesterdayStr
    }

    private fun updateCopyright() {
        var year = Calendar.getInstance()[Calendar.YEAR]
        if (year <= 2023) year = 2023

        val copyright = copyrightText
        if (copyright != null) {
            copyright.text = getString(StringIds.sina_copyright, year)
        }
    }

    // Five quick taps on the version open the debug dialog.
    private fun bindVersionClick() {
        versionText?.isFocusable = true
        versionText?.setOnClickListener {
            val now = System.currentTimeMillis()
            // The count grows only when a tap lands under 1000 ms after the previous one; a slower
            // tap just moves the timestamp. From a fresh state the first tap adds nothing, so the
            // dialog opens on the sixth tap of a quick series.
            if (now - lastVersionClickTime < 1000) {
                versionClickCount++
            }
            lastVersionClickTime = now

            if (versionClickCount == 5) {
                // Both values are reset so the next series starts fresh; a zero timestamp means
                // the next tap cannot count.
                versionClickCount = 0
                lastVersionClickTime = 0
                H5EditDialog(versionText?.context).show()
                Log.d("isDebug",if (AppConfigManager.getInstance().isDebug) "isDebug" else "onLine")
            }
        }
    }


    // Five quick taps on the logo upload the logs of yesterday and today.
    private fun bindLogoClick() {
        logoImage?.isFocusable = true
        logoImage?.setOnClickListener {
            val now = System.currentTimeMillis()
            // Same counting as the version gesture: the upload starts on the fifth fast follow-up
            // tap.
            if (now - lastLogoClickTime < 1000) {
                logoClickCount++
            }
            lastLogoClickTime = now

            if (logoClickCount == 5) {
                logoClickCount = 0
                lastLogoClickTime = 0
                // Passes the yesterday/today array (empty if date formatting failed), the current
                // time in milliseconds as a string, and true.
                SdkManager.getInstance().uploadLogan(generateTodayAndYesterday(), System.currentTimeMillis().toString(),true)
                Logger.debug(PageType.ABOUT,"upload_logan_suc")
            }

        }

    }

    private fun bindClickListeners() {
        userProtocolItem?.isFocusable = true
        userProtocolItem?.setOnClickListener { openWebPage("https://news.example/activities/hd_agreement2.d.html") }
        userPrivacyItem?.isFocusable = true
        userPrivacyItem?.setOnClickListener { openWebPage("https://news.example/activities/hd_privacy2.d.html") }
        recordNumView?.setOnClickListener {
            // Debounced like openWebPage; the record-number page opens through openBrowser rather
            // than openUrl.
            if (ClickDebounce.isFastClick()) {
                return@setOnClickListener
            }
            val callback = activity
            if (callback is BackNavigable) {
                UrlRouter.openBrowser(callback, "https://beian.miit.gov.cn/")
            }
        }
    }

    private fun openWebPage(url: String?) {
        // Drops a repeated tap so a double tap cannot open the page twice.
        if (ClickDebounce.isFastClick()) {
            return
        }
        val callback = activity
        // Routing needs the host activity as BackNavigable; under any other host the tap does
        // nothing.
        if (callback is BackNavigable) {
            UrlRouter.openUrl(callback, url)
        }
    }

    override fun newPresenter(): AbsPresenter<BaseView>? {
        // The page runs with no presenter, and the fragment serves as its own view.
        return null
    }

    override fun newView(): BaseView {
        return this
    }
}
