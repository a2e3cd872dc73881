/*
 * Gson model for one collection in the collections response. Each property reads the JSON key
 * named in its SerializedName, so renaming a Kotlin property does not change the parsed field.
 */
package com.lorbetra.welvolor.allcollections

import com.google.gson.annotations.SerializedName

data class Collection(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("id") val id: Long,
        @SerializedName("workouts_count") val workoutsCount: Int,
        @SerializedName("image") val image: Image,
        @SerializedName("new") val isNewCollection: Boolean
) {
    /**
     * Four image variants of the collection, each held as a string.
     */
    data class Image(
            @SerializedName("portrait") val portrait: String,
            @SerializedName("landscape") val landscape: String,
            @SerializedName("thumb") val thumb: String,
            @SerializedName("square") val square: String
    )
}
