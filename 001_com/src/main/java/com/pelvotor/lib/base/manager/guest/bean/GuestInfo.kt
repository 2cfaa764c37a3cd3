/*
 * Guest aid and gsid, with uid derived from v.
 */
package com.pelvotor.lib.base.manager.guest.bean

import app.device.AesCipher

data class GuestInfo(
    val aid: String,
    val gsid: String,
    val v: String?,
) {

    /**
     * Decrypts the Base64 v with the companion key and IV on each read; a null or empty v gives an
     * empty uid.
     */
    val uid: String
        get() = if (v.isNullOrEmpty()) "" else AesCipher.decryptBase64(v, SECRET_KEY, IV_STRING)

    companion object {

        const val SECRET_KEY = "YOUR_SECRET_KEY"
        const val IV_STRING = "YOUR_IV_STRING"
    }
}
