/*
 * Tracks a playback position over the playlist held by AudioPlaylistModel.instance. Because items
 * is that same list under a cast, clear empties it for every user. resolveIndex offsets from the
 * last-played entry, else the current item, else returns 0.
 */
package app.playlist

import androidx.databinding.ObservableList
import com.pelvotor.module.audio.bean.IPlayInfo
import com.pelvotor.module.audio.ui.model.AudioPlaylistModel

class PlayQueue<T : IPlayInfo?> {
    private val lastPlayed = BoundedQueue<T>(1)
    @Suppress("UNCHECKED_CAST")
    private val items: ObservableList<T?> = AudioPlaylistModel.instance.playInfos as ObservableList<T?>
    private var currentItem: T? = null

    private var cyclic = false

    /**
     * Example: the last-played item at index 4 with offset 1 gives 5. When cyclic is true and size
     * is 5, that 5 wraps to 0. An item that is not found contributes -1 before the offset is
     * added.
     */
    fun resolveIndex(offset: Int): Int {
        val item = lastPlayed.peek()
        val index: Int

        index = if (item != null) {
            indexOf(item) + offset
        } else {
            if (currentItem != null) indexOf(currentItem) + offset else 0
        }

        return if (!cyclic || index < size()) index else 0
    }

    fun getLastPlayed(): BoundedQueue<T> {
        return lastPlayed
    }

    fun getItems(): ObservableList<T?> {
        return items
    }

    fun getCurrent(): T? {
        return currentItem
    }

    fun setCurrent(currentItem: T?) {
        this.currentItem = currentItem
    }

    /**
     * Matches with IPlayInfo.equals rather than ==, returning the first match's position or -1.
     */
    fun indexOf(item: T?): Int {
        var total = 0
        for (find in items) {
            if (IPlayInfo.equals(item, find)) {
                return total
            }
            total++
        }
        return -1
    }

    fun clear() {
        items.clear()
    }

    fun getItem(index: Int): T? {
        return items.getOrNull(index)
    }

    fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    fun size(): Int {
        return items.size
    }
}
