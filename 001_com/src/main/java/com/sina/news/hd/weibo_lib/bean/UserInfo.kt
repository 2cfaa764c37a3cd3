/*
 * A parcelable wrapper around a user's name, written as a single string.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息
 */
data class UserInfo(val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Reads that one string back. If the name comes back null, the !! check throws
                // instead of returning null.
                return UserInfo(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
