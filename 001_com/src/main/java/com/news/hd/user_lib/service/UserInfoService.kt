/*
 * Looks up a user by uid and passes the result to an IUserService callback. getUserInfo sends a
 * UserShowRequest through ApiManager only when the uid is non-empty. Its listener checks the HTTP
 * status, parses the result string into a User with JsonParser, and posts onError or onSuccess to
 * the UI thread. Each outcome also calls sendSimaNetErrorEvent or sendSimaApiSuccessEvent. init
 * and release do nothing.
 */
package com.news.hd.user_lib.service

import android.content.Context
import app.json.JsonParser
import app.user.api.UserShowRequest
import api.request.ApiManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelvotor.lib.base.manager.user.bean.User
import com.pelvotor.lib.base.service.IUserService
import app.fragment.ThreadUtils

/**
 * ARouter registers the service under this path, so callers can look it up as an IUserService.
 */
@Route(path = "/account/user_service.sv")
class UserInfoService : IUserService {

    override fun init(context: Context?) {}

    override fun getUserInfo(uid: String, callback: IUserService.UserInfoCallback) {
        val api = UserShowRequest()
        if (uid.isNotEmpty()) {
            api.setUid(uid)
            ApiManager.getInstance().executeWithListener(api) { _ ->
                val message = "uid: $uid"
                // On an HTTP failure, the error code goes to both the callback and the error
                // event, and the return skips parsing.
                if (!api.isHttpOk()) {
                    // Callbacks are posted to the UI thread rather than called directly from the
                    // listener.
                    ThreadUtils.runOnUiThread {
                        callback.onError(
                            "UsersShowApi HttpError, HttpCode: ${api.getErrorCode()}, $message"
                        )
                    }
                    sendSimaNetErrorEvent(
                        "UsersShowApi",
                        "HttpError",
                        uid,
                        api.getErrorCode().toString()
                    )
                    return@executeWithListener
                }
                // The result is cast to String before parsing, and a null User is reported as a
                // NullBean error rather than a success.
                val user = JsonParser.fromJson(api.getResult() as String, User::class.java)
                if (user == null) {
                    ThreadUtils.runOnUiThread {
                        callback.onError("User is null, $message")
                    }
                    sendSimaNetErrorEvent("UserShowApi", "NullBean", uid)
                } else {
                    ThreadUtils.runOnUiThread {
                        callback.onSuccess(user)
                    }
                    sendSimaApiSuccessEvent(
                        "UsersShowApi",
                        uid
                    )
                }
            }
        } else {
            // No uid to look up: report an empty error
            ThreadUtils.runOnUiThread {
                callback.onError("")
            }
        }
    }

    override fun release() {}
}
