/*
 * Gson payload for a subscription record; the dates stay raw strings and are not parsed here.
 */
package com.lorbetra.welvolor.user.apiclient

import com.google.gson.annotations.SerializedName

data class LatestSubscription(
    @SerializedName("original_purchase_date") val originalPurchaseDate: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("canceled") val canceled: Boolean,
    @SerializedName("expires_date") val expiresDate: String,
    @SerializedName("is_trial") val isTrial: Boolean,
    @SerializedName("grace_period") val isGracePeriod: Boolean,
    @SerializedName("is_auto_renewing") val isAutoRenewing: Boolean,
    @SerializedName("is_on_hold") val isOnHold: Boolean,
    @SerializedName("platform") val platform: String,
    @SerializedName("duration_in_weeks") val durationInWeeks: Int,
)
