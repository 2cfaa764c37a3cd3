/*
 * Forwards ObservableList events to the wrapped RecyclerView adapter. The reported positions and
 * counts are never used, so even a single-item insert, move or removal rebinds every row. Adding
 * and removing this callback on a list is left to its owner.
 */
package recycler.binding

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

// 所有列表变化统一使用 notifyDataSetChanged 刷新
class ListChangeAdapterObserver<T>(private val adapter: RecyclerView.Adapter<*>) :
	ObservableList.OnListChangedCallback<ObservableList<T>>() {
	override fun onChanged(sender: ObservableList<T>) {
		adapter.notifyDataSetChanged()
	}

	override fun onItemRangeChanged(
		sender: ObservableList<T>,
		positionStart: Int,
		itemCount: Int
	) {
		adapter.notifyDataSetChanged()
	}

	override fun onItemRangeInserted(
		sender: ObservableList<T>,
		positionStart: Int,
		itemCount: Int
	) {
		adapter.notifyDataSetChanged()
	}

	override fun onItemRangeMoved(
		sender: ObservableList<T>,
		fromPosition: Int,
		toPosition: Int,
		itemCount: Int
	) {
		adapter.notifyDataSetChanged()
	}

	override fun onItemRangeRemoved(
		sender: ObservableList<T>,
		positionStart: Int,
		itemCount: Int
	) {
		adapter.notifyDataSetChanged()
	}
}
