/*
 * Holds one action's content item and turns it into and out of an Android Parcel by hand. A Parcel
 * stores no field names, so writeToParcel and createFromParcel must handle the same fields in the
 * same order.
 */
package com.lorbetra.welvolor.models

import android.os.Parcel
import android.os.Parcelable

data class DayActionContent(
    val id: Long,
    val duration: Int,
    val image: String,
    val trailer: String? = "",
    val title: String,
    val subtitle: String,
    val free: Boolean,
    val favourite: Boolean
) : Parcelable {
    /**
     * Booleans are written as 1 or 0 ints, and trailer may be written as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(duration)
        out.writeString(image)
        out.writeString(trailer)
        out.writeString(title)
        out.writeString(subtitle)
        out.writeInt(if (free) 1 else 0)
        out.writeInt(if (favourite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayActionContent> {
        override fun createFromParcel(parcel: Parcel): DayActionContent {
            // Fields are read back in write order; the !! on image, title and subtitle throws if
            // null was stored there, while trailer stays nullable.
            return DayActionContent(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DayActionContent?> {
            return arrayOfNulls(size)
        }
    }

}
