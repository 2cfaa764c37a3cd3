/*
 * Request on /2/like/destroy. objectId and objectType each set their parameter only when assigned,
 * because the empty starting values never pass through setParam.
 */
package app.weibo.request

import app.weibo.api.WeiboApiRequest

class DestroyLikeRequest : WeiboApiRequest(String::class.java) {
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
        setPath("/2/like/destroy")
    }

    companion object
}
