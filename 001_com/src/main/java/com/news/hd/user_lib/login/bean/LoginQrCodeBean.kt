/*
 * Holds a QR login response: result code, message, image and qrid strings.
 */
package com.news.hd.user_lib.login.bean

data class LoginQrCodeBean(
    val `data`: Data,
    val msg: String,
    val retcode: Int
) {
    data class Data(
        val image: String,
        val qrid: String
    )
}
