/*
 * Holds the four sign-up fields and carries them between Android components as a Parcelable.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order,
 * firstName, lastName, email, password, or values land in the wrong fields. hasAllInfo reports
 * whether the form is complete.
 */
package com.lorbetra.welvolor.signup

import android.os.Parcel
import android.os.Parcelable

data class SignupInfo(val firstName: String = "",
                      val lastName: String = "",
                      val email: String = "",
                      val password: String = "") : Parcelable {

    /**
     * True only when all four fields are non-empty, so an instance built with the defaults returns
     * false.
     */
    fun hasAllInfo(): Boolean {
        return (firstName.isNotEmpty() && lastName.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignupInfo> = object : Parcelable.Creator<SignupInfo> {
            override fun createFromParcel(parcel: Parcel): SignupInfo {
                return SignupInfo(parcel)
            }

            override fun newArray(size: Int): Array<SignupInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; !! throws if a null string comes
     * back.
     */
    private constructor(parcel: Parcel) : this(
            firstName = parcel.readString()!!,
            lastName = parcel.readString()!!,
            email = parcel.readString()!!,
            password = parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        out.writeString(password)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

}
