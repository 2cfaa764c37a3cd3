/*
 * Paged user timeline request, created with count set to 10. The uids and page parameters are set
 * only through setUids or by assigning page, never from their starting values.
 */
package app.weibo.timeline

import app.weibo.api.WeiboApiRequest

class UserTimelineRequest : WeiboApiRequest(String::class.java) {
    private var uids = ""
    var page: Int = 1
        set(page) {
            field = page
            setParam("page", page.toString())
        }

    fun setUids(uids: String) {
        this.uids = uids
        setParam("uids", uids)
    }

    fun setCount(count: Int) {
        setParam("count", count.toString())
    }

    init {
        setPath("/2/!/statuses/user_timeline")
        setCount(10)
    }
}
