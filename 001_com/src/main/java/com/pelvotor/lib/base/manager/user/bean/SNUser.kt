/*
 * Gson model of a user session: tokens, gsid, uid, screen name, status and an optional User; the
 * oauth2.0 key needs SerializedName because it is not a valid Kotlin name.
 */
package com.pelvotor.lib.base.manager.user.bean

import com.common.lib.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

//登录态:0.没登录，1.登录正常,2.登录失败，3.,切换账户，4.登录失败请重新登录

data class SNUser(
    val goto_scheme: String,
    val gsid: String,
    val interceptad_type: String,
    val malt: String,
    val msg_url: String,
    @SerializedName("oauth2.0")
    val oauth2_0: Oauth20,
    val oauth_token: String,
    val oauth_token_secret: String,
    val passwdState: String,
    val screen_name: String,
    val status: Int,
    val switch_unread_feed: Int,
    val uid: String,
    val url: String,
    val user: User?,
    val user_type: String,
) : BaseBean {
    /**
     * Token block read from the oauth2.0 key of the parent object.
     */
    data class Oauth20(
        val access_token: String,
        val expires: Int,
        val issued_at: Int
    ) : BaseBean
}
