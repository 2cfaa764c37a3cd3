/*
 * Splits the screen into two ColumnContainerFragment columns and sizes them from a screen-ratio
 * value. initView binds container1 and container2 and observes the ratio with the view's
 * lifecycle, so applyRatioLayout reruns on each change. It also places the "left" and "right"
 * columns in one child transaction. Key events go first to the right column (only on a long
 * screen), then to the left column, then to the base class. The columns exist only after initView,
 * so the key handlers and the getters need it to have run first.
 */
package com.pelvotor.lib.base.base.fragment

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.base.AppBaseLibModule
import app.fragment.AppInfoUtils
import app.log.PageType
import app.logcore.Logger
import app.res.IdRes
import app.res.LayoutRes
import com.pelvotor.lib.base.base.presenter.BaseHDPresenter
import com.sina.autosize.utils.AutoSizeUtils

/**
 * 双column 容器
 */
abstract class BaseDoubleFragment<T : BaseHDPresenter<*>> : BaseHDFragment<T>(), ColumnHost {

    /**
     * Both are assigned in initView; because they are lateinit, reading them earlier throws.
     */
    private lateinit var left: ColumnContainerFragment
    private lateinit var right: ColumnContainerFragment
    /**
     * These stay null until initView finds them, and every resize step skips a missing container.
     */
    private var leftContainer: ViewGroup? = null
    private var rightContainer: ViewGroup? = null

    /**
     * Picks one of four layouts by the first threshold the ratio exceeds, checked from widest
     * down: a ratio of 2.0 is not above 2.5555556, so it lands in the 1.8722222 branch.
     */
    private fun applyRatioLayout(ratio: Float) {
        if (ratio > 2.5555556f) {
            Logger.debug(
                PageType.DOUBLE_COLUMN,
                "lWidthRatio = 2.5555556  ratio = $ratio"
            )
            leftContainer?.let { v ->
                val lp = v.layoutParams
                lp.width = AutoSizeUtils.dp2px(context, 420f)
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                // The weight is zeroed so that inside a LinearLayoutCompat the fixed width, not a
                // share of leftover space, decides the size.
                if (lp is LinearLayoutCompat.LayoutParams) {
                    lp.weight = 0f
                }
                v.layoutParams = lp
            }
            rightContainer?.let { v ->
                v.visibility = View.VISIBLE
                val lp = v.layoutParams
                lp.width = AutoSizeUtils.dp2px(context, 788f)
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                if (lp is LinearLayoutCompat.LayoutParams) {
                    lp.weight = 0f
                }
                v.layoutParams = lp
            }
        } else if (ratio > 1.8722222f) {
            Logger.debug(
                PageType.DOUBLE_COLUMN,
                "mWidthRatio = 2.5555556  ratio = $ratio"
            )
            leftContainer?.let { v ->
                val lp = v.layoutParams
                lp.width = AutoSizeUtils.dp2px(context, 420f)
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                if (lp is LinearLayoutCompat.LayoutParams) {
                    lp.weight = 0f
                }
                v.layoutParams = lp
            }
            rightContainer?.let { v ->
                v.visibility = View.VISIBLE
                val lp = v.layoutParams
                // The right column takes the remaining width beside the fixed 420 dp left column.
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                if (lp is LinearLayoutCompat.LayoutParams) {
                    lp.weight = 0f
                }
                v.layoutParams = lp
            }
        } else if (ratio > 1.7592592f) {
            val screenWidth = AppInfoUtils.getScreenWidth()
            // Both columns get half of what is left after 127 dp: with a 2000 px screen and 127 dp
            // converting to 127 px, each column is 936 px. Weight is not touched in this branch.
            val width = ((screenWidth - AutoSizeUtils.dp2px(context, 127f)) / 2)
            leftContainer?.let { v ->
                val lp = v.layoutParams
                lp.width = width.toInt()
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                v.layoutParams = lp
            }
            rightContainer?.let { v ->
                v.visibility = View.VISIBLE
                val lp = v.layoutParams
                lp.width = width.toInt()
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                v.layoutParams = lp
            }
            Logger.debug(
                PageType.DOUBLE_COLUMN,
                "sWidthRatio = 2.5555556  ratio = $ratio  width = ${width.toInt()}"
            )
        } else {
            Logger.debug(PageType.DOUBLE_COLUMN, "default = 2.5555556  ratio = $ratio")
            leftContainer?.let { v ->
                val lp = v.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                v.layoutParams = lp
            }
            // Single column: the left column fills the width, and the right is GONE so it takes no
            // space.
            rightContainer?.visibility = View.GONE
        }
    }

    override fun initView(parent: View?) {
        leftContainer = parent?.findViewById(IdRes.container1)
        rightContainer = parent?.findViewById(IdRes.container2)
        AppBaseLibModule.getScreenScale()
            .observe(viewLifecycleOwner) { ratio -> applyRatioLayout(ratio) }
        val transaction = childFragmentManager.beginTransaction()
        left = ColumnContainerFragment.newInstance(true)
        // When a fragment tagged "left" is already added, as after recreation, replace swaps the
        // new one in rather than adding a second on top.
        val leftF = childFragmentManager.findFragmentByTag("left")
        if (leftF?.isAdded == true) {
            transaction.replace(IdRes.container1, left, "left")
        } else {
            transaction.add(IdRes.container1, left, "left")
        }
        right = ColumnContainerFragment.newInstance(false)
        val rightF = childFragmentManager.findFragmentByTag("right")
        if (rightF?.isAdded == true) {
            transaction.replace(IdRes.container2, right, "right")
        } else {
            transaction.add(IdRes.container2, right, "right")
        }
        transaction.commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val isDouble = AppBaseLibModule.isLongScreen()
        if (isDouble) {
            // A true result from the right column ends handling, and the left column is not asked.
            if (right.onKeyDown(keyCode, event)) return true
        }
        // The left column is always asked, and super runs only if the left column did not handle
        // the key.
        val leftH = left.onKeyDown(keyCode, event)
        return leftH || super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val isDouble = AppBaseLibModule.isLongScreen()
        if (isDouble) {
            if (right.onKeyUp(keyCode, event)) return true
        }
        val leftH = left.onKeyUp(keyCode, event)
        return leftH || super.onKeyUp(keyCode, event)
    }

    override fun getLeftFragment() = left

    override fun getRightFragment() = right

    override fun getLayoutId(): Int =
            LayoutRes.fragment_double
}
