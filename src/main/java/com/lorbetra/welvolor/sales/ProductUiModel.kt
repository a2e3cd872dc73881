/*
 * Holds one product's display and pricing data so it can pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor,
 * called by CREATOR, reads them back in that same order.
 */
package com.lorbetra.welvolor.sales

import android.os.Parcel
import android.os.Parcelable

data class ProductUiModel(
  val sku: String,
  val price: String,
  val oldPrice: String?,
  val priceForEntirePeriod: String,
  val type: String,
  val priceAmountMicros: Long,
  val priceCurrencyCode: String,
  val productUiType: ProductUiType
) : Parcelable {
  /**
   * These reads must mirror the order of writeToParcel exactly. A null string read becomes empty
   * text, except oldPrice, which stays nullable.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString() ?: "",
    parcel.readString() ?: "",
    parcel.readString(),
    parcel.readString() ?: "",
    parcel.readString() ?: "",
    parcel.readLong(),
    parcel.readString() ?: "",
    parcel.readSerializable() as ProductUiType
  ) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(sku)
    parcel.writeString(price)
    parcel.writeString(oldPrice)
    parcel.writeString(priceForEntirePeriod)
    parcel.writeString(type)
    parcel.writeLong(priceAmountMicros)
    parcel.writeString(priceCurrencyCode)
    parcel.writeSerializable(productUiType)
  }


  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProductUiModel> {
    override fun createFromParcel(parcel: Parcel): ProductUiModel {
      return ProductUiModel(parcel)
    }

    override fun newArray(size: Int): Array<ProductUiModel?> {
      return arrayOfNulls(size)
    }
  }
}
