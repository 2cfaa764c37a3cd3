/*
 * Holds a parsed audio-list response and lets it be passed through Android Parcels; Gson also
 * accepts "errmsg" and "errno" as alternate keys for msg and status. The nesting is
 * WeiboAudioBean, then Data, then Item. Each writeToParcel writes its fields into one shared
 * parcel in a fixed order, and the matching CREATOR reads them back in that same order. A change
 * to any writeToParcel must therefore be mirrored in its createFromParcel, or every later read
 * shifts.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeiboAudioBean(
    val data: WeiboAudioBean.Data,
    @SerializedName("msg", alternate=["errmsg"])
    val msg: String,
    @SerializedName("status", alternate=["errno"])
    val status: Int
): Parcelable {
    data class Data(
        val count: Int,
        val items: List<Item>
    ): Parcelable {

        data class Item(
            val abstractInfo: String,
            val id: String,
            val picture: String,
            val pubtime: String,
            val srcfrom: String,
            val title: String,
            val url: String,
            val voiceSummary: String,
            val voiceTimeLen: Int
        ): Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(abstractInfo)
                    writeString(id)
                    writeString(picture)
                    writeString(pubtime)
                    writeString(srcfrom)
                    writeString(title)
                    writeString(url)
                    writeString(voiceSummary)
                    writeInt(voiceTimeLen)
                }
            }

            companion object CREATOR : Parcelable.Creator<Item> {
                /**
                 * Reads eight strings and then one int, in the order writeToParcel wrote them.
                 * Each string is asserted non-null with !!, so a parcel holding a null string
                 * throws here.
                 */
                override fun createFromParcel(parcel: Parcel) = Item(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(count)
                // The list size is written before the items so the reader knows how many Item
                // blocks follow. For example, three items write count, then 3, then three Item
                // blocks.
                writeInt(items.size)
                for (item in items) {
                    item.writeToParcel(this, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val count = parcel.readInt()
                val itemSize = parcel.readInt()
                // An itemSize of zero gives an empty list and skips the loop entirely.
                val items = ArrayList<Item>(itemSize)
                for (i in 0 until itemSize) {
                    // Each call reads from the same parcel position and consumes exactly one
                    // Item's nine fields.
                    items.add(Item.createFromParcel(parcel))
                }
                return Data(count, items)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Data is written first because CREATOR rebuilds Data before it reads msg and status.
            data.writeToParcel(parcel, flags)
            writeString(msg)
            writeInt(status)
        }
    }

    companion object CREATOR : Parcelable.Creator<WeiboAudioBean> {
        override fun createFromParcel(parcel: Parcel): WeiboAudioBean {
            // Argument order is essential here: rebuilding Data moves the parcel past all items,
            // so msg and status are read next, in the order they were written.
            return WeiboAudioBean(
                Data.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WeiboAudioBean?> {
            return arrayOfNulls(size)
        }
    }
}
