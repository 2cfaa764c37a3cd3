/*
 * Scrolling column of channel tabs. setChannelList copies the channels and rebuilds one tab view
 * per entry, each tagged with its index. Clicking an unselected tab reports the index and channel
 * to the listener, then moves the highlight. selectTab moves the highlight without notifying
 * anyone. Selection lives in selectedView and selectedIndex, and a rebuild re-highlights the tab
 * at the stored index.
 */
package com.pelvotor.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import app.res.ColorRes
import app.res.DrawableIds
import app.res.IdRes
import app.res.LayoutRes

import com.pelvotor.lib.base.base.bean.ChannelBean
import com.sina.news.hd.skin.SkinManager

class HDLeftTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    interface OnChannelSelectedListener {
        fun onChannelSelected(position: Int, channelBean: ChannelBean)
    }

    /**
     * The highlighted tab. Clicks on this same view are ignored in onTabClicked.
     */
    private var selectedView: View? = null

    //当前选中视图下标
    private var selectedIndex = 0

    //上一个选中视图
    private var previousView: View? = null

    //前一个视图下标
    private var previousIndex = 0

    //channel选择监听
    private var channelListener: OnChannelSelectedListener? = null
    /**
     * Holds a copy of the last list given to setChannelList. Tab tags are indexes into it.
     */
    private val channels = ArrayList<ChannelBean>()

    private var tabContainer: LinearLayout? = null

    init {
        inflate(context, LayoutRes.vw_left_tab, this)
        SkinManager.getInstance().applyBackground(this, DrawableIds.shape_back_btn_bg)
        overScrollMode = OVER_SCROLL_NEVER
        isFillViewport = true
        tabContainer = findViewById(IdRes.ll_tab_items)
    }

    //创建tab视图
    private fun createTabView(channelBean: ChannelBean?, position: Int): View? {
        if (channelBean == null)
            return null

        val view = inflate(context, LayoutRes.vw_left_tab_item, null)
        val tvName = view.findViewById<TextView>(IdRes.tv_channel)
        tvName.visibility = VISIBLE
        tvName.text = channelBean.name
        // The position stored as the tag is read back as an Int by onTabClicked and
        // updateSelection to index channels.
        view.tag = position
        view.setOnClickListener { v ->
            onTabClicked(this, v)
        }
        return view
    }

    private fun onTabClicked(tabs: HDLeftTabView, view: View) {
        if (view == tabs.selectedView)
            return

        // The listener runs before the highlight moves, so during the callback selectedView is
        // still the old tab.
        tabs.channelListener?.onChannelSelected(view.tag as Int, tabs.channels[view.tag as Int])
        tabs.updateSelection(tabs.selectedView, view)
    }

    private fun updateSelection(previousV: View?, currentV: View?) {
        previousView = previousV
        selectedView = currentV
        // Indexes change only for non-null views, so passing null leaves the stored index as it
        // was.
        previousV?.let { previousIndex = it.tag as Int }
        selectedView?.let { selectedIndex = it.tag as Int }

        // previousView was just set from previousV, so a null previousV skips un-highlighting.
        // rebuildTabs relies on this because the old views are already removed.
        previousView?.let {
            it.isSelected = false
            SkinManager.getInstance().applyBackground(it, ColorRes.transparent)
        }

        selectedView?.let {
            it.isSelected = true
            SkinManager.getInstance().applyBackground(it, DrawableIds.bg_left_tab_select)
        }
    }

    private fun rebuildTabs() {
        tabContainer?.let {
            it.removeAllViews()
            var child: View?
            channels.forEachIndexed { index, channel ->
                child = createTabView(channel, index)
                child?.let { c ->
                    val lp = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    c.id = View.generateViewId()
                    it.addView(c, lp)
                }
                // selectedIndex survives a rebuild. With selectedIndex 2 and a new list of five
                // channels, the third tab is highlighted.
                if (selectedIndex == index) {
                    updateSelection(null, child)
                }

            }
            //设置nextFocus
            for (i in 0 until it.childCount) {
                val leftView = it.getChildAt(i)
                val rightView = it.getChildAt((i + 1) % it.childCount)
                rightView.nextFocusLeftId = leftView.id
                leftView.nextFocusRightId = rightView.id
            }
        }
    }

    fun selectTab(position: Int) {
        val container = tabContainer
        // Out-of-range positions and a missing container are ignored, and the listener is never
        // called from here.
        if (container != null && position >= 0 && position < container.childCount) {
            val toSelect = container.getChildAt(position)
            if (toSelect != selectedView) {
                updateSelection(selectedView, toSelect)
            }
        }
    }

    fun setChannelList(channelList: List<ChannelBean>?) {
        // A null list keeps the current tabs, while an empty list clears them.
        if (channelList != null) {
            this.channels.clear()
            this.channels.addAll(channelList)
            rebuildTabs()
        }
    }

    fun setChannelSelectedListener(listener: OnChannelSelectedListener?) {
        channelListener = listener
    }
}
