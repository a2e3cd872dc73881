/*
 * Immutable Gson models describe a favorites list of workouts parsed from JSON, with each nested
 * class matching one nested object. Each @SerializedName key gives the JSON name for a property,
 * so Kotlin names can be renamed without changing the JSON.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.google.gson.annotations.SerializedName

/**
 * itemsCount is read from its own key and is not computed from items, so the two can differ.
 */
data class FavoriteWorkoutList(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("list_items_count") val itemsCount: Int,
    @SerializedName("items") val items: List<Workout>,
) {
    /**
     * Gson sets these fields by reflection rather than through the constructor, so a missing key
     * can leave a non-null property holding null. listed is the only var in the whole model, so it
     * can be changed on a parsed object while every other field stays as read.
     */
    data class Workout(
        @SerializedName("id") val id: Long,
        @SerializedName("intensity") val intensity: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("benefit") val benefit: String,
        @SerializedName("image") val image: Image,
        @SerializedName("trailer") val trailer: Trailer,
        @SerializedName("video") val video: Video,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String,
        @SerializedName("listed") var listed: Boolean,
    ) {
        data class Image(
            @SerializedName("portrait") val portrait: String,
            @SerializedName("landscape") val landscape: String,
            @SerializedName("thumb") val thumb: String,
            @SerializedName("square") val square: String,
        )

        /**
         * A trailer must have both a landscape and a portrait variant.
         */
        data class Trailer(
            @SerializedName("landscape") val landscape: Landscape,
            @SerializedName("portrait") val portrait: Portrait,
        ) {
            /**
             * Portrait and Landscape read the same keys, but each nests its own FirstFrame type,
             * so one class cannot be passed where the other is expected.
             */
            data class Portrait(
                @SerializedName("url") val url: String,
                @SerializedName("high_quality_mp4_url") val highQualityUrl: String,
                @SerializedName("high_2_quality_mp4_url") val highQuality2Url: String,
                @SerializedName("low_quality_mp4_url") val lowQualityUrl: String,
                @SerializedName("playlist_url") val playlistUrl: String,
                @SerializedName("first_frame") val firstFrame: FirstFrame,
            ) {
                data class FirstFrame(
                    @SerializedName("small") val small: String,
                    @SerializedName("large") val large: String
                )
            }

            data class Landscape(
                @SerializedName("url") val url: String,
                @SerializedName("high_quality_mp4_url") val highQualityUrl: String,
                @SerializedName("high_2_quality_mp4_url") val highQuality2Url: String,
                @SerializedName("low_quality_mp4_url") val lowQualityUrl: String,
                @SerializedName("playlist_url") val playlistUrl: String,
                @SerializedName("first_frame") val firstFrame: FirstFrame,
            ) {
                data class FirstFrame(
                    @SerializedName("small") val small: String,
                    @SerializedName("large") val large: String
                )
            }
        }

        /**
         * Unlike the trailer variants, Video reads no high_2_quality_mp4_url key and has no first
         * frame.
         */
        data class Video(
            @SerializedName("url") val url: String,
            @SerializedName("high_quality_mp4_url") val highQualityMp4Url: String,
            @SerializedName("low_quality_mp4_url") val lowQualityMp4Url: String,
            @SerializedName("playlist_url") val playlistUrl: String,
        )
    }
}
