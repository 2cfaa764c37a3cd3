/*
 * Declares a Weibo API request whose response is parsed as SNUser; it sets no path or parameters
 * itself.
 */
package app.user.api

import app.weibo.api.WeiboApiRequest
import com.pelvotor.lib.base.manager.user.bean.SNUser

class UserRequest : WeiboApiRequest(SNUser::class.java) {
    companion object {
    }
}
