/*
 * Gson-mapped entry that links a trailer id to a tag under namespaced JSON keys.
 */
package com.lorbetra.welvolor.trailers

import com.google.gson.annotations.SerializedName

data class TrailerTag(
    @SerializedName("mobile_api/v3/trailer_id")
    val trailerId: Int,

    @SerializedName("mobile_api/v3/tag")
    val tag: String
)
