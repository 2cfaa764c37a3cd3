/*
 * Models the timeout audio response, whose optional data holds a single audio URL, and passes it
 * between Android components as a Parcelable. Gson maps msg or errmsg and status or errno onto the
 * header fields. The writer and the parcel constructor follow one shared field order.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeiboAudioTimeoutBean(
    val data: Data?,
    val time: Int,
    @SerializedName(value = "msg",alternate = ["errmsg"]) val msg: String,
    @SerializedName(value = "status",alternate = ["errno"]) val status: Int
): Parcelable {
    // Nullable data is written as a 0/1 presence flag followed by the data itself
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * The order is data flag and body, time, msg, status. This differs from the hot response bean,
     * so neither bean's creator can read the other's parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeInt(time)
        parcel.writeString(msg)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeiboAudioTimeoutBean> = object : Parcelable.Creator<WeiboAudioTimeoutBean> {
            override fun createFromParcel(parcel: Parcel): WeiboAudioTimeoutBean {
                return WeiboAudioTimeoutBean(parcel)
            }

            override fun newArray(size: Int): Array<WeiboAudioTimeoutBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Data(
        val audio_url: String
    ):Parcelable {
        /**
         * The !! throws if the parcel holds a null string here.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!) {

        }

        /**
         * Writes only audio_url, matching the single read in the parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(audio_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

}
