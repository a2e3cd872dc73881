/*
 * Gson-mapped response with two lists: trailer URL entries and filtered trailer tag entries.
 */
package com.lorbetra.welvolor.trailers

import com.google.gson.annotations.SerializedName

data class TrailersResponse(
    @SerializedName("mobile_api/v3/trailers")
    val trailers: List<TrailerUrl>,

    @SerializedName("mobile_api/v3/filtered")
    val filtered: List<TrailerTag>
)
