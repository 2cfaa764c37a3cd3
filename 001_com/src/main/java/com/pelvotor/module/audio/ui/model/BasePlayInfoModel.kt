/*
 * Keeps an observable list of play items that subclasses fill and callers read or observe. Insert
 * and append first purge null or id-less entries, then drop incoming items that match an existing
 * one by IPlayInfo.equals, so a repeated page adds nothing twice. Replace copies a list in as it
 * is. refresh either loads or tells the ModelCallback listener that loading has finished.
 */
package com.pelvotor.module.audio.ui.model

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import base.BaseModel
import com.pelvotor.module.audio.bean.IPlayInfo
import app.report.SimaStats as StatsReporter

abstract class BasePlayInfoModel(channelId: String) : BaseModel(channelId) {

    internal val playInfos = ObservableArrayList<IPlayInfo>()
    private val autoLoad = true
    internal var listener: ModelCallback? = null

    /**
     * Duplicates are removed from the caller's own list in place, while repeats within infos
     * itself stay. Example: list [a, b] and infos [b, c] leave infos as [c], which is inserted at
     * index, and the result is true. If every item matches, nothing is added and the result is
     * false.
     */
    fun <T : IPlayInfo> insertPlayInfos(index: Int, infos: MutableList<T>): Boolean {
        playInfos.removeIf { item ->
            item == null || item.id.isNullOrEmpty()
        }

        // Skip incoming items that are already in the list
        for (existing in playInfos) {
            if (infos.isEmpty()) {
                break
            }

            val iterator = infos.iterator()
            while (iterator.hasNext()) {
                val incoming = iterator.next()
                if (IPlayInfo.equals(existing, incoming)) {
                    iterator.remove()
                }
            }
        }

        return if (infos.isEmpty()) {
            false
        } else {
            playInfos.addAll(index, infos)
        }
    }

    /**
     * Same filtering as insertPlayInfos, but the survivors go at the end.
     */
    fun <T : IPlayInfo> appendPlayInfos(infos: MutableList<T>): Boolean {
        playInfos.removeIf { item ->
            item == null || item.id.isNullOrEmpty()
        }

        // Skip incoming items that are already in the list
        for (existing in playInfos) {
            if (infos.isEmpty()) {
                break
            }

            val iterator = infos.iterator()
            while (iterator.hasNext()) {
                val incoming = iterator.next()
                if (IPlayInfo.equals(existing, incoming)) {
                    iterator.remove()
                }
            }
        }

        return if (infos.isEmpty()) {
            false
        } else {
            playInfos.addAll(infos)
        }
    }

    /**
     * Neither purges nor filters, so null, id-less or repeated items stay in until the next
     * getPlayInfos purge.
     */
    fun <T : IPlayInfo> replacePlayInfos(infos: List<T>) {
        playInfos.clear()
        playInfos.addAll(infos)
    }

    fun getPlayInfos(): ObservableList<IPlayInfo> {
        playInfos.removeIf { item ->
            item == null || item.id.isNullOrEmpty()
        }
        return playInfos
    }

    open fun loadData() = doLoadMore()

    /**
     * autoLoad is fixed at true, so only canLoad decides. When it refuses, onLoadFinish is sent
     * without any load.
     */
    fun refresh() {
        if (autoLoad && canLoad()) {
            loadData()
        } else {
            listener?.onLoadFinish()
        }
    }

    fun logSuccess(eventName: String, eventId: String, channelId: String) {
        StatsReporter.getInstance().logTypedEvent(
            eventName,
            javaClass.simpleName,
            eventId,
            channelId,
            "onApi success",
        )
    }

    fun logEvent(eventName: String, eventId: String, channelId: String, tag: String) {
        StatsReporter.getInstance().logSysEventWithCode(
            eventName,
            javaClass.simpleName,
            eventId,
            channelId,
            0,
            tag,
        )
    }

    fun isAutoLoad(): Boolean = autoLoad

    open fun canLoad(): Boolean = true

    open fun onRelease() = Unit

    fun getListener(): ModelCallback? = listener

    fun setListener(listener: ModelCallback?) {
        this.listener = listener
    }

    interface ModelCallback {
        fun showMessage(message: String)

        fun refreshEmpty(isEmpty: Boolean = false)

        fun onLoadStart()

        fun onLoadFinish()

        fun setRefreshing(isRefreshing: Boolean)
    }
}
