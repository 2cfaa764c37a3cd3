/*
 * A parcelable topic record holding a query link, a category, a summary and an optional nested
 * Image. The strings are written in declaration order. The nullable image is preceded by an int
 * marker, so the reader knows whether Image data follows.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * topic_info
 */
data class TopicInfo(
    val app_query_link: String,
    val category: String,
    val image: Image?,
    val summary: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(app_query_link)
        parcel.writeString(category)
        // A marker of 0 means no image data follows, and 1 means Image's url string comes next.
        // For example, a topic with an image is written as link, category, 1, url, summary.
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicInfo> {
            override fun createFromParcel(parcel: Parcel): TopicInfo {
                // The reads mirror the write order. The marker decides whether Image data is read
                // before summary, so any mismatch would put the summary into the wrong field.
                return TopicInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TopicInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A nested image wrapper that parcels only its url.
     */
    data class Image(val url: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
