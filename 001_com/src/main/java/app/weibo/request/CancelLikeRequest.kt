/*
 * Request on /2/like/cancel_like; assigning mid stores it and also sets the id parameter.
 */
package app.weibo.request

import app.weibo.api.WeiboApiRequest

class CancelLikeRequest : WeiboApiRequest(String::class.java) {
    var mid: String = ""
        set(mid) {
            field = mid
            setParam("id", mid)
        }

    init {
        setPath("/2/like/cancel_like")
    }
}
