/*
 * Carries an upload-picture reply across Parcels, with a nested Data holding four picture strings.
 * The outer writeToParcel writes Data's fields inline, then msg, then code. The Parcel constructor
 * reads them back in that same order through Data.CREATOR, so the write and read sequences must
 * change together.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeiboUploadPicBean(
    val data: Data,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("code")
    val code: Int
) : Parcelable {
    /**
     * Each readString()!! throws a NullPointerException if a null string was read.
     */
    constructor(parcel: Parcel) : this(
        Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!, parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Data is written inline, not as a nested Parcelable
        data.writeToParcel(parcel, flags)
        parcel.writeString(msg)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        val pic_id: String, val thumbnail_pic: String,
        val bmiddle_pic: String, val original_pic: String
    ) : Parcelable {
        /**
         * Field order here must mirror Data.writeToParcel: pic_id, thumbnail_pic, bmiddle_pic,
         * original_pic.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pic_id)
            parcel.writeString(thumbnail_pic)
            parcel.writeString(bmiddle_pic)
            parcel.writeString(original_pic)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Data the static CREATOR field that Android's
         * Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object CREATOR : Parcelable.Creator<WeiboUploadPicBean> {
        override fun createFromParcel(parcel: Parcel): WeiboUploadPicBean {
            return WeiboUploadPicBean(parcel)
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<WeiboUploadPicBean?> {
            return arrayOfNulls(size)
        }
    }


}
