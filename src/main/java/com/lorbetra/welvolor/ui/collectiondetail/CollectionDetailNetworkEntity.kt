/*
 * Describes the JSON shape of a collection detail response so Gson can map it onto Kotlin objects,
 * with each property bound to its JSON key by @SerializedName. The collection holds its own image
 * set, its trailer and a list of workouts. Each workout repeats that pattern with image and
 * trailer types of its own. Those types share names with the collection-level ones but differ in
 * fields, so the two sets are not interchangeable.
 */
package com.lorbetra.welvolor.ui.collectiondetail

import com.google.gson.annotations.SerializedName

/**
 * workoutsCount is read from its own key, and nothing here ties it to the size of workouts. The
 * JSON key new maps to isNewCollection.
 */
data class CollectionDetailNetworkEntity(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Long,
    @SerializedName("workouts_count")
    val workoutsCount: Int,
    @SerializedName("image")
    val image: Image,
    @SerializedName("workouts")
    val workouts: List<WorkoutListItem>,
    @SerializedName("trailer")
    val trailer: Trailer,
    @SerializedName("new")
    val isNewCollection: Boolean,
    @SerializedName("featured")
    val featured: Boolean
) {
    /**
     * Collection artwork is three strings keyed landscape, square and trailer, unlike the
     * four-field Image that a workout carries.
     */
    data class Image(
        @SerializedName("landscape")
        val landscape: String,
        @SerializedName("square")
        val square: String,
        @SerializedName("trailer")
        val trailer: String
    )

    data class Trailer(
        @SerializedName("landscape")
        val landscape: Landscape,
        @SerializedName("portrait")
        val portrait: Portrait
    ) {
        /**
         * Every field is nullable, so a missing key leaves null rather than a value. Here
         * first_frame is a plain string, while the workout-level trailer expects an object with
         * small and large.
         */
        data class Landscape(
            @SerializedName("url") val url: String?,
            @SerializedName("high_quality_mp4_url") val highQualityUrl: String?,
            @SerializedName("high_2_quality_mp4_url") val highQuality2Url: String?,
            @SerializedName("low_quality_mp4_url") val lowQualityUrl: String?,
            @SerializedName("playlist_url") val playlistUrl: String?,
            @SerializedName("first_frame") val firstFrame : String?
        )

        /**
         * This has the same keys as Landscape but is a separate type, so a change to one is not
         * applied to the other.
         */
        data class Portrait(
            @SerializedName("url") val url: String?,
            @SerializedName("high_quality_mp4_url") val highQualityUrl: String?,
            @SerializedName("high_2_quality_mp4_url") val highQuality2Url: String?,
            @SerializedName("low_quality_mp4_url") val lowQualityUrl: String?,
            @SerializedName("playlist_url") val playlistUrl: String?,
            @SerializedName("first_frame") val firstFrame : String?
        )
    }

    /**
     * listed is the only var in the file, so it can change after parsing. As a data class property
     * it is part of equals and hashCode, so changing it changes how the item compares and hashes.
     * Image and Trailer inside this class resolve to the nested types below, not to the
     * collection-level ones.
     */
    data class WorkoutListItem(
        @SerializedName("title")
        val title: String,
        @SerializedName("intensity")
        val intensity: Int,
        @SerializedName("benefit")
        val benefit: String,
        @SerializedName("id")
        val id: Long,
        @SerializedName("duration")
        val duration: Int,
        @SerializedName("image")
        val image: Image,
        @SerializedName("trailer")
        val trailer: Trailer,
        @SerializedName("listed")
        var listed: Boolean,
        @SerializedName("new")
        val new: Boolean,
        @SerializedName("description")
        val description: String
    ) {
        data class Image(
            @SerializedName("portrait")
            val portrait: String,
            @SerializedName("landscape")
            val landscape: String,
            @SerializedName("thumb")
            val thumb: String,
            @SerializedName("square")
            val square: String
        )

        data class Trailer(
            @SerializedName("landscape")
            val landscape: Landscape,
            @SerializedName("portrait")
            val portrait: Portrait
        ) {
            /**
             * Here first_frame must arrive as a JSON object holding small and large strings.
             */
            data class Landscape(
                @SerializedName("url") val url: String?,
                @SerializedName("high_quality_mp4_url") val highQualityUrl: String?,
                @SerializedName("high_2_quality_mp4_url") val highQuality2Url: String?,
                @SerializedName("low_quality_mp4_url") val lowQualityUrl: String?,
                @SerializedName("playlist_url") val playlistUrl: String?,
                @SerializedName("first_frame") val firstFrame : FirstFrame
            ) {
                data class FirstFrame(
                    @SerializedName("small") val small: String,
                    @SerializedName("large") val large: String
                )
            }

            data class Portrait(
                @SerializedName("url") val url: String?,
                @SerializedName("high_quality_mp4_url") val highQualityUrl: String?,
                @SerializedName("high_2_quality_mp4_url") val highQuality2Url: String?,
                @SerializedName("low_quality_mp4_url") val lowQualityUrl: String?,
                @SerializedName("playlist_url") val playlistUrl: String?,
                @SerializedName("first_frame") val firstFrame : FirstFrame
            ) {
                /**
                 * This is separate from Landscape.FirstFrame, although its keys are the same.
                 */
                data class FirstFrame(
                    @SerializedName("small") val small: String,
                    @SerializedName("large") val large: String
                )
            }
        }
    }
}
