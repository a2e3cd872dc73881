/*
 * Converts workout details between three shapes: the GraphQL query result, the API response model
 * and the stored database entity. The query path starts at toWorkoutDetailApiResponse, which reads
 * the workoutDetails fragment and hands each nested part to a private converter; these fill
 * missing scalars with defaults and throw IllegalStateException when a required section is absent
 * or its JSON cannot be parsed. toDbEntity and toApiEntity map the API model to the entity and
 * back. bingeWorkouts and collections are not carried into the entity, so a stored workout read
 * back through toApiEntity has both lists empty.
 */
package com.lorbetra.welvolor.workoutdetail

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutDetailsFragment
import com.welvolor.lorbetra.apolloqraphql.query.GetWorkoutQuery
import com.lorbetra.welvolor.core.WorkoutMeta
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutDetailDatabaseEntity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

/**
 * returns [WorkoutDetailApiResponse] from [WorkoutDetailDatabaseEntity]
 */
internal fun WorkoutDetailDatabaseEntity.toApiEntity(): WorkoutDetailApiResponse {
    // Every nullable nested object on the entity becomes a non-null API object: if the image,
    // trailer, an orientation, a first frame, the video or the trainer is null, each of its string
    // fields becomes "" instead. A null metadata map becomes an empty map, a null song list
    // becomes an empty list, and bingeWorkouts and collections are always empty because the entity
    // is not read for them.
    return WorkoutDetailApiResponse(
        id = this.id,
        intensity = this.intensity,
        duration = this.duration,
        benefit = this.benefit,
        image = WorkoutDetailApiResponse.Image(
            portrait = this.image?.portrait.orEmpty(),
            landscape = this.image?.landscape.orEmpty(),
            thumb = this.image?.thumb.orEmpty(),
            square = this.image?.square.orEmpty(),
        ),
        trailer = WorkoutDetailApiResponse.Trailer(
            landscape = WorkoutDetailApiResponse.Trailer.Landscape(
                url = this.trailer?.landscape?.url.orEmpty(),
                highQualityUrl = this.trailer?.landscape?.highQualityUrl.orEmpty(),
                highQuality2Url = this.trailer?.landscape?.highQuality2Url.orEmpty(),
                lowQualityUrl = this.trailer?.landscape?.lowQualityUrl.orEmpty(),
                playlistUrl = this.trailer?.landscape?.playlistUrl.orEmpty(),
                firstFrame = WorkoutDetailApiResponse.Trailer.Landscape.FirstFrame(
                    small = this.trailer?.landscape?.firstFrame?.small.orEmpty(),
                    large = this.trailer?.landscape?.firstFrame?.large.orEmpty()
                )
            ),
            portrait = WorkoutDetailApiResponse.Trailer.Portrait(
                url = this.trailer?.portrait?.url.orEmpty(),
                highQualityUrl = this.trailer?.portrait?.highQualityUrl.orEmpty(),
                highQuality2Url = this.trailer?.portrait?.highQuality2Url.orEmpty(),
                lowQualityUrl = this.trailer?.portrait?.lowQualityUrl.orEmpty(),
                playlistUrl = this.trailer?.portrait?.playlistUrl.orEmpty(),
                firstFrame = WorkoutDetailApiResponse.Trailer.Portrait.FirstFrame(
                    small = this.trailer?.portrait?.firstFrame?.small.orEmpty(),
                    large = this.trailer?.portrait?.firstFrame?.large.orEmpty()
                )
            ),
        ),
        video = WorkoutDetailApiResponse.Video(
            url = this.video?.url.orEmpty(),
            highQualityMp4Url = this.video?.highQualityMp4Url.orEmpty(),
            lowQualityMp4Url = this.video?.lowQualityMp4Url.orEmpty(),
            playlistUrl = this.video?.playlistUrl.orEmpty()
        ),
        title = this.title,
        description = this.description,
        metadata = this.metadata?.mapValues { it.value.clone() } ?: emptyMap(),
        listed = this.listed,
        new = this.new,
        bingeSpeech = this.bingeSpeech,
        isFreeWorkout = this.freeWorkout,
        recommendedSongs = listOf(*(this.recommendedSongs?.toTypedArray() ?: emptyArray())),
        bingeWorkouts = emptyList(),
        collections = emptyList(),
        trainer = WorkoutDetailApiResponse.Trainer(
            name = this.trainer?.name.orEmpty(),
            profileImage = this.trainer?.profileImage.orEmpty()
        )
    )
}

/**
 * returns [WorkoutDetailDatabaseEntity] from [WorkoutDetailApiResponse]
 */
fun WorkoutDetailApiResponse.toDbEntity(): WorkoutDetailDatabaseEntity {
    // The API model's nested objects are non-null, so their fields are copied across without
    // defaults; they are built first and passed to the entity constructor below.
    val image = WorkoutDetailDatabaseEntity.Image(
        portrait = this.image.portrait,
        landscape = this.image.landscape,
        thumb = this.image.thumb,
        square = this.image.square,
    )
    val trailer = WorkoutDetailDatabaseEntity.Trailer(
        landscape = WorkoutDetailDatabaseEntity.Trailer.Landscape(
            url = this.trailer.landscape.url,
            highQualityUrl = this.trailer.landscape.highQualityUrl,
            highQuality2Url = this.trailer.landscape.highQuality2Url,
            lowQualityUrl = this.trailer.landscape.lowQualityUrl,
            playlistUrl = this.trailer.landscape.playlistUrl,
            firstFrame = WorkoutDetailDatabaseEntity.Trailer.Landscape.FirstFrame(
                small = this.trailer.landscape.firstFrame.small,
                large = this.trailer.landscape.firstFrame.large
            )
        ),
        portrait = WorkoutDetailDatabaseEntity.Trailer.Portrait(
            url = this.trailer.portrait.url,
            highQualityUrl = this.trailer.portrait.highQualityUrl,
            highQuality2Url = this.trailer.portrait.highQuality2Url,
            lowQualityUrl = this.trailer.portrait.lowQualityUrl,
            playlistUrl = this.trailer.portrait.playlistUrl,
            firstFrame =  WorkoutDetailDatabaseEntity.Trailer.Portrait.FirstFrame(
                small = this.trailer.portrait.firstFrame.small,
                large = this.trailer.portrait.firstFrame.large
            )
        ),
    )
    val video = WorkoutDetailDatabaseEntity.Video(
        url = this.video.url,
        highQualityMp4Url = this.video.highQualityMp4Url,
        lowQualityMp4Url = this.video.lowQualityMp4Url,
        playlistUrl = this.video.playlistUrl,
    )

    // bingeSpeech is the only field given a fallback here: a null value is stored as "". clone()
    // is called on each metadata value, and recommendedSongs is spread into a new list.
    // bingeWorkouts and collections are not passed to the entity, so they are dropped on this
    // path.
    return WorkoutDetailDatabaseEntity(
        id = this.id,
        intensity = this.intensity,
        duration = this.duration,
        benefit = this.benefit,
        image = image,
        trailer = trailer,
        video = video,
        title = this.title,
        description = this.description,
        metadata = this.metadata.mapValues { it.value.clone() },
        listed = this.listed,
        new = this.new,
        bingeSpeech = this.bingeSpeech ?: "",
        freeWorkout = this.isFreeWorkout,
        recommendedSongs = listOf(*this.recommendedSongs.toTypedArray()),
        trainer = WorkoutDetailDatabaseEntity.Trainer(
            name = this.trainer.name,
            profileImage = this.trainer.profileImage
        )
    )
}

/**
 * returns [WorkoutDetailApiResponse] from [GetWorkoutQuery.Data].toWorkoutDetailApiResponse
 */
@Suppress("UNCHECKED_CAST")
fun GetWorkoutQuery.Data.toWorkoutDetailApiResponse(): WorkoutDetailApiResponse {
    // Missing scalars get defaults inside run on the fragment: an id of null becomes -1, intensity
    // and duration become 1, strings become "" and flags become false. A null image, video,
    // trailer or trainer throws IllegalStateException, as does metadata or trailer JSON that fails
    // to parse. A null bingeWorkouts or collections list becomes empty through ?. and ?:, so the
    // throwing null branch of those two converters is never reached from this call.
    return this.workout().fragments().workoutDetails().run {
        WorkoutDetailApiResponse(
            id = id()?.toLong() ?: -1L,
            intensity = intensity() ?: 1,
            duration = duration() ?: 1,
            benefit = benefit() ?: "",
            image = image().toImage(),
            title = title() ?: "",
            description = description() ?: "",
            listed = listed() ?: false,
            new = isNew() ?: false,
            isFreeWorkout = free() ?: false,
            metadata = metadata().toMetadataMap(),
            video = video().toVideo(),
            trailer = trailer().toTrailer(),
            bingeSpeech = bingeSpeech() ?: "",
            recommendedSongs = recommendedSongs() ?: emptyList(),
            bingeWorkouts = bingeWorkouts()?.toBingeWorkout() ?: emptyList(),
            collections = collections()?.toCollections() ?: emptyList(),
            trainer = trainer().toTrainer()
        )
    }
}

/**
 * parses the JSON formatted Trailer Portrait/Landscape strings into their objects
 * throws IllegalStateException if the JSON can't be parsed
 */
private fun getTrailerOrientations(
    portraitJson: String?,
    landscapeJson: String?
): Pair<WorkoutDetailApiResponse.Trailer.Portrait, WorkoutDetailApiResponse.Trailer.Landscape> {
    return try {
        // A new Gson instance is created on every call. Any JsonParseException from either
        // orientation, including a syntax error, is rethrown as an IllegalStateException with a
        // fixed message, and the original exception is not attached as its cause.
        val gson = Gson()
        // The pair order is fixed: first holds the portrait trailer and second holds the landscape
        // trailer. toTrailer depends on this order when it splits the pair.
        Pair(
            gson.fromJson(portraitJson, WorkoutDetailApiResponse.Trailer.Portrait::class.java),
            gson.fromJson(landscapeJson, WorkoutDetailApiResponse.Trailer.Landscape::class.java)
        )
    } catch (e: JsonParseException) {
        throw IllegalStateException("Trailer has incomplete data")
    }
}

/**
 * returns Map<Int, WorkoutMeta> object from JSON formatted string
 * throws IllegalStateException if the JSON can't be parsed
 */
private fun String?.toMetadataMap(): Map<Int, WorkoutMeta> {
    return try {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the full generic type, so Gson parses each JSON
        // object key into an Int and each value into a WorkoutMeta. For example, the key "3"
        // becomes map key 3. A key that is not numeric fails to parse and ends in the
        // IllegalStateException below.
        val typeToken = object : TypeToken<Map<Int, WorkoutMeta>>() {}.type
        gson.fromJson(this, typeToken)
    } catch (e: JsonParseException) {
        throw IllegalStateException("Metadata has incomplete data")
    }
    catch (e: Exception) {
        // This broader catch also turns any other exception into the same IllegalStateException,
        // so callers see one message for every metadata failure.
        throw IllegalStateException("Metadata has incomplete data")
    }
}

/**
 * returns [WorkoutDetailApiResponse.Image] object from WorkoutDetailsFragment.Image
 * throws IllegalStateException if the image is missing
 */
private fun WorkoutDetailsFragment.Image?.toImage(): WorkoutDetailApiResponse.Image {
    // A null image aborts the conversion. If the image exists, each missing orientation URL
    // becomes "".
    return this?.run {
        WorkoutDetailApiResponse.Image(
            portrait = portrait() ?: "",
            landscape = landscape() ?: "",
            thumb = thumb() ?: "",
            square = square() ?: ""
        )
    } ?: throw IllegalStateException("Image is missing")
}

/**
 * Follows the same pattern as the main image converter, but for the image type used by binge
 * workouts: a null image throws IllegalStateException and each missing URL becomes "". A binge
 * workout without an image therefore makes the whole workout conversion fail.
 */
private fun WorkoutDetailsFragment.Image1?.toImage(): WorkoutDetailApiResponse.BingeWorkout.BingeWorkoutImage {
    return this?.run {
        WorkoutDetailApiResponse.BingeWorkout.BingeWorkoutImage(
            portrait = portrait() ?: "",
            landscape = landscape() ?: "",
            thumb = thumb() ?: "",
            square = square() ?: ""
        )
    } ?: throw IllegalStateException("Image is missing")
}

/**
 * Follows the same pattern for the image type used by collection items. A collection item with a
 * null image throws IllegalStateException, which aborts toCollections and the query conversion.
 */
private fun WorkoutDetailsFragment.Image2?.toImage(): WorkoutDetailApiResponse.Collections.CollectionsImage {
    return this?.run {
        WorkoutDetailApiResponse.Collections.CollectionsImage(
            portrait = portrait() ?: "",
            landscape = landscape() ?: "",
            thumb = thumb() ?: "",
            square = square() ?: ""
        )
    } ?: throw IllegalStateException("Image is missing")
}


/**
 * returns [WorkoutDetailApiResponse.Trailer] object from WorkoutDetailsFragment.Trailer
 * throws IllegalStateException if the trailer is missing
 */
private fun WorkoutDetailsFragment.Trailer?.toTrailer(): WorkoutDetailApiResponse.Trailer {
    return this?.run {
        // Both orientations arrive as JSON strings and are parsed together. A parse failure throws
        // IllegalStateException, which propagates out of toWorkoutDetailApiResponse.
        val orientations = getTrailerOrientations(portrait(), landscape())
        WorkoutDetailApiResponse.Trailer(
            landscape = orientations.second,
            portrait = orientations.first
        )
    } ?: throw IllegalStateException("Trailer is missing")
}

/**
 * returns [WorkoutDetailApiResponse.Video] object from WorkoutDetailsFragment.Video
 * throws IllegalStateException if the video is missing
 */
private fun WorkoutDetailsFragment.Video?.toVideo(): WorkoutDetailApiResponse.Video {
    // A null video throws IllegalStateException. If the video exists, each missing URL becomes "",
    // so a video with no URLs at all still converts.
    return this?.run {
        WorkoutDetailApiResponse.Video(
            url = url() ?: "",
            highQualityMp4Url = highQualityMp4Url() ?: "",
            lowQualityMp4Url = lowQualityMp4Url() ?: "",
            playlistUrl = playlistUrl() ?: ""
        )
    } ?: throw IllegalStateException("Video is missing")
}

/**
 * returns [WorkoutDetailApiResponse.Trainer] object from WorkoutDetailsFragment.Trainer
 * throws IllegalStateException if the trainer is missing
 */
private fun WorkoutDetailsFragment.Trainer?.toTrainer(): WorkoutDetailApiResponse.Trainer {
    // A null trainer throws IllegalStateException. If the trainer exists, a missing name or
    // profile image becomes "".
    return this?.run {
        WorkoutDetailApiResponse.Trainer(
            name = name() ?: "",
            profileImage = profileImage() ?: ""
        )
    } ?: throw IllegalStateException("Trainer is missing")
}

/**
 * returns a list of [WorkoutDetailApiResponse.Collections] from a list of WorkoutDetailsFragment collection items
 * throws IllegalStateException if the list is missing
 */
private fun  List<WorkoutDetailsFragment.CollectionItem>?.toCollections(): List<WorkoutDetailApiResponse.Collections> {
    // Builds the list in source order, one Collections per item. An item with a null id gets -1.
    // An empty source list gives an empty result, and an item whose image is null throws,
    // discarding the whole list.
    return if (this != null) {
        mutableListOf<WorkoutDetailApiResponse.Collections>().apply {
            this@toCollections.forEach {
                add(
                    WorkoutDetailApiResponse.Collections(
                        id = it.id()?.toLong() ?: -1,
                        image = it.image().toImage()
                    )
                )
            }
        }
    } else {
        throw IllegalStateException("Collections is missing")
    }
}

/**
 * returns a list of [WorkoutDetailApiResponse.BingeWorkout] from a list of WorkoutDetailsFragment binge workouts
 * throws IllegalStateException if the list is missing
 */
private fun List<WorkoutDetailsFragment.BingeWorkout>?.toBingeWorkout(): List<WorkoutDetailApiResponse.BingeWorkout> {
    // Builds the list in source order, one BingeWorkout per entry. A null id becomes -1, a missing
    // duration becomes 1, and a missing title or description becomes "". An entry with a null
    // image throws IllegalStateException, which fails the whole list.
    return if (this != null) {
        mutableListOf<WorkoutDetailApiResponse.BingeWorkout>().apply {
            this@toBingeWorkout.forEach {
                add(
                    WorkoutDetailApiResponse.BingeWorkout(
                        id = it.id()?.toLong() ?: -1,
                        image = it.image().toImage(),
                        duration = it.duration() ?: 1,
                        title = it.title() ?: "",
                        description = it.description() ?: ""
                    )
                )
            }
        }
    } else {
        throw IllegalStateException("BingeWorkout is missing")
    }
}
