/*
 * Request on /2/like/set_like; mid starts empty and becomes the id parameter once it is assigned.
 */
package app.weibo.request

import app.weibo.api.WeiboApiRequest

class SetLikeRequest : WeiboApiRequest(String::class.java) {
    var mid: String = ""
        set(mid) {
            field = mid
            setParam("id", mid)
        }

    init {
        setPath("/2/like/set_like")
    }
}
