/*
 * A parcelable pair made of an integer flag and its link string, written and read in a fixed
 * order.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 旗标信息
 */
data class FlagInfo(val flag: Int, val flag_link: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(flag)
        parcel.writeString(flag_link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlagInfo> {
            override fun createFromParcel(parcel: Parcel): FlagInfo {
                // The int must be read before the string to match writeToParcel. If the link comes
                // back null, the !! check throws.
                return FlagInfo(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FlagInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
