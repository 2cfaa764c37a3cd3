/*
 * Shows a horizontally scrolling row of channel tabs inside a LinearLayout inflated in init, with
 * one tab per ChannelBean passed to setChannelList. Each list change rebuilds every tab and tags
 * it with its index, so a click can look up its bean, report it to the listener and move the
 * selection. selectTab moves the selection and smooth-scrolls that tab to the center without
 * notifying the listener. While the owning lifecycle is resumed, content size updates from
 * ScreenManager swap the divider between tabs for a small, middle or large one.
 */
package com.pelvotor.lib.base.view.tab

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.DefaultLifecycleObserver
import com.pelvotor.lib.base.base.bean.ChannelBean
import app.log.PageType
import app.logcore.Logger
import app.res.DrawableIds
import app.res.IdRes
import app.res.LayoutRes
import app.res.StyleableRes
import app.account2.ScreenManager
import app.account2.dispatchBySizeBucket

class HDTopTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    fun interface OnChannelSelectedListener {
        fun onChannelSelected(position: Int, bean: ChannelBean)
    }

    private var selectedView: View? = null
    private var selectedPosition = 0
    private var channelSelectedListener: OnChannelSelectedListener? = null
    private val channelBeans: MutableList<ChannelBean> = ArrayList()
    private var tabItemClassName: String = ""
    /**
     * The three dividers are loaded on first use, when applyDividers picks a size bucket.
     */
    private val largeDivider by lazy { ContextCompat.getDrawable(context, DrawableIds.shape_divider_40dp) }
    private val middleDivider by lazy { ContextCompat.getDrawable(context, DrawableIds.shape_divider_32dp) }
    private val smallDivider by lazy { ContextCompat.getDrawable(context, DrawableIds.shape_divider_16dp) }
    private var itemContainer: LinearLayout? = null

    // Scroll offset that centers the given tab, clamped to the scrollable range.
    private fun centerScrollX(view: View): Int {
        // Subtracts half the inner width from the tab's center. A tab spanning 300..500 in a 600px
        // view gives 400 - 300 = 100, and a 1200px container allows up to 1200 - 600 = 600, so 100
        // is kept. A first tab spanning 0..200 gives -200, which clamps to 0.
        return ((view.left + view.right) / 2 - (width - paddingLeft - paddingRight) / 2)
            .coerceIn(0, itemContainer?.width?.minus((width - paddingLeft - paddingRight)) ?: 0)
    }

    private fun createTabView(bean: ChannelBean?, i: Int): View? {
        if (bean == null) {
            return null
        }
        // A null from createTabViewByName, when the class name is unset or fails to load, falls
        // back to the default TabItem.
        val tabView = createTabViewByName(context, tabItemClassName) ?: TabItem(context)
        // Generated ids let rebuildTabs link neighbouring tabs for focus navigation.
        tabView.id = View.generateViewId()
        // Only TabView implementations receive the channel name; any other custom view shows no
        // text from the bean.
        if (tabView is TabView) {
            tabView.setTabName(bean.name)
        }
        // The index tag is how clicks and updateSelection map a view back to its bean and
        // position.
        tabView.tag = i
        tabView.setOnClickListener { onTabClicked(it) }
        return tabView
    }

    // Instantiates the tab item class configured through the tabItemClass attribute.
    private fun createTabViewByName(context: Context, className: String): View? {
        if (className.isEmpty()) {
            return null
        }
        // In the layout editor the view's own class loader is used instead of the context's.
        val loader =
            if (isInEditMode) HDTopTabView::class.java.classLoader else context.classLoader
        try {
            // The class is loaded without being initialized and must be a View with a public
            // constructor taking only a Context; any failure is logged and yields null.
            val viewClass = Class.forName(className, false, loader).asSubclass(View::class.java)
            val constructor =
                viewClass.getConstructor(*constructorSignature)
            return constructor.newInstance(context)
        } catch (e: Throwable) {
            Logger.errorThrowable(PageType.BASE, e, e.message)
        }
        return null
    }

    private fun onTabClicked(view: View) {
        // A click on the already selected tab does nothing; otherwise the listener is told before
        // the selection moves.
        if (view != selectedView) {
            channelSelectedListener?.onChannelSelected(
                view.tag as Int,
                channelBeans[view.tag as Int]
            )
            updateSelection(selectedView, view)
        }
    }

    private fun updateSelection(previewSelectedView: View?, selectedView: View?) {
        this.selectedView = selectedView
        // A null view, or one without an Int tag, resets the position to 0.
        this.selectedPosition = this.selectedView?.tag as? Int ?: 0
        previewSelectedView?.isSelected = false
        selectedView?.isSelected = true
    }

    private fun rebuildTabs() {
        val container = itemContainer ?: return
        // Every list change discards and recreates all tabs.
        container.removeAllViews()
        channelBeans.forEachIndexed { index, channelItem ->
            val tabView = createTabView(channelItem, index)
            if (tabView != null) {
                container.addView(
                    tabView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }
            // selectedPosition survives a rebuild, so the tab at the old index is reselected in
            // the new list; if the new list is shorter, no tab is selected here.
            if (selectedPosition == index) {
                updateSelection(null, tabView)
            }
        }
        val max = container.childCount
        (0 until max).forEach { j ->
            val down = container.getChildAt(j)
            if (down != null) {
                // Focus wraps around: with three tabs, right from tab 2 goes to tab 0 and left
                // from tab 0 goes to tab 2. A single tab points to itself both ways.
                val upPosition = (j + 1) % max
                val up = container.getChildAt(upPosition)
                up?.nextFocusLeftId = down.id
                down.nextFocusRightId = up?.id ?: View.NO_ID
            }
        }
    }

    fun selectTab(index: Int) {
        val container = itemContainer ?: return
        // Out-of-range indices are ignored, and unlike a click this never calls the listener.
        if (index < 0 || index >= container.childCount) return
        val v = container.getChildAt(index)
        if (v != selectedView) {
            updateSelection(selectedView, v)
        }
        // Scrolls even when the tab was already selected.
        smoothScrollTo(centerScrollX(v), 0)
    }

    private val sizeListener = Observer<SizeF> {
        applyDividers(it)
    }

    override fun onPause(source: LifecycleOwner) {
        super.onPause(source)
        // Stops divider updates while the owner is paused.
        ScreenManager.contentSizeLiveData.removeObserver(sizeListener)
    }

    override fun onResume(source: LifecycleOwner) {
        super.onResume(source)
        // Observes only between resume and pause; LiveData delivers the latest size on resume, so
        // the dividers catch up with changes made in the meantime.
        ScreenManager.contentSizeLiveData.observe(source, sizeListener)
    }

    init {
        var ta: TypedArray? = null
        try {
            // If reading the attribute fails, the error is printed and the name stays empty, which
            // selects the default TabItem; the array is recycled in finally either way.
            ta = context.obtainStyledAttributes(attrs, StyleableRes.HDTopTabView)
            tabItemClassName = ta?.getString(StyleableRes.HDTopTabView_tabItemClass).orEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ta?.recycle()
        }
        // The inflated layout must contain ll_base_tab_items; without it itemContainer stays null
        // and rebuildTabs and selectTab return early.
        View.inflate(context, LayoutRes.vw_top_tab, this)
        overScrollMode = View.OVER_SCROLL_NEVER
        // Stretches the container to at least the view's width when the tabs are few.
        isFillViewport = true
        itemContainer = findViewById(IdRes.ll_base_tab_items)
        itemContainer?.apply {
            // The 16dp divider is used until the first content size arrives.
            dividerDrawable = ContextCompat.getDrawable(context, DrawableIds.shape_divider_16dp)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

    fun setChannelList(channelBeans: List<ChannelBean>?) {
        // A null list keeps the current tabs, while an empty list removes them all.
        channelBeans ?: return
        this.channelBeans.clear()
        this.channelBeans.addAll(channelBeans)
        rebuildTabs()
    }

    fun setChannelSelectedListener(listener: OnChannelSelectedListener?) {
        channelSelectedListener = listener
    }

    private fun applyDividers(size: SizeF) {
        size.dispatchBySizeBucket(
            small = { itemContainer?.dividerDrawable = smallDivider },
            middle = { itemContainer?.dividerDrawable = middleDivider },
            large = { itemContainer?.dividerDrawable = largeDivider }
        )
    }

    /**
     * Padding goes to the tab container instead of the scroll view, so it scrolls along with the
     * tabs.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        itemContainer?.setPadding(left, top, right, bottom)
    }

    companion object {
        /**
         * The single Context constructor that custom tab classes must declare.
         */
        private val constructorSignature = arrayOf<Class<*>>(Context::class.java)
    }
}
