/*
 * Inflates the picture feed layout into this frame and switches its close control, shadow and feed
 * background whenever AppBaseLibModule reports a new screen scale. The scale is only watched after
 * this view, as a lifecycle observer, has received onCreate, so it must be added to a lifecycle
 * before its layout adapts. Taps on the close control go to onCloseClickListener.
 */
package com.pelvotor.module.find.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.base.AppBaseLibModule
import androidx.lifecycle.DefaultLifecycleObserver
import com.common.lib.view.HDFrameLayout
import xa.DimenIds
import app.resources6.DrawableIds
import app.resources6.LayoutIds
import app.resources6.ViewIds

class PicFeedContainer @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : HDFrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

  /**
   * Set by the owner; while it is null, taps on the close control do nothing.
   */
  var onCloseClickListener: View.OnClickListener? = null

  private val closeDrawer: View
  private val shadowView: View
  private val picFeedLayout: View

  init {
    FrameLayout.inflate(context, LayoutIds.layout_pic_feed, this)
    closeDrawer = findViewById(ViewIds.close_drawer)
    shadowView = findViewById(ViewIds.v_pic_feed_shadow)
    picFeedLayout = findViewById(ViewIds.ll_pic_feed)
    closeDrawer.setOnClickListener {
      dispatchCloseClick(it)
    }
  }

  override fun onCreate(source: LifecycleOwner) {
    super<DefaultLifecycleObserver>.onCreate(source)
    // Each new scale value re-runs the layout choice, with source as the owner of the observation.
    AppBaseLibModule.getScreenScale().observe(source) {
      updateLayoutForRatio(it)
    }
  }

  private fun updateLayoutForRatio(ratio: Float) {
    // Portrait hides the decorations whatever the ratio and leaves any padding set earlier in
    // place.
    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
      closeDrawer.visibility = View.GONE
      shadowView.visibility = View.GONE
      picFeedLayout.setBackgroundColor(Color.TRANSPARENT)
      return
    }
    // Wider than 21:9: hide the side decorations
    if (ratio > 2.3333333f) {
      closeDrawer.visibility = View.GONE
      shadowView.visibility = View.GONE
      picFeedLayout.setBackgroundColor(Color.TRANSPARENT)
    } else {
      val margin = resources.getDimensionPixelSize(DimenIds.dp_16)
      picFeedLayout.setPadding(margin, paddingTop, margin, paddingBottom)
      closeDrawer.visibility = View.VISIBLE
      shadowView.visibility = View.VISIBLE
      picFeedLayout.setBackgroundResource(DrawableIds.bg_find_feed)
    }
  }

  private fun dispatchCloseClick(v: View) {
    onCloseClickListener?.onClick(v)
  }
}
