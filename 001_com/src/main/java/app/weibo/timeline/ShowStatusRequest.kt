/*
 * Request on /2/statuses/show, created with orgin set to 1; setId adds the id parameter.
 */
package app.weibo.timeline

import app.weibo.api.WeiboApiRequest

class ShowStatusRequest : WeiboApiRequest(String::class.java) {
    fun setId(id: String) {
        this.id = id
        setParam("id", id)
    }

    private var id = ""

    init {
        setPath("/2/statuses/show")
        setParam("orgin", "1")
    }
}
