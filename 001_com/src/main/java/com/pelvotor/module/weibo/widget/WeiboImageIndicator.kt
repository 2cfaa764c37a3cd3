/*
 * Draws a row of indicator dots for a ViewPager2. The selected dot is 24dp wide and 4dp tall, and
 * the others are 4dp squares at 0.6 alpha. setupWithViewPager2 detaches the observer and page
 * callback from the previous pager, rebuilds the dots and attaches them to the new pager. Any
 * adapter change rebuilds every dot from scratch. While scrolling, onPageScrolled blends the width
 * and alpha of the two dots around the position, and when scrolling settles, each dot is snapped
 * to its final size and alpha.
 */
package com.pelvotor.module.weibo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import res.R

class WeiboImageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null

    /**
     * Every kind of data change, including a payload change, triggers a full rebuild, so the dot
     * count always matches the adapter's item count.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        // 刷新指示器
        override fun onChanged() {
            super.onChanged()
            rebuildDots()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            rebuildDots()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            super.onItemRangeChanged(positionStart, itemCount, payload)
            rebuildDots()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            rebuildDots()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            rebuildDots()
        }
    }

    init {
        // Dots are spaced by a 4dp divider placed only between them.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_4dp)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    // 页面变更监听器
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                // With no pager the position is -1, so no dot matches and all become inactive.
                val position = pager?.currentItem ?: -1
                val count = childCount
                for (i in 0 until count) {
                    getChildAt(i)?.let {
                        val layoutParams = it.layoutParams
                        // Only the width changes here; every dot keeps the inactiveSize height
                        // from rebuildDots.
                        layoutParams.width = if (position == i) activeWidth else inactiveSize
                        it.layoutParams = layoutParams
                        it.alpha = if (position == i) 1f else 0.6f
                    }
                }
            }
        }

        // Worked example at offset 0.25: the current dot becomes 4 + 20 × 0.75 = 19dp wide at
        // alpha 0.9, and the next becomes 9dp at alpha 0.7. At offset 0 the current dot is fully
        // active.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            getChildAt(position)?.let {
                val layoutParams = it.layoutParams
                layoutParams.width =
                    (inactiveSize + ((activeWidth - inactiveSize) * (1 - positionOffset))).toInt()
                it.layoutParams = layoutParams
                it.alpha = 0.6f + ((1 - positionOffset) * (1f - 0.6f))
            }
            // On the last page position + 1 is past the last child, so getChildAt returns null and
            // this block is skipped.
            getChildAt(position + 1)?.let {
                val layoutParams = it.layoutParams
                layoutParams.width =
                    (inactiveSize + ((activeWidth - inactiveSize) * positionOffset)).toInt()
                it.layoutParams = layoutParams
                it.alpha = 0.6f + (positionOffset * (1f - 0.6f))
            }
        }
    }

    private fun rebuildDots() {
        // 重置词条
        removeAllViews()

        // 构建指示器
        val count = pager?.adapter?.itemCount ?: 0
        // A count of 0 makes the range 0..-1 empty, so no dots are added.
        for (index in 0..(count - 1)) {
            // 视图及样式
            val view = View(context)
            view.setBackgroundResource(R.drawable.shape_weibo_image_indicator)

            // 当前位置选中
            if (pager?.currentItem == index) {
                view.alpha = 1.0f
                addView(view, LayoutParams(activeWidth, inactiveSize))
            } else {
                view.alpha = 0.6f

                // 非选项走最小宽度
                val size = inactiveSize
                addView(view, LayoutParams(size, size))
            }
        }
    }

    // 加载指示器
    fun setupWithViewPager2(viewPager: ViewPager2?) {
        // 注销上一个
        pager?.apply {
            // Detaching from the old pager first keeps its adapter changes and scrolls from
            // redrawing these dots after a switch.
            adapter?.unregisterAdapterDataObserver(adapterObserver)
            unregisterOnPageChangeCallback(pageChangeCallback)
        }

        // 注册新的
        pager = viewPager
        rebuildDots()
        viewPager?.apply {
            // Only the adapter attached at this moment is observed, so the pager needs its adapter
            // before this call for later data changes to rebuild the dots.
            adapter?.registerAdapterDataObserver(adapterObserver)
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Converted from dp once and shared by all indicator instances.
     */
    companion object Companion {
        val activeWidth = 24.dpToPx().toInt()
        val inactiveSize: Int = 4.dpToPx().toInt()
    }
}
