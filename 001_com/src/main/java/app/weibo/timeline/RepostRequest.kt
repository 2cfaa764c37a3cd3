/*
 * Request on /2/statuses/repost; assigning mid stores it and also sets the id parameter.
 */
package app.weibo.timeline

import app.weibo.api.WeiboApiRequest

class RepostRequest : WeiboApiRequest(String::class.java) {
    var mid: String = ""
        set(mid) {
            field = mid
            setParam("id", mid)
        }

    init {
        setPath("/2/statuses/repost")
    }
}
