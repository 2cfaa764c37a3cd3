package com.pelvotor.lib.base.manager.user.bean

import com.google.gson.annotations.SerializedName

/**
 * A signed-in user as the account API returns it; gsid is kept with it.
 */
data class User(
    var id: Long = 0,
    var idstr: String? = null,
    var gsid: String? = null,
    var name: String? = null,
    var screen_name: String? = null,
    @SerializedName("avatar_hd") var avatarHd: String? = null,
    var verified: Boolean = false,
    var verified_type: Int = -1,
    var verified_source: String? = null,
    var followers_count: Int = 0,
    var friends_count: Int = 0,
    var errno: Int = 0,
)
