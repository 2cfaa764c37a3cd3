/*
 * Requests /2/users/show and keeps the response as a raw String; the screen name and uid setters
 * store their value and send it as a request parameter.
 */
package app.user.api

import app.weibo.api.WeiboApiRequest

class UserShowRequest : WeiboApiRequest(String::class.java) {
    private var nickname: String = ""
    private var uid: String = ""

    init {
        setPath("/2/users/show")
    }

    fun setNickname(nickname: String) {
        this.nickname = nickname
        setParam("screen_name", nickname)
    }

    fun setUid(uid: String) {
        this.uid = uid
        setParam("uid", uid)
    }
}
