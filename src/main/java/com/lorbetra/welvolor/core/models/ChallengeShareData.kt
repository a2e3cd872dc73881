/*
 * Carries a current day and a day count as a Parcelable value. The Parcel constructor reads the
 * two ints in the order writeToParcel writes them; because both fields are Int, swapping either
 * side silently exchanges the values instead of failing.
 */
package com.lorbetra.welvolor.core.models

import android.os.Parcel
import android.os.Parcelable

data class ChallengeShareData(
    val currentDay: Int,
    val dayCount: Int
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(currentDay)
        writeInt(dayCount)
    }

    companion object CREATOR : Parcelable.Creator<ChallengeShareData> {
        override fun createFromParcel(parcel: Parcel) = ChallengeShareData(parcel)

        override fun newArray(size: Int): Array<ChallengeShareData?> {
            return arrayOfNulls(size)
        }
    }
}
