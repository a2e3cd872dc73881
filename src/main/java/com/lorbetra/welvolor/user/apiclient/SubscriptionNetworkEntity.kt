/*
 * Holds one subscription record decoded by Gson from JSON, each property bound to its snake_case
 * key through @SerializedName; both dates stay raw strings for later parsing.
 */
package com.lorbetra.welvolor.user.apiclient

import com.google.gson.annotations.SerializedName

data class SubscriptionNetworkEntity(
    @SerializedName("original_purchase_date") val originalPurchaseDate: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("canceled") val canceled: Boolean,
    @SerializedName("expires_date") val expiresDate: String,
    @SerializedName("is_trial") val isTrial: Boolean,
    @SerializedName("grace_period") val isGracePeriod: Boolean,
    @SerializedName("is_auto_renewing") val isAutoRenewing: Boolean,
    @SerializedName("is_on_hold") val isOnHold: Boolean,
    @SerializedName("platform") val platform: String,
    @SerializedName("duration_in_weeks") val durationInWeeks: Int
)
