/*
 * One-shot listener for the first insertion into an ObservableList. observe() records the list and
 * registers this callback. The first onItemRangeInserted passes the sender, start and count to the
 * listener and then removes the callback from the recorded list. All other change events are
 * ignored.
 */
package recycler.binding

import androidx.databinding.ObservableList

class ObservableListCallback<T> : ObservableList.OnListChangedCallback<ObservableList<T>>() {
	private var listener: ((ObservableList<T>?, Int, Int) -> Unit)? =
		null
	private var list: ObservableList<T>? = null

	fun setListener(listener: ((ObservableList<T>?, Int, Int) -> Unit)?) {
		this.listener = listener
	}

	override fun onChanged(sender: ObservableList<T>) {
	}

	override fun onItemRangeChanged(
		sender: ObservableList<T>,
		positionStart: Int,
		itemCount: Int
	) {
	}

	// 首次插入时通知监听，然后停止观察列表
	override fun onItemRangeInserted(
		sender: ObservableList<T>,
		positionStart: Int,
		itemCount: Int
	) {
		val listener = listener
		if (listener != null) {
			listener.invoke(sender, positionStart, itemCount)
		}
		val list = list
		if (list != null) {
			// Removal only happens if observe() recorded the list. If the callback was added to a
			// list directly, it keeps receiving every insertion.
			list.removeOnListChangedCallback(this)
		}
	}

	override fun onItemRangeMoved(
		sender: ObservableList<T>,
		fromPosition: Int,
		toPosition: Int,
		itemCount: Int
	) {
	}

	override fun onItemRangeRemoved(
		sender: ObservableList<T>,
		positionStart: Int,
		itemCount: Int
	) {
	}

	fun observe(list: ObservableList<T>) {
		this.list = list
		list.addOnListChangedCallback(this)
	}

	fun unobserve() {
		// Does nothing before observe(). The list field is not cleared afterwards.
		list?.removeOnListChangedCallback(this)
	}
}
