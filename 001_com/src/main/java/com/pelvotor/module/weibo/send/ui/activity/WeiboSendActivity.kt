/*
 * Forwards a post from the content and pic extras of the launching intent and shows no layout of
 * its own, since the toolbar is hidden and the view is empty. It closes at once if both extras are
 * empty. Otherwise it opens the forward dialog, directly for a signed-in user or after a
 * successful login. The dialog's forward callback hands the text and picture ids to the
 * presenter's sendWeibo. Results come back through the CommentSendView callbacks, and both success
 * and failure close the forward dialog and the page. Every exit passes through the overridden
 * finish, which clears the NewsExtrasFactory extras first.
 */
package com.pelvotor.module.weibo.send.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.activity.BaseHDActivity
import com.pelvotor.module.weibo.send.presenter.WeiboSendPresenter
import com.news.hd.user_lib.dialog.LoginDialog
import app.account2.UserManager
import app.comment.CommentSendView
import app.log.PageType
import app.logcore.Logger
import app.resources3.StringIds
import app.weibo.dialog.ForwardDialog
import app.weibo.dialog.LoadingDialog
import mvp.BaseView
import toast.ToastUtils
import navigation.NewsExtrasFactory

@Route(path = "/hd/weibo/send.pg")
class WeiboSendActivity : BaseHDActivity<WeiboSendPresenter>(), CommentSendView {
    private var loading: LoadingDialog? = null
    private var forwardDialog: ForwardDialog? = null

    /**
     * Starts as an empty string, but initData overwrites it with the extra, which is null when the
     * intent lacks it.
     */
    var content: String? = ""

    var pic: String? = ""

    private val postClickListener = object : ForwardDialog.ForwardListener {
        override fun onForward(content: String?, picIds: String?) {
            mPresenter.sendWeibo(content, picIds)
            Logger.debug(PageType.WEIBO_FORWARD, "request weiboSendApi with:content=${content}picIds=${picIds}")
        }

        override fun showLoading() {
            // Each call replaces the stored reference, so dismissLoading only closes the most
            // recent loading dialog.
            loading = LoadingDialog().also { it.show(this@WeiboSendActivity.supportFragmentManager, "loading") }
        }
    }

    override fun initData(intent: Intent?) {
        content = intent?.extras?.getString("content")
        pic = intent?.extras?.getString("pic")
        Logger.debug(PageType.WEIBO_FORWARD, "initData:content=${content}, pic=${pic}")
        // isEmpty treats null and "" alike. Only both being empty aborts, so an intent with just a
        // pic still reaches the forward dialog.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(pic)) {
            ToastUtils.showToast(context.getString(StringIds.weibo_share_content_empty))
            finish()
            // finish does not stop this method, so the return keeps the login and forward dialogs
            // from opening on a closing page.
            return
        }
        if (UserManager.hasUser()) {
            // The trailing lambda finishes the activity when the dialog is closed without sending.
            forwardDialog = ForwardDialog(content, pic, postClickListener) { finish() }.also {
                it.show(supportFragmentManager, "ForwardDialog")
            }
        } else {
            val loginDialog = LoginDialog()
            loginDialog.setLoginDialogListener(object : LoginDialog.LoginDialogListener {
                override fun onLoginSuccess() {
                    // Until this runs, forwardDialog is null, so the send callbacks' dismiss calls
                    // do nothing.
                    forwardDialog = ForwardDialog(content, pic, postClickListener) { finish() }
                    forwardDialog?.show(supportFragmentManager, "ForwardDialog")
                }

                override fun onDismissed() {
                    // The user check keeps the page open when dismissal follows a successful
                    // login, so the forward dialog just shown stays visible.
                    if (!UserManager.hasUser()) finish()
                }
            })
            loginDialog.show(supportFragmentManager, "LoginDialog")
        }
    }

    override fun onSendFailed() {
        forwardDialog?.dismiss()
        finish()
    }

    override fun onSendSuccess() {
        forwardDialog?.dismiss()
        finish()
    }

    override fun newPresenter(): WeiboSendPresenter {
        return WeiboSendPresenter()
    }

    override fun dismissLoading() {
        loading?.dismiss()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getTagId(): String {
        return ""
    }

    override fun initToolbar(toolbar: Toolbar?, tvBack: TextView?, tvTitle: TextView?) {
        hideToolbar()
    }

    override fun initView(view: View) {}

    override fun newView(): BaseView {
        return this
    }

    override fun onNetworkError() {
        ToastUtils.showToastRes(StringIds.network_error)
    }

    override fun onSendContentEmpty() {
        ToastUtils.showToastRes(StringIds.forward_content_empty)
    }

    /**
     * Empty input, dialog close, send result and login dismissal all end here, so the extras are
     * cleared on each path.
     */
    override fun finish() {
        NewsExtrasFactory.clear(context)
        super.finish()
    }
}
