/*
 * Data classes that Gson fills from a collection-detail JSON response, with each field bound to
 * its JSON key through @SerializedName. The collection holds its own image set and trailer, plus a
 * list of workout items that carry their own, differently shaped image and trailer types. Gson
 * sets fields by reflection, so a key missing from the JSON can leave a field declared non-null
 * holding null at runtime. None of these classes holds logic; they only carry parsed values.
 */
package com.lorbetra.welvolor.collectiondetail

import com.google.gson.annotations.SerializedName

/**
 * workoutsCount is read from its own key, and nothing here ties it to workouts.size, so the two
 * can differ.
 */
data class CollectionDetail(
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
     * The nested types reuse names from WorkoutListItem.Trailer but are separate classes, so one
     * cannot be passed where the other is expected.
     */
    data class Trailer(
        @SerializedName("landscape")
        val landscape: Landscape,
        @SerializedName("portrait")
        val portrait: Portrait
    ) {

        /**
         * Here first_frame is parsed as a plain nullable string, while the workout trailer maps
         * the same key to a FirstFrame object with small and large fields.
         */
        data class Portrait(
            @SerializedName("url")
            val url: String?,
            @SerializedName("high_quality_mp4_url")
            val highQualityUrl: String?,
            @SerializedName("high_2_quality_mp4_url")
            val highQuality2Url: String?,
            @SerializedName("low_quality_mp4_url")
            val lowQualityUrl: String?,
            @SerializedName("playlist_url")
            val playlistUrl: String?,
            @SerializedName("first_frame")
            val firstFrame: String?
        )

        data class Landscape(
            @SerializedName("url")
            val url: String?,
            @SerializedName("high_quality_mp4_url")
            val highQualityUrl: String?,
            @SerializedName("high_2_quality_mp4_url")
            val highQuality2Url: String?,
            @SerializedName("low_quality_mp4_url")
            val lowQualityUrl: String?,
            @SerializedName("playlist_url")
            val playlistUrl: String?,
            @SerializedName("first_frame")
            val firstFrame: String?
        )
    }

    /**
     * Every field is declared non-null, but an absent key still parses to null through reflection.
     */
    data class Image(
        @SerializedName("landscape")
        val landscape: String,
        @SerializedName("square")
        val square: String,
        @SerializedName("trailer")
        val trailer: String
    )

    /**
     * listed is the only var in these models, so it can be changed on a parsed item in place;
     * because it is a data-class property, changing it also changes equals and hashCode for that
     * item.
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

        /**
         * Unlike the collection Image, this one has four renditions (portrait, landscape, thumb,
         * square) and no trailer field.
         */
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

        /**
         * Both orientations carry a FirstFrame object rather than a string, so a JSON string under
         * first_frame would not match these types.
         */
        data class Trailer(
            @SerializedName("landscape")
            val landscape: Landscape,
            @SerializedName("portrait")
            val portrait: Portrait
        ) {

            data class Portrait(
                @SerializedName("url")
                val url: String?,
                @SerializedName("high_quality_mp4_url")
                val highQualityUrl: String?,
                @SerializedName("high_2_quality_mp4_url")
                val highQuality2Url: String?,
                @SerializedName("low_quality_mp4_url")
                val lowQualityUrl: String?,
                @SerializedName("playlist_url")
                val playlistUrl: String?,
                @SerializedName("first_frame")
                val firstFrame: FirstFrame
            ) {

                /**
                 * small and large hold two sizes of the trailer's opening frame as strings.
                 */
                data class FirstFrame(
                    @SerializedName("small")
                    val small: String,
                    @SerializedName("large")
                    val large: String
                )
            }

            data class Landscape(
                @SerializedName("url")
                val url: String?,
                @SerializedName("high_quality_mp4_url")
                val highQualityUrl: String?,
                @SerializedName("high_2_quality_mp4_url")
                val highQuality2Url: String?,
                @SerializedName("low_quality_mp4_url")
                val lowQualityUrl: String?,
                @SerializedName("playlist_url")
                val playlistUrl: String?,
                @SerializedName("first_frame")
                val firstFrame: FirstFrame
            ) {

                /**
                 * This has the same fields as Portrait.FirstFrame but is a distinct type, so
                 * values cannot be assigned between the two without copying.
                 */
                data class FirstFrame(
                    @SerializedName("small")
                    val small: String,
                    @SerializedName("large")
                    val large: String
                )
            }
        }
    }
}
