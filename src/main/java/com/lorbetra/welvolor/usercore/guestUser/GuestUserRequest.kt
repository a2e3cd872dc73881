/*
 * Gson body of a guest user request; aid may be null, and platforms defaults to a one-item list
 * holding android.
 */
package com.lorbetra.welvolor.usercore.guestUser

import com.google.gson.annotations.SerializedName

data class GuestUserRequest (
    @SerializedName("ab_token")
    val abToken: String,

    @SerializedName("aid")
    val aid: String?,

    @SerializedName("language")
    val language: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("platforms")
    val platform: ArrayList<String> = arrayListOf("android")
)
