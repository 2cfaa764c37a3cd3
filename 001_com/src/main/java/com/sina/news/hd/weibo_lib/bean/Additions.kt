/*
 * Holds the opening and closing Addition. It parcels them by writing start and then end back to
 * back in Addition's own layout, with no marker between them.
 */
package com.sina.news.hd.weibo_lib.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 首尾语音实体
 */
data class Additions(val start: Addition, val end: Addition) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        start.writeToParcel(parcel, flags)
        end.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Additions> {
            override fun createFromParcel(parcel: Parcel): Additions {
                // Two reads in a row rebuild start and then end. Swapping the reads, or changing
                // Addition's field layout, would misalign both values.
                return Additions(
                    Addition.CREATOR.createFromParcel(parcel),
                    Addition.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Additions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
