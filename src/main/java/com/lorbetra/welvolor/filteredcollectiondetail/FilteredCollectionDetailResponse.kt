/*
 * Models the JSON body of a filtered collection as nested data classes that Gson fills by each
 * @SerializedName key, so Kotlin property names can change but the keys must match the payload. A
 * collection holds its workouts, and each workout nests image, trailer and video records.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.google.gson.annotations.SerializedName

/**
 * workoutsCount comes from its own key, and nothing here checks it against the size of workouts.
 */
data class FilteredCollectionDetailResponse(
		@SerializedName("id")
		val id: Long,

		@SerializedName("title")
		val title: String,

		@SerializedName("description")
		val description: String,

		@SerializedName("workouts_count")
		val workoutsCount: Int,

		@SerializedName("workouts")
		val workouts: List<Workout>
) {
	/**
	 * listed is the only var in this tree, so a workout's listed flag can be changed after
	 * parsing. Because it is part of the data-class equality and hashCode, changing it also
	 * changes those.
	 */
	data class Workout(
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

			@SerializedName("listed")
			var listed: Boolean
	) {
		/**
		 * Landscape and Portrait read the same keys but are separate types, each with its own
		 * FirstFrame, so a value of one cannot be used where the other is expected.
		 */
		data class Trailer(
				@SerializedName("landscape")
				val landscape: Landscape,

				@SerializedName("portrait")
				val portrait: Portrait
		) {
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

		/**
		 * Unlike the trailer variants, Video has no field for high_2_quality_mp4_url, so Gson
		 * skips that key if the payload has it.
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
	}
}
