/*
 * Request on /2/statuses/send that carries text content and an optional picture id.
 */
package app.weibo.request

import app.weibo.api.WeiboApiRequest

class SendStatusRequest : WeiboApiRequest(String::class.java) {
    init {
        setPath("/2/statuses/send")
    }

    fun setPicId(picId: String?) {
        // A null or empty id leaves pic_id unset.
        if (picId == null || picId.isEmpty()) {
            return
        }
        setParam("pic_id", picId)
    }

    fun setContent(content: String?) {
        setParam("content", content)
    }
}
