/*
 * Holds one favorites list's id, name and item count, read from JSON by Gson.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.google.gson.annotations.SerializedName

data class FavoriteList(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("list_items_count")
    val itemsCount: Int
)
