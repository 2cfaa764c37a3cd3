package weiboapi

import app.weibo.api.WeiboApiRequest

/** The recommend tab's list: each call brings the next page; the answer is read as WeiboFeedSimpleBean. */
class GifChecker : WeiboApiRequest(String::class.java) {
    init {
        setPath("/2/!/statuses/recommend")
    }
}
