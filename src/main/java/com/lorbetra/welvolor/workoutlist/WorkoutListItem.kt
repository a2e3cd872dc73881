/*
 * Holds one workout entry parsed from JSON with Gson, each property bound to its JSON key through
 * @SerializedName, so Kotlin names such as recommendedSongs can differ from keys like
 * recommended_songs. The top-level class carries plain values plus nested Video, Image and Trailer
 * objects, and Trailer splits into landscape and portrait variants that each have their own
 * first-frame images. No logic runs here; the classes only hold data.
 */
package com.lorbetra.welvolor.workoutlist

import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.annotations.SerializedName

/**
 * Only listed is a var, so it is the one field that can change after parsing, and recommendedSongs
 * is the one nullable field. The JSON object keys under metadata arrive as strings and are
 * converted by Gson to Int.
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
  @SerializedName("metadata")
  val metadata: Map<Int, WorkoutMeta>,
  @SerializedName("video")
  val video: Video,
  @SerializedName("recommended_songs")
  val recommendedSongs: List<String>?
) {
  /**
   * Unlike the trailer variants, Video has no high_2_quality_mp4_url key.
   */
  data class Video(
    @SerializedName("url")
    val url: String,
    @SerializedName("high_quality_mp4_url")
    val highQualityUrl: String,
    @SerializedName("low_quality_mp4_url")
    val lowQualityUrl: String,
    @SerializedName("playlist_url")
    val playlistUrl: String
  )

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
     * Portrait and Landscape share the same fields and JSON keys but stay separate types, each
     * with its own FirstFrame, so one cannot be passed where the other is expected.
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
    ) {
      data class FirstFrame(
        @SerializedName("small")
        val small: String,
        @SerializedName("large")
        val large: String
      )
    }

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
    ) {
      data class FirstFrame(
        @SerializedName("small")
        val small: String,
        @SerializedName("large")
        val large: String
      )
    }
  }
}
