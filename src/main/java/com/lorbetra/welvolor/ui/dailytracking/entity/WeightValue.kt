/*
 * A weight amount with its unit, written to a parcel by hand as the unit's enum name followed by
 * the float. Creator reads them back in that same order, so both methods must change together.
 */
package com.lorbetra.welvolor.ui.dailytracking.entity

import android.os.Parcel
import android.os.Parcelable

data class WeightValue(val weightType: WeightType, val value: Float) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(weightType.name)
        out.writeFloat(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeightValue> = Creator()
        fun default(): WeightValue {
            return WeightValue(WeightType.KG, 70f)
        }
    }

    class Creator : Parcelable.Creator<WeightValue> {
        override fun createFromParcel(parcel: Parcel): WeightValue {
            // valueOf throws if the stored name matches no WeightType constant, and the non-null
            // assertion throws on a null string.
            return WeightValue(WeightType.valueOf(parcel.readString()!!), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<WeightValue?> {
            return arrayOfNulls(size)
        }

    }
}
