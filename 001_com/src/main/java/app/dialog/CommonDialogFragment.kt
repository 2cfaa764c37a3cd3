/*
 * Shows an alert dialog whose title, message and two buttons come from one DialogParams that
 * DialogBuilder fills and passes to the private constructor. onCreateView inflates the layout, and
 * initView sets up each text view from those params. onStart stretches the dialog window and dims
 * what lies behind it. Button clicks go through the companion helpers to the stored lambdas, which
 * receive the fragment; those paths never dismiss it, and only the container click does.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.logcore.Logger
import dialogres.IdRes
import app.res.LayoutRes
import dialogres.StyleRes

@SuppressLint("ValidFragment")
class CommonDialogFragment private constructor(private val params: DialogParams) : DialogFragment() {
    /** For the fragment manager, which recreates a shown dialog without its params or listeners. */
    constructor() : this(DialogParams())

    /**
     * Bound in initView during onCreateView; reading any of these four before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var tvNegative: TextView
    private lateinit var tvMessage: TextView
    private lateinit var tvPositive: TextView
    private lateinit var tvTitle: TextView


    private fun initView(root: View) {
        val containerView = root.findViewById<View>(IdRes.container)
        // Safe call because findViewById returns null when the layout has no view with this id,
        // and then no dismiss-on-click is wired.
        containerView?.setOnClickListener{ onContainerClick(this, it)}

        tvTitle = root.findViewById<TextView>(IdRes.tv_title)
        tvMessage = root.findViewById<TextView>(IdRes.tv_message)
        tvPositive = root.findViewById<TextView>(IdRes.tv_dialog_positive)
        tvNegative = root.findViewById<TextView>(IdRes.tv_dialog_negative)

        // All four blocks apply one rule: empty text sets GONE so the view takes no space,
        // otherwise the text is shown; a builder given only a message and a positive button shows
        // just those two views.
        if(params.title.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.setText(params.title)
        }

        if(params.message.isEmpty()) {
            tvMessage.visibility = View.GONE
        } else {
            tvMessage.visibility = View.VISIBLE
            tvMessage.text = params.message
        }

        if(params.positiveText.isEmpty()) {
            tvPositive.visibility = View.GONE
        } else {
            tvPositive.visibility = View.VISIBLE
            tvPositive.text = params.positiveText
            tvPositive.setOnClickListener{ onPositiveClick(this, it)}
        }

        if(params.negativeText.isEmpty()) {
            tvNegative.visibility = View.GONE
        } else {
            tvNegative.visibility = View.VISIBLE
            tvNegative.text = params.negativeText
            tvNegative.setOnClickListener{ onNegativeClick(this, it)}
        }

    }

    /**
     * 展示Dialog
     * @param manager FragmentManager
     */
    public open fun showDialog(manager: FragmentManager) {
        val ft: FragmentTransaction = manager.beginTransaction()
        // A dialog with the same tag is removed in the transaction that adds this one, so a second
        // call replaces the first instead of stacking on it.
        val prev: Fragment? = manager.findFragmentByTag(params.tag)
        if (prev != null) {
            ft.remove(prev)
        }
        try {
            // show commits the transaction, which throws once the activity has saved its state;
            // that exception is logged rather than rethrown.
            show(ft, params.tag)
        } catch (e: Exception) {
            // 记录异常
            Logger.warnThrowable(e, "can not show after activity saved state. info: ")
        }
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated from saved state has lost its texts and listeners, so it closes.
        if (savedInstanceState != null) dismiss()
        this.setCancelable(false)
        // The style must be set before the dialog is created, which happens after onCreate; set
        // later, it would have no effect.
        this.setStyle(DialogFragment.STYLE_NORMAL, StyleRes.CommonDialog)
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(LayoutRes.dialog_common_alert, container, false)
        this.initView(view)
        return view
    }

    @Override
    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so the MATCH_PARENT size and 0.5 dim are reapplied each
        // time; setAttributes applies the changed params to the window.
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val window: Window? = dialog!!.getWindow()
            if (window != null) {
                val layoutParams: WindowManager.LayoutParams? = window!!.getAttributes()
                if (layoutParams != null) {
                    layoutParams!!.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (layoutParams != null) {
                    layoutParams!!.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                if (layoutParams != null) {
                    layoutParams!!.dimAmount = 0.5f
                }
                window!!.setAttributes(layoutParams)
            }
        }
    }

    /**
     * Read by initView and the click helpers; an empty text hides its view and a null listener
     * makes its button do nothing.
     */
    class DialogParams {
        var tag: String = ""
        var title: CharSequence = ""
        var message: CharSequence = ""
        var positiveText: CharSequence = ""
        var positiveListener: ((CommonDialogFragment) -> Unit)? = null
        var negativeText: CharSequence = ""
        var negativeListener: ((CommonDialogFragment) -> Unit)? = null
    }

    /**
     * 创建dialog对象
     */
    class DialogBuilder(tag: String) {

        /**
         * One instance per builder; build passes this same object, so every fragment built from
         * one builder shares it.
         */
        private val params: DialogParams = DialogParams()


         fun setTitle(title: CharSequence): DialogBuilder {
            params.title = title
            return this
        }

         fun setMessage(message: CharSequence): DialogBuilder {
            params.message = message
            return this
        }

         fun setPositiveButton(text: CharSequence, listener: (CommonDialogFragment) -> Unit): DialogBuilder {
            params.positiveText = text
            params.positiveListener = listener
            return this
        }

         fun setNegativeButton(text: CharSequence, listener: (CommonDialogFragment) -> Unit): DialogBuilder {
            params.negativeText = text
            params.negativeListener = listener
            return this
        }

        /**
         * 生成并展示DialogFragment
         * @return CommonDialogFragment
         */
         fun show(manager: FragmentManager): CommonDialogFragment {
            val dialogFragment: CommonDialogFragment = build()
            // Uses show(manager, tag) directly, without the same-tag removal and exception logging
            // that showDialog adds.
            dialogFragment.show(manager, params.tag)
            return dialogFragment
        }

        /**
         * 生成DialogFragment
         * @return CommonDialogFragment
         */
         fun build(): CommonDialogFragment {
            return CommonDialogFragment(params)
        }

        /**
         * Runs after params is initialized because it follows that declaration; the tag has no
         * setter, so it stays fixed for the builder.
         */
        init {
            params.tag = tag
        }
    }

    companion object {
        private fun onContainerClick(fragment: CommonDialogFragment, v: View) {
            fragment.dismiss()
        }


        private fun onPositiveClick(fragment: CommonDialogFragment, v: View) {
            // With no listener the click does nothing; either way the dialog stays open unless the
            // lambda dismisses the fragment it receives.
            fragment.params.positiveListener?.invoke(fragment)
        }

        private fun onNegativeClick(fragment: CommonDialogFragment, v: View) {
            fragment.params.negativeListener?.invoke(fragment)
        }

    }
}
