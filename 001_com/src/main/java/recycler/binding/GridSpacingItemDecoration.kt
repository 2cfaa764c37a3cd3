/*
 * Computes item spacing for RecyclerView lists and grids. getItemOffsets dispatches on the layout
 * manager. GridLayoutManager, and a plain LinearLayoutManager treated as one span, go through
 * applyLinearOffsets, which picks row or column math by orientation. StaggeredGridLayoutManager
 * uses its own split, and any other manager gets no offset. Spacing is divided between
 * neighbouring spans so each inner gap adds up to the configured value, and the last row or column
 * gets no trailing gap. Nothing is applied when both spacings are zero or negative.
 */
package recycler.binding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A item decoration which provide the paddings for each item in grid RecyclerView.
 */
class GridSpacingItemDecoration : RecyclerView.ItemDecoration {

	private val sVerticalSpacing: Int
	private val sHorizontalSpacing: Int

	/**
	 * One value is used for both the vertical and the horizontal gap.
	 */
	constructor(spacing: Int) : this(spacing, spacing)

	constructor(verticalSpacing: Int, horizontalSpacing: Int) : super() {
		this.sVerticalSpacing = verticalSpacing
		this.sHorizontalSpacing = horizontalSpacing
	}

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		if (sVerticalSpacing <= 0 && sHorizontalSpacing <= 0) {
			return
		}
		val layoutManager = parent.layoutManager
		when (layoutManager) {
			is LinearLayoutManager -> applyLinearOffsets(outRect, view, parent)
			is StaggeredGridLayoutManager -> applyStaggeredOffsets(outRect, view, parent)
		}
	}

	private fun applyStaggeredOffsets(outRect: Rect, view: View, parent: RecyclerView) {
		if (sVerticalSpacing <= 0 && sHorizontalSpacing <= 0) {
			return
		}
		val layoutManager = parent.layoutManager as? StaggeredGridLayoutManager ?: return
		val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
		val spanCount = layoutManager.spanCount
		if (spanCount == 0) {
			//避免除数为0
			outRect.left = 0
			outRect.right = 0
			outRect.top = 0
			outRect.bottom = sVerticalSpacing
			return
		}
		// Example: horizontal 16 over 3 spans gives totalMargin ≈ 10.67 and left/right values of
		// 0/10, 5/5 and 10/0.
		val totalMargin = (sHorizontalSpacing * (spanCount - 1)).toFloat() / spanCount
		outRect.left = (lp.spanIndex * (sHorizontalSpacing - totalMargin)).toInt()
		outRect.right = (totalMargin - lp.spanIndex * (sHorizontalSpacing - totalMargin)).toInt()
		outRect.top = 0
		outRect.bottom = sVerticalSpacing
	}

	// 最后一个 item 所在的行（列）序号
	private fun getLastSpanGroupIndex(layoutManager: RecyclerView.LayoutManager?): Int {
		if (layoutManager == null) {
			return 0
		} else {
			val lastItemIndex = layoutManager.itemCount - 1
			if (layoutManager is GridLayoutManager) {
				// In a grid, items with wider span sizes can share or fill rows, so the last
				// item's row number comes from the lookup. In a plain list each item is its own
				// group.
				val spanSizeLookup = layoutManager.spanSizeLookup ?: return lastItemIndex
				return spanSizeLookup.getSpanGroupIndex(
					lastItemIndex,
					layoutManager.spanCount
				)
			} else {
				return lastItemIndex
			}
		}
	}

	private fun applyGridRowOffsets(
		outRect: Rect,
		layoutManager: RecyclerView.LayoutManager,
		itemPosition: Int,
		spanCount: Int
	) {
		val gridLayoutManager = layoutManager as? GridLayoutManager
		var ssl: GridLayoutManager.SpanSizeLookup? = gridLayoutManager?.spanSizeLookup
		if (ssl == null) {
			ssl = GridLayoutManager.DefaultSpanSizeLookup()
		}
		val spanSize = ssl.getSpanSize(itemPosition)
		val spanIndex = ssl.getSpanIndex(itemPosition, spanCount)
		val spanGroupIndex = ssl.getSpanGroupIndex(itemPosition, spanCount)
		outRect.top = 0
		// Only the group holding the final item gets no bottom gap, so the grid ends flush with
		// the list edge.
		outRect.bottom = if (spanGroupIndex == getLastSpanGroupIndex(layoutManager)) {
			0
		} else {
			sVerticalSpacing
		}
		// Integer split across spans. With spacing 16 and three single-span columns, left/right
		// come out as 0/11, 5/6 and 10/0, so each inner gap totals 16 and the outer edges stay at
		// 0.
		outRect.left = spanIndex * sHorizontalSpacing / spanCount
		outRect.right = sHorizontalSpacing - (spanIndex + spanSize) * sHorizontalSpacing / spanCount
	}

	private fun applyGridColumnOffsets(
		outRect: Rect,
		layoutManager: RecyclerView.LayoutManager,
		itemPosition: Int,
		spanCount: Int
	) {
		val gridLayoutManager = layoutManager as? GridLayoutManager
		var ssl: GridLayoutManager.SpanSizeLookup? = gridLayoutManager?.spanSizeLookup
		if (ssl == null) {
			ssl = GridLayoutManager.DefaultSpanSizeLookup()
		}
		val spanSize = ssl.getSpanSize(itemPosition)
		val spanIndex = ssl.getSpanIndex(itemPosition, spanCount)
		val spanGroupIndex = ssl.getSpanGroupIndex(itemPosition, spanCount)
		// Same split as the row case, applied top to bottom because spans stack vertically in a
		// horizontal grid. The trailing gap moves to the right side, and the last column gets
		// none.
		outRect.top = spanIndex * sVerticalSpacing / spanCount
		outRect.bottom = sVerticalSpacing - (spanIndex + spanSize) * sVerticalSpacing / spanCount
		outRect.left = 0
		outRect.right = if (spanGroupIndex == getLastSpanGroupIndex(layoutManager)) {
			0
		} else {
			sHorizontalSpacing
		}
	}

	private fun applyLinearOffsets(outRect: Rect, view: View, parent: RecyclerView) {
		val layoutManager = parent.layoutManager
		val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return
		val position = parent.getChildAdapterPosition(view)
		val spanCount: Int
		if (linearLayoutManager is GridLayoutManager) {
			val gridLayoutManager = linearLayoutManager
			spanCount = gridLayoutManager.spanCount
		} else {
			// A plain LinearLayoutManager counts as one span, so the row math gives 0 left and 0
			// right (16 - 1*16/1) and only a bottom gap.
			spanCount = 1
		}
		when (linearLayoutManager.orientation) {
			OrientationHelper.HORIZONTAL -> {
				applyGridColumnOffsets(outRect, linearLayoutManager, position, spanCount)
			}
			OrientationHelper.VERTICAL -> {
				applyGridRowOffsets(outRect, linearLayoutManager, position, spanCount)
			}
		}
	}


}
