/*
 * Holds one answer option and whether it is correct, written to and read from a Parcel in the
 * order id, title, flag.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common

import android.os.Parcel
import android.os.Parcelable

data class QuizOption(
    val id: Long,
    val title: String,
    val isItCorrect: Boolean
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeLong(id)
      out.writeString(title)
      // The Boolean travels as an Int, 1 for true and 0 for false; createFromParcel treats any
      // non-zero value as true.
      out.writeInt(if (isItCorrect) 1 else 0)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<QuizOption> = object : Parcelable.Creator<QuizOption> {
         override fun createFromParcel(parcel: Parcel): QuizOption {
            return QuizOption(parcel.readLong(), parcel.readString()!!, parcel.readInt() != 0)
         }

         override fun newArray(size: Int): Array<QuizOption?> {
            return arrayOfNulls(size)
         }
      }
   }
}
