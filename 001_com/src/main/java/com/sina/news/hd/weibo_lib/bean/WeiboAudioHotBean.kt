/*
 * Models a hot audio list response and passes it between Android components as a Parcelable. Gson
 * can fill it from JSON, accepting either msg or errmsg and either status or errno for the two
 * header fields. Writing walks down the tree: the bean writes its Data, Data writes its optional
 * additions, an item count and each Item, and each Item writes its own optional children. Each
 * parcel constructor must read fields in exactly the order its matching writeToParcel writes them,
 * or every later field is misread.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable
import com.common.lib.cardpool.bean.BaseCardBean
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseCardBean so the response can act as a card; getLayoutStyle below returns 0 for every
 * instance.
 */
data class WeiboAudioHotBean(
    val data: Data?,
    @SerializedName(value = "msg",alternate = ["errmsg"]) val msg: String,
    @SerializedName(value = "status",alternate = ["errno"]) val status: Int,
    val time: Int,
):BaseCardBean() ,Parcelable {
    // Nullable children are written as a 0/1 presence flag followed by the child itself
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Writes data, msg, status, time in that order, which the parcel constructor reads back the
     * same way; reordering only one side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(msg)
        parcel.writeInt(status)
        parcel.writeInt(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeiboAudioHotBean> = object : Parcelable.Creator<WeiboAudioHotBean> {
            override fun createFromParcel(parcel: Parcel): WeiboAudioHotBean {
                return WeiboAudioHotBean(parcel)
            }

            override fun newArray(size: Int): Array<WeiboAudioHotBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 whatever the response holds.
     */
    override fun getLayoutStyle(): Int {
        return 0
    }

    /**
     * Data and its nested Item expose CREATOR as a named companion object, which also compiles to
     * a static field of that name.
     */
    data class Data(
        val additions: Additions?,
        val items: List<Item>,
        val total: Int
    ) : Parcelable {
        /**
         * Reads a flag for additions, then an item count, then that many items, then total. For
         * example, the sequence 0, 2, item, item, 42 gives null additions, a two-item list and
         * total 42, and a count of 0 yields an empty list.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Additions.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<Item>(size).apply {
                    for (i in 0 until size) {
                        add(Item.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (additions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                additions.writeToParcel(parcel, flags)
            }
            // Items are written as a count followed by each item, without per-item markers
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
            parcel.writeInt(total)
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

        /**
         * Of the strings, audio_url, hot_word and status_text are non-null and read back with !!,
         * which throws if a null string sits at that position. update_time may be null and is
         * written and read as a plain nullable string.
         */
        data class Item(
            val audio_url: String,
            val flag: Int,
            val flag_info: FlagInfo?,
            val hot_index: Int,
            val hot_word: String,
            val media_id: Long,
            val mid: Long,
            val playtime_seconds: Double,
            val status: Int,
            val status_text: String,
            val topic_info: TopicInfo?,
            val uid: Long,
            val update_time: String?,
            val user_info: UserInfo?
        ): Parcelable {
            /**
             * Reads in declaration order. The three optional children each take a 0/1 flag first,
             * so a flag of 0 moves straight on to the next field.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else FlagInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else TopicInfo.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel)
            ) {
            }

            /**
             * Any field added to Item must go in here and in the parcel constructor at the same
             * position.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(audio_url)
                parcel.writeInt(flag)
                if (flag_info == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    flag_info.writeToParcel(parcel, flags)
                }
                parcel.writeInt(hot_index)
                parcel.writeString(hot_word)
                parcel.writeLong(media_id)
                parcel.writeLong(mid)
                parcel.writeDouble(playtime_seconds)
                parcel.writeInt(status)
                parcel.writeString(status_text)
                if (topic_info == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    topic_info.writeToParcel(parcel, flags)
                }
                parcel.writeLong(uid)
                parcel.writeString(update_time)
                if (user_info == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    user_info.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }
            companion object CREATOR : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(parcel)
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
