/*
 * Carries a longest streak, a content type and a current and maximum position as a Parcelable
 * value. The Parcel constructor must read the fields in the order writeToParcel writes them (int,
 * string, int, int), or values land in the wrong fields.
 */
package com.lorbetra.welvolor.core.models

import android.os.Parcel
import android.os.Parcelable

data class CalendarShareData(
    val longestStreakInDays: Int,
    val contentType: String,
    val currentPosition: Int,
    val maxPosition:Int
):Parcelable {
    /**
     * A null string read back becomes an empty contentType, so a round trip never yields a null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?:"",
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(longestStreakInDays)
        writeString(contentType)
        writeInt(currentPosition)
        writeInt(maxPosition)
    }

    companion object CREATOR : Parcelable.Creator<CalendarShareData> {
        override fun createFromParcel(parcel: Parcel) = com.lorbetra.welvolor.core.models.CalendarShareData(parcel)

        override fun newArray(size: Int): Array<CalendarShareData?> {
            return arrayOfNulls(size)
        }
    }
}
