/*
 * Holds a QR check response: result code, message, and a sub string.
 */
package com.news.hd.user_lib.login.bean

data class QrCheckBean(
    val `data`: Data,
    val msg: String,
    val retcode: Int
) {
    data class Data(
        val sub: String
    )
}
