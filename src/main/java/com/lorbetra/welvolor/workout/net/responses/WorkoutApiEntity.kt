/*
 * Describes the JSON body of one workout as returned by the server, for Gson to fill in by
 * reflection, with each Kotlin property bound to its wire key by @SerializedName. The top-level
 * entity holds workout facts, a keyed metadata block, artwork, a sound logo, intro, main and outro
 * videos, and an ordered list of sets, each of which nests its own intro, bubbles of clips and a
 * congrats video. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and a key absent from the JSON keeps its default: 0, false, 0.0, an empty string,
 * an empty list or a default nested object.
 */
package com.lorbetra.welvolor.workout.net.responses

import com.google.gson.annotations.SerializedName

/**
 * Unknown JSON keys are ignored by Gson. Adding a field needs a default as well, or the
 * no-argument constructor is lost and missing keys no longer fall back to the declared values.
 */
data class WorkoutApiEntity(
  @SerializedName("id") val id: Int = 0,
  @SerializedName("number_of_exercises") val numberOfExercises: Int = 0,
  @SerializedName("duration") val duration: Int = 0,
  @SerializedName("is_5_minute_workout") val is5MinuteWorkout: Boolean = false,
  @SerializedName("portrait_photo_url") val portraitPhotoUrl: String = "",
  @SerializedName("metadata") val metadata: Metadata = Metadata(),
  @SerializedName("paid") val paid: Boolean = false,
  @SerializedName("image") val image: Image = Image(),
  @SerializedName("photo") val photo: Photo = Photo(),
  @SerializedName("sound_logo") val soundLogo: SoundLogo = SoundLogo(),
  @SerializedName("intro_video") val introVideo: IntroVideo = IntroVideo(),
  @SerializedName("main_video") val mainVideo: MainVideo = MainVideo(),
  @SerializedName("sets") val sets: List<Set> = emptyList(),
  @SerializedName("outro_video") val outroVideo: OutroVideo = OutroVideo(),
  @SerializedName("title") val title: String = "",
  @SerializedName("description") val description: String = ""
) {
  /**
   * Reads a JSON object whose keys are the strings "0" to "4" into five separate properties. Only
   * those five keys are read, so a sixth entry such as "5" is dropped.
   */
  data class Metadata(
    @SerializedName("0") val x0: X0 = X0(),
    @SerializedName("1") val x1: X1 = X1(),
    @SerializedName("2") val x2: X2 = X2(),
    @SerializedName("3") val x3: X3 = X3(),
    @SerializedName("4") val x4: X4 = X4()
  ) {
    /**
     * X0 through X4 share the same six fields but are distinct types, so code that handles one
     * entry cannot take another without a separate overload or mapping.
     */
    data class X0(
      @SerializedName("title") val title: String = "",
      @SerializedName("duration") val duration: Int = 0,
      @SerializedName("category") val category: String = "",
      @SerializedName("frontend_category") val frontendCategory: String = "",
      @SerializedName("start_time") val startTime: Int = 0,
      @SerializedName("end_time") val endTime: Int = 0
    )

    data class X1(
      @SerializedName("title") val title: String = "",
      @SerializedName("duration") val duration: Int = 0,
      @SerializedName("category") val category: String = "",
      @SerializedName("frontend_category") val frontendCategory: String = "",
      @SerializedName("start_time") val startTime: Int = 0,
      @SerializedName("end_time") val endTime: Int = 0
    )

    data class X2(
      @SerializedName("title") val title: String = "",
      @SerializedName("duration") val duration: Int = 0,
      @SerializedName("category") val category: String = "",
      @SerializedName("frontend_category") val frontendCategory: String = "",
      @SerializedName("start_time") val startTime: Int = 0,
      @SerializedName("end_time") val endTime: Int = 0
    )

    data class X3(
      @SerializedName("title") val title: String = "",
      @SerializedName("duration") val duration: Int = 0,
      @SerializedName("category") val category: String = "",
      @SerializedName("frontend_category") val frontendCategory: String = "",
      @SerializedName("start_time") val startTime: Int = 0,
      @SerializedName("end_time") val endTime: Int = 0
    )

    data class X4(
      @SerializedName("title") val title: String = "",
      @SerializedName("duration") val duration: Int = 0,
      @SerializedName("category") val category: String = "",
      @SerializedName("frontend_category") val frontendCategory: String = "",
      @SerializedName("start_time") val startTime: Int = 0,
      @SerializedName("end_time") val endTime: Int = 0
    )
  }

  /**
   * Image and Photo have the same shape but are unrelated types. When the key is absent,
   * aspectRatio stays 0.0.
   */
  data class Image(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("large_url") val largeUrl: String = "",
    @SerializedName("aspect_ratio") val aspectRatio: Double = 0.0
  )

  data class Photo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("large_url") val largeUrl: String = "",
    @SerializedName("aspect_ratio") val aspectRatio: Double = 0.0
  )

  /**
   * Carries only a playlist URL, with no MP4 field, unlike the video classes below.
   */
  data class SoundLogo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("playlist_url") val playlistUrl: String = "",
    @SerializedName("title") val title: String = ""
  )

  data class IntroVideo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("video_mp4") val videoMp4: String = "",
    @SerializedName("playlist_url") val playlistUrl: String = "",
    @SerializedName("title") val title: String = ""
  )

  /**
   * Inside WorkoutApiEntity this MainVideo is the richer one, adding low- and high-quality MP4
   * URLs. Set.Bubble declares its own smaller MainVideo.
   */
  data class MainVideo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("video_mp4") val videoMp4: String = "",
    @SerializedName("playlist_url") val playlistUrl: String = "",
    @SerializedName("low_quality_mp4_url") val lowQualityMp4Url: String = "",
    @SerializedName("high_quality_mp4_url") val highQualityMp4Url: String = "",
    @SerializedName("title") val title: String = ""
  )

  /**
   * Within WorkoutApiEntity the name Set resolves to this nested class, not
   * kotlin.collections.Set, so List<Set> above is a list of workout sets. Use the qualified name
   * if a collection Set is needed here.
   */
  data class Set(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("frontend_title") val frontendTitle: String = "",
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("category") val category: String = "",
    @SerializedName("intro_video") val introVideo: IntroVideo = IntroVideo(),
    @SerializedName("bubbles") val bubbles: List<Bubble> = emptyList(),
    @SerializedName("congrats_video") val congratsVideo: CongratsVideo = CongratsVideo()
  ) {
    // This nested IntroVideo shadows the outer one inside Set. It has the same fields, but the two
    // types are not interchangeable.
    data class IntroVideo(
      @SerializedName("id") val id: Int = 0,
      @SerializedName("video_mp4") val videoMp4: String = "",
      @SerializedName("playlist_url") val playlistUrl: String = "",
      @SerializedName("title") val title: String = ""
    )

    // One bubble groups an ordered list of clips, and the list is empty when main_videos is
    // missing.
    data class Bubble(
      @SerializedName("main_videos") val mainVideos: List<MainVideo> = emptyList()
    ) {
      /**
       * Shadows the outer MainVideo inside Bubble and lacks its quality-specific MP4 URLs.
       */
      data class MainVideo(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("video_mp4") val videoMp4: String = "",
        @SerializedName("playlist_url") val playlistUrl: String = "",
        @SerializedName("title") val title: String = ""
      )
    }

    data class CongratsVideo(
      @SerializedName("id") val id: Int = 0,
      @SerializedName("video_mp4") val videoMp4: String = "",
      @SerializedName("playlist_url") val playlistUrl: String = "",
      @SerializedName("title") val title: String = ""
    )
  }

  /**
   * Has the same fields as the intro video classes but is a separate type for the closing clip.
   */
  data class OutroVideo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("video_mp4") val videoMp4: String = "",
    @SerializedName("playlist_url") val playlistUrl: String = "",
    @SerializedName("title") val title: String = ""
  )
}
