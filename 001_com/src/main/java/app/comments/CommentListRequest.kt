/*
 * Builds a comment-list API request whose path depends on login state at construction; the post
 * id, paging cursor and trim level are sent as request parameters.
 */
package app.comments

import app.account2.UserManager
import app.weibo.api.WeiboApiRequest

class CommentListRequest :
    WeiboApiRequest(
        String::class.java
    ) {

    private var mediaId: String = ""
    private var maxId = ""
    private var trimLevel = 1
    private var sinceId = ""

    init {
        // The path is fixed when the object is created, so a later login or logout does not change
        // it.
        setPath(
            "/2" + if (UserManager.hasUser()) "/comments/show" else "/guest/comments/show"
        )
        setTrimLevel(1)
    }

    fun setMediaId(mid: String) {
        mediaId = mid
        setParam("id", mid)
    }

    //看id之前的
    fun setMaxId(maxId: String) {
        var maxId = maxId
        // An empty cursor becomes "0": setMaxId("") stores "0" and sends max_id=0.
        if (maxId == "") {
            maxId = "0"
        }
        this.maxId = maxId
        setParam("max_id", maxId)
    }

    fun getMaxId(): String {
        return maxId
    }

    fun setTrimLevel(i: Int) {
        setParam("trim_level", i.toString())
    }
}
