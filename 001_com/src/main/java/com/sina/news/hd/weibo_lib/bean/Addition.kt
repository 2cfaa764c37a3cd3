/*
 * A parcelable holder for an audio URL and its text, used by Additions for the opening and closing
 * voice clips.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 首尾语音模型
 */
data class Addition(val audio_url: String, val text: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio_url)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Addition> {
            override fun createFromParcel(parcel: Parcel): Addition {
                // The two strings are read in the same order writeToParcel wrote them. If either
                // string comes back null, the !! check throws instead of building the object.
                return Addition(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Addition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
