package detail

import app.weibo.api.WeiboApiRequest

/** One post by mid for the detail page; the answer is read as WeiboDetailBean (data.statuses[0]). */
class DetailRequest : WeiboApiRequest(String::class.java) {
    var mid: String = ""
        set(mid) {
            field = mid
            setParam("mid", mid)
        }

    init {
        setPath("/2/!/statuses/detail")
    }
}
