/*
 * Gson-mapped guest user from the API; aid is nullable, and token has no serialized name and
 * defaults to empty.
 */
package com.lorbetra.welvolor.usercore.guestUser

import com.google.gson.annotations.SerializedName

data class GuestUserApiModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("ab_token")
    val abToken: String,
    @SerializedName("aid")
    val aid: String?,
    @SerializedName("language")
    val language: String,
    val token: String = ""
)
