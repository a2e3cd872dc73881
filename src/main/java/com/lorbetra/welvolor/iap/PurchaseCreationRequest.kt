package com.lorbetra.welvolor.iap

import com.google.gson.annotations.SerializedName

/**
 * Body sent to register a purchase. The JSON keys come from the SerializedName annotations, not
 * the property names. Price is in micros: 4990000 is 4.99 in the currency given.
 */
data class PurchaseCreationRequest(
    @SerializedName("payment_screen")
    val paymentScreen: String,
    @SerializedName("payment_origin")
    val paymentOrigin: String,
    /** The ID on Google Play for this product */
    @SerializedName("product_id")
    val sku: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("purchase_type")
    internal var type: String,
    @SerializedName("original_transaction_id")
    val orderId: String,
    /**
     * The price of this purchase,
     * formatted according to [ProductDetails.PricingPhase.getPriceAmountMicros].
     */
    @SerializedName("price")
    val priceAmountMicros: Long,
    /** The currency of this purchase, according to the [ProductDetails.PricingPhase.getPriceCurrencyCode] */
    @SerializedName("currency")
    val currencyCode: String,
    @SerializedName("sales_configuration")
    val salesConfiguration: String = "static",
    @SerializedName("component_name")
    val componentName: String = "default",
    @SerializedName("region_code")
    val regionCode: String,
    @SerializedName("platform")
    val platform: String = "android"
)
