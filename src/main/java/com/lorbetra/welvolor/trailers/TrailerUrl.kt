/*
 * Gson-mapped entry that links a trailer id to its URL under namespaced JSON keys.
 */
package com.lorbetra.welvolor.trailers

import com.google.gson.annotations.SerializedName

data class TrailerUrl(
    @SerializedName("mobile_api/v3/id")
    val id: Int,

    @SerializedName("mobile_api/v3/url")
    val url: String
)
