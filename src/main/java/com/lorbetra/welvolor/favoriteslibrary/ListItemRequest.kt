/*
 * Gson serializes the listed item's id and name as listable_id and listable_type.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.google.gson.annotations.SerializedName

data class ListItemRequest(
    @SerializedName("listable_id")
    val id: Long,
    @SerializedName("listable_type")
    val name: String
)
