/*
 * Service contract for looking up a user by uid, with the result delivered through
 * UserInfoCallback, plus two default helpers that report API outcomes to SimaStats under the fixed
 * tag IUserService.
 */
package com.pelvotor.lib.base.service

import app.report.SimaStats
import com.pelvotor.lib.base.manager.user.bean.User
import com.sina.sngrape.service.IService

interface IUserService: IService {

    interface UserInfoCallback{
        fun onSuccess(user: User)
        fun onError(msg:String)
    }

    fun getUserInfo(uid:String, userInfoCallback: UserInfoCallback)


    /**
     * Success goes through logStat with the fixed text "onApi Success" in the action slot. Network
     * errors go through logEvent with the caller's errorType in that slot. Omitted fields are sent
     * as empty strings.
     */
    fun sendSimaApiSuccessEvent(mainEvent: String, id: String = "", info6: String = "", info7: String = "") {
        SimaStats.getInstance().logStat("IUserService", mainEvent, "onApi Success", id, info6, info7)
    }

    fun sendSimaNetErrorEvent(mainEvent: String, errorType: String, id: String = "", info6: String = "", info7: String = "") {
        SimaStats.getInstance().logEvent("IUserService", mainEvent, errorType, id, info6, info7)
    }
}
