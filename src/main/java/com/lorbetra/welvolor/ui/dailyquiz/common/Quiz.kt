/*
 * Holds one quiz with its answer options, the chosen option and two image strings, and lets it
 * travel through an Android Parcel. writeToParcel writes the fields in a fixed order and hands
 * each option to QuizOption. CREATOR reads them back in exactly that order, so any change to one
 * side must be made on the other too.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common

import android.os.Parcel
import android.os.Parcelable

data class Quiz(
    val id: Long,
    val caption: String,
    val title: String,
    val description: String,
    val options: List<QuizOption>,
    val selectedOption: QuizOption?,
    val image: String,
    val explanationImage: String
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeLong(id)
      out.writeString(caption)
      out.writeString(title)
      out.writeString(description)
      // The count is written first so the reader knows how many options follow; an empty list
      // writes only 0.
      out.writeInt(options.size)
      for (option in options) {
         option.writeToParcel(out, flags)
      }
      // A 0 or 1 flag tells the reader whether a selected option follows, so a null selection
      // writes no option bytes.
      if (selectedOption == null) {
         out.writeInt(0)
      } else {
         out.writeInt(1)
         selectedOption.writeToParcel(out, flags)
      }
      out.writeString(image)
      out.writeString(explanationImage)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Quiz> = object : Parcelable.Creator<Quiz> {
         override fun createFromParcel(parcel: Parcel): Quiz {
            return Quiz(
                parcel.readLong(), parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, ArrayList<QuizOption>().apply {
               for (i in 0 until parcel.readInt()) {
                  add(QuizOption.CREATOR.createFromParcel(parcel))
               }
            }, if (parcel.readInt() == 0) null else QuizOption.CREATOR.createFromParcel(parcel),
                parcel.readString()!!, parcel.readString()!!
            )
         }

         override fun newArray(size: Int): Array<Quiz?> {
            return arrayOfNulls(size)
         }
      }
   }
}
