/*
 * Adjusts the horizontal padding of the fragment's root view to the current content-size bucket.
 * initView saves the root view. ScreenManager.contentSizeLiveData is observed from onResume and
 * removed in onPause, so padding updates only while the fragment is resumed.
 */
package com.pelvotor.lib.base.base.fragment

import android.util.SizeF
import android.view.View
import androidx.lifecycle.Observer
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket
import com.common.lib.base.ui.mvp.AbsPresenter
import com.pelvotor.lib.base.utils.kotlinx.dpToPx

abstract class BaseSizeFragment<P : AbsPresenter<*>> : BaseHDFragment<P>() {

    private var contentView:View? = null
    /**
     * Kept as one instance so that onPause removes the same observer that onResume added.
     */
    private val sizeListener = Observer<SizeF> { onSizeChanged(it) }

    override fun onPause() {
        super.onPause()
        ScreenManager.contentSizeLiveData.removeObserver (sizeListener)
    }

    override fun onResume() {
        super.onResume()
        ScreenManager.contentSizeLiveData.observe(this,sizeListener)
    }

    override fun initView(parent: View) {
        contentView = parent
    }

    /**
     * Small and medium buckets pad 16 or 24 dp on both sides, while large pads 28 dp left and 32
     * dp right; top and bottom padding are kept. Before initView stores the view, these calls do
     * nothing.
     */
    private fun onSizeChanged(size: SizeF) {
        val defaultPadding = dpToPx(20).toInt()
        dispatchBySizeBucket(
            size,
            onSmall = {
                val hPad = dpToPx(16).toInt()   // 小屏横向 16
                contentView.apply {
                    contentView?.setPadding(hPad, contentView?.paddingTop?:defaultPadding, hPad, contentView?.paddingBottom?:0)
                }
            },
            onMedium = {
                val hPad = dpToPx(24).toInt()   // 中屏横向 24
                contentView.apply {
                    contentView?.setPadding(hPad, contentView?.paddingTop?:defaultPadding, hPad, contentView?.paddingBottom?:0)
                }
            },
            onLarge = {
                val hPad = dpToPx(28).toInt()   // 大屏左侧 28
                val hPad2 = dpToPx(32).toInt()   // 大屏右侧 32
                contentView.apply {
                    contentView?.setPadding(hPad, contentView?.paddingTop?:0, hPad2, contentView?.paddingBottom?:0)
                }
            }
        )
    }

}
