/*
 * Paged request on /2/statuses/friends_timeline, created with count set to 10 and a fixed feature
 * parameter.
 */
package app.weibo.timeline

import app.weibo.api.WeiboApiRequest

class FriendsTimelineRequest : WeiboApiRequest(String::class.java) {
    /**
     * Starts at 1 without setting a page parameter; assigning a value sets one.
     */
    var page: Int = 1
        set(page) {
            field = page
            setParam("page", page.toString())
        }

    fun setCount(count: Int) {
        setParam("count", count.toString())
    }

    init {
        setPath("/2/statuses/friends_timeline")
        setCount(10)
        setParam("feature", "1289")
    }
}
