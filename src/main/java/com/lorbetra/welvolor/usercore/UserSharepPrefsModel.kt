/*
 * Gson maps the JSON record that UserCoreImpl reads from key-value storage under "user" into these
 * fields.
 */
package com.lorbetra.welvolor.usercore

import com.google.gson.annotations.SerializedName

data class UserSharepPrefsModel(
    @SerializedName("id")
    val id: Long,

    @SerializedName("email")
    val email: String?,

    @SerializedName("app_token")
    val appToken: String?,

    @SerializedName("language")
    val language: String?,

    @SerializedName("ab_token")
    val abToken: String?
)
