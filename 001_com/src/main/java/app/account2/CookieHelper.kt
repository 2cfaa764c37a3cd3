/*
 * Writes the given value as a cookie named SUB on four fixed domains, each with path /, and hands
 * the whole list to the shared CookieStore in one call whose first argument is null.
 */
package app.account2

import app.cookie.CookieStore
import okhttp3.Cookie

object CookieHelper {
    
    @JvmStatic
    fun syncSubCookies(sub: String) {
        // No builder sets an expiry, so OkHttp makes each of these a session cookie rather than a
        // persistent one.
        val cookieList = listOf<Cookie>(
            Cookie.Builder().name("SUB")
                .domain("sina.cn")
                .path("/")
                .value(sub)
                .build(),
            Cookie.Builder().name("SUB")
                .domain("sina.com.cn")
                .path("/")
                .value(sub)
                .build(),
            Cookie.Builder().name("SUB")
                .domain("weibo.cn")
                .path("/")
                .value(sub)
                .build(),
            Cookie.Builder().name("SUB")
                .domain("weibo.com")
                .path("/")
                .value(sub)
                .build()
        )
        CookieStore.getInstance().saveCookies(null, cookieList)
    }
}
