/*
 * Maps one collection from JSON through Gson, including a nested group of image URLs.
 */
package com.lorbetra.welvolor.workoutlist

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key missing from the JSON leaves a non-null property null
 * despite its type.
 */
data class CollectionItem(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("featured")
    val featured: Boolean,
    @SerializedName("workouts_count")
    val workoutsCount: Int,
    @SerializedName("image")
    val image: PopularCollectionItemImage,
    @SerializedName("new")
    val inNewCollection: Boolean
) {
    /**
     * Holds one image URL for each shape: portrait, landscape, thumb and square.
     */
    data class PopularCollectionItemImage(
        @SerializedName("portrait")
        val portrait: String,
        @SerializedName("landscape")
        val landscape: String,
        @SerializedName("thumb")
        val thumb: String,
        @SerializedName("square")
        val square: String
    )
}
