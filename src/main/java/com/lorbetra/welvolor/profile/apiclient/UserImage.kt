/*
 * Gson maps image JSON onto these fields. Every field is nullable, so a missing key leaves null
 * instead of failing parsing.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.google.gson.annotations.SerializedName

data class UserImage(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("aspect_ratio")
    var aspectRatio: Float?,
    @SerializedName("large_url")
    var largeUrl: String?,
)
