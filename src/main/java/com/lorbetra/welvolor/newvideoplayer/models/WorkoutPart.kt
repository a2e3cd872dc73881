/*
 * Describes one titled segment of a workout video by its start and end times, and parcels it as a
 * string followed by two longs. WorkoutForPlayer reads and writes these records inline, so their
 * order must match Creator.createFromParcel.
 */
package com.lorbetra.welvolor.newvideoplayer.models

import android.os.Parcel
import android.os.Parcelable

data class WorkoutPart(val title: String, val startTime: Long, val endTime: Long) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeLong(startTime)
        out.writeLong(endTime)
    }

    class Creator : Parcelable.Creator<WorkoutPart> {
        override fun createFromParcel(parcel: Parcel): WorkoutPart {
            // Reads in the same title, start, end order that writeToParcel uses.
            val title = parcel.readString()!!
            val startTime = parcel.readLong()
            val endTime = parcel.readLong()
            return WorkoutPart(title, startTime, endTime)
        }

        override fun newArray(size: Int): Array<WorkoutPart?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkoutPart> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }
}
