/*
 * Request on /2/like/update. objectId and the private objectType each set their parameter only
 * when assigned, so neither parameter is set by default.
 */
package app.weibo.request

import app.weibo.api.WeiboApiRequest

class UpdateLikeRequest : WeiboApiRequest(String::class.java) {
    var objectId: String = ""
        set(objectId) {
            field = objectId
            setParam("object_id", objectId)
        }
    private var objectType = ""

    fun setObjectType(objectType: String) {
        this.objectType = objectType
        setParam("object_type", objectType)
    }

    init {
        setPath("/2/like/update")
    }

    companion object
}
