/*
 * A named daypart holding two action lists, with each field bound to the JSON key that Gson reads.
 */
package com.lorbetra.welvolor.models

import com.google.gson.annotations.SerializedName

data class DaypartDomainModel(
    @field:SerializedName("id") val id: Long,

    @field:SerializedName("name") val name: String,

    @field:SerializedName("actions") val actions: List<DayActionDomainModel>,
    @field:SerializedName("moreActions") val moreActions: List<DayActionDomainModel>
)
