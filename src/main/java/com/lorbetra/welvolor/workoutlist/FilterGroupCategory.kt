/*
 * Gson-mapped model of a filter group: an id, a title and a list of items, each with an id, title,
 * description and workouts count, read from the JSON keys named in SerializedName.
 */
package com.lorbetra.welvolor.workoutlist

import com.google.gson.annotations.SerializedName

data class FilterGroupCategory(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<FilterGroupCategoryItem>
) {

    data class FilterGroupCategoryItem(
        @SerializedName("id")
        val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("workouts_count")
        val workoutsCount: Int
    )
}
