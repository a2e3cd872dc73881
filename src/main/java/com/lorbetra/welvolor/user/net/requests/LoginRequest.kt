package com.lorbetra.welvolor.user.net.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of the log-in calls: email and password, or the Google or Facebook id and token that an
 * account was made with.
 */
data class LoginRequest(
    @SerializedName("email") val email: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("google_id") val googleId: String? = null,
    @SerializedName("google_id_token") val googleIdToken: String? = null,
    @SerializedName("facebook_id") val facebookId: String? = null,
    @SerializedName("facebook_access_token") val facebookAccessToken: String? = null
)
