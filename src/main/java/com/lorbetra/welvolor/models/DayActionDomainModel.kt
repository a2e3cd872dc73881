/*
 * Describes one day action with its selection state and optional nested content, and writes it to
 * a Parcel field by field. The nested content is written inline, using DayActionContent's own
 * field order.
 */
package com.lorbetra.welvolor.models

import android.os.Parcel
import android.os.Parcelable

data class DayActionDomainModel(
    val title: String,
    val subtitle: String,
    val reason: String,
    val id: Long,
    val goal: String,
    val image: String,
    val tips: String,
    var selected: Boolean = false,
    var checked: Boolean = false,
    val actionType: String = "unknown",
    val content: DayActionContent? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(reason)
        out.writeLong(id)
        out.writeString(goal)
        out.writeString(image)
        out.writeString(tips)
        out.writeInt(if (selected) 1 else 0)
        out.writeInt(if (checked) 1 else 0)
        out.writeString(actionType)
        // A 0 or 1 int marks whether content follows, so a null content writes only that int and
        // the reader knows whether to call DayActionContent.createFromParcel next.
        if (content == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            content.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayActionDomainModel> {
        override fun createFromParcel(parcel: Parcel): DayActionDomainModel {
            // Reads in write order: selected and checked come back true for any non-zero int, and
            // each String read with !! throws if null was written.
            return DayActionDomainModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() != 0) DayActionContent.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<DayActionDomainModel?> {
            return arrayOfNulls(size)
        }
    }
}
