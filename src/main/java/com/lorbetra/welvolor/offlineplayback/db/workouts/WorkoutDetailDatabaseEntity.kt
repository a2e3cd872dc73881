/*
 * Holds the full detail of one workout as a mutable tree of values. It combines top-level scalar
 * fields with nested image, trainer, trailer and video records, and all of them are data classes,
 * so equals and copy work across the whole tree.
 */
package com.lorbetra.welvolor.offlineplayback.db.workouts

import com.lorbetra.welvolor.core.WorkoutMeta

data class WorkoutDetailDatabaseEntity @JvmOverloads constructor(
    var id: Long = 0L,
    var intensity: Int = 0,
    var duration: Int = 0,
    var benefit: String = "",
    var image: Image? = null,
    var trailer: Trailer? = null,
    var video: Video? = null,
    var title: String = "",
    var description: String = "",
    var metadata: Map<Int, WorkoutMeta>? = null,
    var listed: Boolean = false,
    var new: Boolean = false,
    var bingeSpeech: String = "",
    var freeWorkout: Boolean = false,
    var recommendedSongs: List<String>? = null,
    var trainer: Trainer? = null
) {
    data class Image(var portrait: String, var landscape: String, var thumb: String, var square: String)
    data class Trainer(var name: String, var profileImage: String)
    /**
     * Portrait and Landscape have the same fields but are separate types, as are their own
     * FirstFrame classes, so one cannot be passed where the other is expected.
     */
    data class Trailer(var landscape: Landscape, var portrait: Portrait) {
        data class Portrait(
            var url: String,
            var highQualityUrl: String,
            var highQuality2Url: String,
            var lowQualityUrl: String,
            var playlistUrl: String,
            var firstFrame: FirstFrame
        ) {
            data class FirstFrame(var small: String, var large: String)
        }

        data class Landscape(
            var url: String,
            var highQualityUrl: String,
            var highQuality2Url: String,
            var lowQualityUrl: String,
            var playlistUrl: String,
            var firstFrame: FirstFrame
        ) {
            data class FirstFrame(var small: String, var large: String)
        }
    }

    /**
     * Unlike the trailer variants, a video has no first-frame images, and all of its URLs are
     * non-null.
     */
    data class Video(
        var url: String,
        var highQualityMp4Url: String,
        var lowQualityMp4Url: String,
        var playlistUrl: String
    )
}
