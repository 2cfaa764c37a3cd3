/*
 * Shows a settings page with one checkbox that reads and writes a stored on/off flag, plus a back
 * button and a spacer beside it. initView binds the views and loads the flag, and every checkbox
 * change is saved at once. While the page is resumed it follows screen size changes through
 * ScreenManager to show or hide that spacer.
 */
package com.pelvotor.module.mine.ui.fragment

import android.content.Intent
import android.util.SizeF
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import app.fragment.PreferenceUtils
import res.LayoutIds
import res.ViewIds
import app.store.PrefKey
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.base.fragment.BaseSizeFragment
import com.pelvotor.module.mine.presenter.PersonaliseSettingFragmentPresenter
import mvp.BaseView
import navigation.BackNavigable

@Route(path = "/mine/personalise_setting.pg")
class PersonaliseSettingFragment : BaseSizeFragment<PersonaliseSettingFragmentPresenter>() {
    private lateinit var checkbox: CheckBox
    private var backFakeView: View? = null

    /**
     * Reads the flag from the SETTINGS store and falls back to true when nothing has been saved
     * yet.
     */
    private fun isPersonaliseEnabled(): Boolean {
        return PreferenceUtils.getBoolean2(
            PrefKey.SETTINGS,
            "personalise_setting",
            true
        )
    }

    /**
     * Uses the same store and key as isPersonaliseEnabled, so both must change together.
     */
    private fun savePersonaliseEnabled(state: Boolean) {
        PreferenceUtils.putBoolean(
            PrefKey.SETTINGS,
            "personalise_setting",
            state
        )
    }

    override fun initView(parent: View) {
        super.initView(parent)

        parent.findViewById<View>(ViewIds.back_button).setOnClickListener(::onBackClick)

        backFakeView = parent.findViewById(ViewIds.back_fake)

        checkbox = parent.findViewById<CheckBox>(ViewIds.checkbox_personalise)
        // The stored state is set before the listener is attached, so loading it does not trigger
        // a save back to the store.
        checkbox.isChecked = isPersonaliseEnabled()
        checkbox.setOnCheckedChangeListener(::onCheckedChanged)
    }

    override fun onPause() {
        super.onPause()
        // Undoes the registration made in onResume, so size updates only arrive while the page is
        // resumed.
        ScreenManager.removeListener(sizeListener2)
    }

    override fun onResume() {
        super.onResume()
        ScreenManager.addListener(this, sizeListener2)
    }

    private fun onCheckedChanged(button: CompoundButton, state: Boolean) {
        // Every toggle is saved at once, so there is no save step when the page is left.
        savePersonaliseEnabled(state)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_personalise_setting
    }

    override fun generatePageCode(): String {
        return ""
    }

    override fun initData(intent: Intent) {
    }

    override fun newPresenter(): PersonaliseSettingFragmentPresenter {
        return PersonaliseSettingFragmentPresenter()
    }

    override fun newView(): BaseView {
        return this
    }

    // Shows or hides the fake back area depending on the current screen size bucket.
    private val sizeListener2 = Observer<SizeF> {
        // GONE frees the spacer's layout space on small screens, while INVISIBLE keeps that space
        // but draws nothing.
        it.dispatchBySizeBucket(
            small = { backFakeView?.visibility = View.GONE },
            medium = { backFakeView?.visibility = View.INVISIBLE },
            large = { backFakeView?.visibility = View.INVISIBLE },
        )
    }

    private fun onBackClick(v: View) {
        (activity as? BackNavigable)?.goBack()
    }
}
