/*
 * List view contract for the empty state and for refresh, load-more and retry events.
 */
package app.video

import mvp.BaseView

interface VideoListView : BaseView {
    fun showEmpty()
    fun onRefresh()
    fun onLoadMore()
    fun onRetry()
}
