/*
 * Carries a user id, four visibility flags and an optional gender as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same field order and encodings. default() supplies a
 * fallback whose userId is 0.
 */
package com.lorbetra.welvolor.core

import android.os.Parcel
import android.os.Parcelable

data class UserNavigationData(
    val userId: Long,
    val showFitness: Boolean,
    val showWeeklyGoal: Boolean,
    val showChallenges: Boolean,
    val showProgram: Boolean,
    val gender: String?
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 and read back with any nonzero value meaning true. Reordering
     * a write without the matching read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(userId)
        writeInt(if (showFitness) 1 else 0)
        writeInt(if (showWeeklyGoal) 1 else 0)
        writeInt(if (showChallenges) 1 else 0)
        writeInt(if (showProgram) 1 else 0)
        writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserNavigationData> = Creator()

        /**
         * Fitness is off and gender is null, while weekly goal, challenges and program are on.
         */
        fun default() = UserNavigationData(0, false, true, true, true, null)
    }

    class Creator : Parcelable.Creator<UserNavigationData> {
        override fun createFromParcel(parcel: Parcel): UserNavigationData {
            return UserNavigationData(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<UserNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
