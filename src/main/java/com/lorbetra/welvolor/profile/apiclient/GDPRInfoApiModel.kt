/*
 * Gson model for acceptance of the privacy policy and terms of service, with the opt-in time
 * passed as a plain string.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class GDPRInfoApiModel(
    @SerializedName("privacy_policy")
    val privacyPolicy: Boolean,

    @SerializedName("terms_of_service")
    val termsOfService: Boolean,

    @SerializedName("opt_in_at")
    val timeNow: String
)
