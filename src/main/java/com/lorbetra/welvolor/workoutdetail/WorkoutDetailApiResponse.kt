/*
 * Holds the JSON body for a single workout's detail as Gson reads it: one top-level record with
 * plain fields, plus nested types for artwork, trailer, video, trainer, related binge workouts and
 * collections. Gson fills each class by reflection from the keys named in @SerializedName and
 * descends into the nested types as it meets nested JSON objects and arrays. There is no
 * hand-written logic and no shared state; equality and copy come from the Kotlin data classes.
 */
package com.lorbetra.welvolor.workoutdetail

import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.annotations.SerializedName

data class WorkoutDetailApiResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("intensity")
    val intensity: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("benefit")
    val benefit: String,
    @SerializedName("image")
    val image: Image,
    @SerializedName("trailer")
    val trailer: Trailer,
    @SerializedName("video")
    val video: Video,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("metadata")
    val metadata: Map<Int, WorkoutMeta>,
    @SerializedName("listed")
    val listed: Boolean,
    @SerializedName("new")
    val new: Boolean,
    @SerializedName("binge_speech")
    val bingeSpeech: String? = null,
    @SerializedName("free")
    val isFreeWorkout: Boolean,
    val recommendedSongs: List<String>,
    @SerializedName("binge_workouts")
    val bingeWorkouts: List<BingeWorkout>,
    @SerializedName("collections")
    val collections: List<Collections>,
    @SerializedName("trainer")
    val trainer: Trainer
) {

    /**
     * An entry in bingeWorkouts is a short summary of another workout (id, artwork, duration,
     * text), not a full detail record.
     */
    data class BingeWorkout(
            @SerializedName("id")
            val id: Long,
            @SerializedName("image")
            val image: BingeWorkoutImage,
            @SerializedName("duration")
            val duration: Int,
            @SerializedName("title")
            val title: String,
            @SerializedName("description")
            val description: String
    ){
        /**
         * It has the same four keys as Image and CollectionsImage, but it is a separate type, so a
         * value of one cannot be used as another without copying.
         */
        data class BingeWorkoutImage(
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

    /**
     * The artwork for this workout in four shapes; each value is the string exactly as the JSON
     * gives it.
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
     * Only an id and artwork are kept for each collection, because Gson ignores any JSON keys that
     * are not mapped here.
     */
    data class Collections(
            @SerializedName("id")
            val id: Long,
            @SerializedName("image")
            val image: CollectionsImage
    ){
        data class CollectionsImage(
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

    data class Trainer(
        @SerializedName("name")
        val name: String,
        @SerializedName("profile_image")
        val profileImage: String
    )

    /**
     * Unlike the trailer variants, this type has no high_2_quality_mp4_url, and its property names
     * end in Mp4, so code that picks a stream needs different property names here than for the
     * trailer.
     */
    data class Video(
        @SerializedName("url")
        val url: String,
        @SerializedName("high_quality_mp4_url")
        val highQualityMp4Url: String,
        @SerializedName("low_quality_mp4_url")
        val lowQualityMp4Url: String,
        @SerializedName("playlist_url")
        val playlistUrl: String
    )

    /**
     * Each orientation is a full JSON object with its own set of URLs and first-frame images.
     */
    data class Trailer(
            @SerializedName("landscape")
            val landscape: Landscape,
            @SerializedName("portrait")
            val portrait: Portrait
    ){
        /**
         * high_2_quality_mp4_url goes into highQuality2Url, an extra tier alongside the high and
         * low URLs.
         */
        data class Landscape(
            @SerializedName("url")
            val url: String,
            @SerializedName("high_quality_mp4_url")
            val highQualityUrl: String,
            @SerializedName("high_2_quality_mp4_url")
            val highQuality2Url: String,
            @SerializedName("low_quality_mp4_url")
            val lowQualityUrl: String,
            @SerializedName("playlist_url")
            val playlistUrl: String,
            @SerializedName("first_frame")
            val firstFrame: FirstFrame
        ){
            /**
             * Because it is nested separately inside Landscape and Portrait, Landscape.FirstFrame
             * and Portrait.FirstFrame are distinct types even though their keys are the same.
             */
            data class FirstFrame(
                @SerializedName("small")
                val small: String,
                @SerializedName("large")
                val large: String
            )
        }


        /**
         * It matches Landscape field for field, but it is its own type, so each orientation's JSON
         * object maps to a distinct class.
         */
        data class Portrait(
            @SerializedName("url")
            val url: String,
            @SerializedName("high_quality_mp4_url")
            val highQualityUrl: String,
            @SerializedName("high_2_quality_mp4_url")
            val highQuality2Url: String,
            @SerializedName("low_quality_mp4_url")
            val lowQualityUrl: String,
            @SerializedName("playlist_url")
            val playlistUrl: String,
            @SerializedName("first_frame")
            val firstFrame: FirstFrame
        ){
            data class FirstFrame(
                @SerializedName("small")
                val small: String,
                @SerializedName("large")
                val large: String
            )
        }
    }

}
