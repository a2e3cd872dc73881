/*
 * Carries a subscription's offer and base prices with its currency, and turns them into a Parcel
 * and back so the object can be passed between Android components.
 */
package com.lorbetra.welvolor.iap.entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Currency

data class SubscriptionProduct(
    val offerPriceAmount: Double,
    val basePriceAmount: Double,
    val currency: Currency?,
    val currencyCode: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the same order that createFromParcel reads them. Reordering either
     * side shifts every later value. The currency goes in as a Serializable and may be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(offerPriceAmount)
        out.writeDouble(basePriceAmount)
        out.writeSerializable(currency)
        out.writeString(currencyCode)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionProduct> {
        override fun createFromParcel(parcel: Parcel): SubscriptionProduct {
            return SubscriptionProduct(
                offerPriceAmount = parcel.readDouble(),
                basePriceAmount = parcel.readDouble(),
                currency = parcel.readSerializable() as Currency?,
                currencyCode = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<SubscriptionProduct?> {
            return arrayOfNulls(size)
        }
    }
}
