/*
 * Shows a post's images in a horizontally paged ViewPager2 with a page indicator. init inflates
 * the layout, turns off overscroll on the pager's inner RecyclerView, sets a margin between pages,
 * attaches the shared WeiboImageAdapter and binds the indicator to the pager. setData hands the
 * adapter its mid, log tag and image list. Beans that are not WeiboImagesTextCardBean produce an
 * empty list.
 */
package com.pelvotor.module.weibo.card.view

import app.weibo.adapter.WeiboImageAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.pelvotor.module.weibo.card.bean.WeiboImagesTextCardBean
import com.pelvotor.module.weibo.card.bean.WeiboTextCardBean
import com.pelvotor.module.weibo.widget.WeiboImageIndicator
import app.resources3.DimenRes
import app.resources3.IdRes
import app.resources3.LayoutRes

class WeiboImagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager2
    private val indicator: WeiboImageIndicator
    private val imageAdapter: WeiboImageAdapter = WeiboImageAdapter()

    init {
        inflate(context, LayoutRes.layout_view_images_landscape, this)
        viewPager = findViewById(IdRes.rv_images)
        // ViewPager2's first child is its internal RecyclerView; the type check skips the change
        // if it is not.
        viewPager.getChildAt(0)?.run {
            if (this is RecyclerView) {
                this.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            }
        }
        viewPager.setPageTransformer(
            MarginPageTransformer(
                viewPager.resources.getDimensionPixelSize(DimenRes.dp_8)
            )
        )
        viewPager.adapter = imageAdapter
        // This callback only logs scroll progress.
        viewPager.registerOnPageChangeCallback(PageChangeCallback())
        indicator = findViewById(IdRes.wii_images)
        indicator.setupWithViewPager2(viewPager)
    }

    class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            Log.d("jdoe", "onPageScrolled: $position, $positionOffset, $positionOffsetPixels")
        }
    }

    fun setData(bean: WeiboTextCardBean, tagId: String) {
        imageAdapter.mid = bean.mid
        imageAdapter.logTag = tagId
        // mid and logTag are assigned before the list, so they are in place when the new images
        // reach the adapter.
        imageAdapter.setImages((bean as? WeiboImagesTextCardBean)?.imageBeans ?: listOf())
    }

}
