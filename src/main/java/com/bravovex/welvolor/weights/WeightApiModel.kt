/*
 * Gson-mapped weight entry exchanged with the weights API; the JSON key "units" fills the unit
 * field.
 */
package com.bravovex.welvolor.weights

import com.google.gson.annotations.SerializedName
import java.util.Date

data class WeightApiModel(
    @SerializedName(value= "value")
    var value: Float?,
    @SerializedName(value = "units")
    var unit: String?,
    @SerializedName(value = "created_at")
    var date: Date?
)
