/*
 * Shows a non-cancelable progress dialog using the loading layout and progress theme. initView
 * adds nothing beyond the inflated layout.
 */
package app.weibo.dialog

import android.view.View
import base.BaseDialog
import app.resources3.LayoutRes
import app.resources3.StyleRes

class LoadingDialog : BaseDialog(), BaseDialog.ViewInitializer {
    init {
        layoutRes = LayoutRes.dialog_loading
        setTheme(StyleRes.ProgressDialog)
        initializer = this
        setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initView(view: View) {
    }
}
