/*
 * Hosts a stack of child fragments in one column, each built by Router from a path tag. navigate
 * picks the stacking rule from LaunchMode. Most paths hide the current top and add the new
 * fragment with a "task" back-stack entry. After a push, pending transactions run at once, so
 * childFragmentManager.fragments shows the new top right after the call. The back key pops this
 * stack while it holds more than one fragment.
 */
package com.pelvotor.lib.base.base.fragment

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.log.PageType
import app.logcore.Logger
import app.res.IdRes
import app.res.LayoutRes
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import mvp.BaseView
import router.Router

/**
 * 从一个fragment界面跳转到另一个界面
 * */
class ColumnContainerFragment : BaseHDFragment<BaseHDPresenter<BaseView>>() {
    private var container: ViewGroup? = null
    private var isLeft = true
    override fun newPresenter(): BaseHDPresenter<BaseView>? {
        return null
    }

    /**
     * Returns null when the router knows no route for the tag or when the navigation result is not
     * a Fragment; callers then do nothing.
     */
    private fun createFragment(tag: String, args: Bundle?): Fragment? {
        val postcard = Router.getInstance().build(tag)
        if(postcard==null){
            Logger.error(PageType.ROUTER, "$tag not found")
            return null
        }
        val result = postcard.with(args).navigation()
        if (result is Fragment) return result
        return null
    }

    fun navigate(tag: String, bundle: Bundle? = null, mode: LaunchMode = LaunchMode.STANDARD) {
        when (mode) {
            LaunchMode.STANDARD -> navigateStandard(tag, bundle)
            LaunchMode.SINGLE_TOP -> navigateSingleTop(tag, bundle)
            LaunchMode.SINGLE_TASK -> navigateSingleTask(tag, bundle)
        }
    }

    /**
     * Scans the children in list order: the first one of the new fragment's class and every later
     * one are removed and committed at once. Then whatever remains on top is hidden and the new
     * fragment is added. With [A, B, C, D] and a new B, the fragments B, C and D go, A is hidden
     * and the new B is pushed. With no match nothing is removed, as in navigateStandard.
     */
    private fun navigateSingleTask(tag: String, data: Bundle?) {
        val newFragment = createFragment(tag, data) ?: return
        val fragments = childFragmentManager.fragments
        val transaction = childFragmentManager.beginTransaction()
        var hasTarget = false
        fragments.forEach { fg ->
            if (hasTarget) {
                transaction.remove(fg)
            }
            if (fg.javaClass == newFragment.javaClass) {
                hasTarget = true
                transaction.remove(fg)
            }
        }
        transaction.commitNowAllowingStateLoss()
        //跳转
        val tra = childFragmentManager.beginTransaction()
        val list = childFragmentManager.fragments
        val last = list.lastOrNull()
        last?.let { tra.hide(it) }
        tra.add(IdRes.container, newFragment!!, tag).addToBackStack("task").commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    fun navigateSingleTop(tag: String, data: Bundle?) {
        val newFragment = createFragment(tag, data)
        val list = childFragmentManager.fragments
        val last = list.lastOrNull()
        // The new fragment is only compared with the top one. With fragments beneath, the top is
        // popped and the new one pushed; a lone top is replaced without a back-stack entry.
        // Otherwise navigateStandard builds a second instance.
        if (newFragment != null && newFragment.javaClass == last?.javaClass) {
            if (list.size > 1) {
                childFragmentManager.popBackStackImmediate()
                val tra = childFragmentManager.beginTransaction()
                childFragmentManager.fragments.lastOrNull()?.let { tra.hide(it) }
                tra.add(IdRes.container, newFragment, tag).addToBackStack("task").commitAllowingStateLoss()
            } else {
                childFragmentManager.beginTransaction().replace(IdRes.container, newFragment, tag)
                    .commitAllowingStateLoss()
            }
            childFragmentManager.executePendingTransactions()
        } else {
            navigateStandard(tag, data)
        }
    }

    private fun navigateStandard(tag: String, data: Bundle?) {
        // If the router gives no fragment, no transaction is started.
        val newFragment = createFragment(tag, data) ?: return
        val tra = childFragmentManager.beginTransaction()
        val list = childFragmentManager.fragments
        val last = list.lastOrNull()
        last?.let { tra.hide(it) }
        tra.add(IdRes.container, newFragment!!, tag).addToBackStack("task").commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    override fun newView(): BaseView? {
        return null
    }

    override fun initData(intent: Intent?) {

    }

    /**
     * Reads the side flag set by newInstance; without arguments it stays true.
     */
    override fun initView(parent: View?) {
        container = parent?.findViewById(IdRes.container)
        val args: Bundle? = arguments
        if (args != null) {
            isLeft = args.getBoolean("KEY_IS_LEFT", true)
        }
    }

    /**
     * Returns false. Key events reach this fragment through BaseDoubleFragment, which calls its
     * onKeyDown and onKeyUp.
     */
    override fun isNeedOnKeyListener() = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fs = childFragmentManager.fragments
            // With only one child left, back is not consumed here and goes to super, so the host
            // can handle it.
            if (fs.size > 1) {
                // popBackStack is asynchronous: the pop runs later, but the key counts as handled
                // now.
                childFragmentManager.popBackStack()
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun getLayoutId(): Int =
            LayoutRes.fragment_column_container

    companion object {
        /**
         * Stores the side under KEY_IS_LEFT in the arguments, so it survives recreation and
         * initView can read it back.
         */
        fun newInstance(isLeft: Boolean): ColumnContainerFragment {
            val bundle = Bundle().apply {
                putBoolean("KEY_IS_LEFT", isLeft)
            }
            return ColumnContainerFragment().apply {
                arguments = bundle
            }
        }
    }
}
