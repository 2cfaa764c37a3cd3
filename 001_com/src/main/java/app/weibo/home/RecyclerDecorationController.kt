/*
 * Card pool adapter that adds 16dp grid spacing to its RecyclerView and recomputes that spacing
 * after whole-data changes. Attaching adds the decoration and the observer, and detaching removes
 * both and clears the view reference.
 */
package app.weibo.home

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.cardpool.CardFactory
import app.cardpool.ui.CardPoolAdapter
import com.pelvotor.lib.base.utils.kotlinx.dpToPx
import recycler.binding.GridSpacingItemDecoration

/**
 * 为 RecyclerView 添加间距装饰的适配器，数据变化后刷新装饰。
 */
class RecyclerDecorationController(context: Context, helper: CardFactory) : CardPoolAdapter(context, helper) {
    private var recyclerView: RecyclerView? = null
    /**
     * The decoration is created once and reused, so detaching removes the same instance that
     * attaching added.
     */
    private val decorationLazy: GridSpacingItemDecoration by lazy {
        GridSpacingItemDecoration(16.dpToPx().toInt())
    }
    private val observer = DecorationRefreshObserver()

    override fun onViewRecyclerView(view: RecyclerView) {
        super.onViewRecyclerView(view)
        recyclerView = view
        view.addItemDecoration(decorationLazy)
        addOnDataObserver(observer)
    }

    override fun onViewDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onViewDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
        recyclerView.removeItemDecoration(decorationLazy)
        removeOnDataObserver(observer)
    }


    /**
     * 数据变更观察者
     *
     * 数据整体变化后，延迟刷新 ItemDecoration。
     */
    private inner class DecorationRefreshObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // The refresh is posted so it runs after the current change is dispatched. Only a
            // whole-data onChanged triggers it, not range notifications.
            recyclerView?.post { refreshDecorations() }
        }

        private fun refreshDecorations() {
            recyclerView?.invalidateItemDecorations()
        }
    }
}
