package com.lorbetra.welvolor.newcollectiondetail

import com.lorbetra.welvolor.core.models.ContentType
import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel

/**
 * Songs map to the Music key; every type other than Workout and Song gets the Unknown key.
 */
fun SingleResourceUIModel.getContentType() : String{
    return when (this.resourceType) {
        ContentType.Workout -> ContentType.Workout.key
        ContentType.Song -> ContentType.Music.key
        else -> ContentType.Unknown.key
    }
}

/**
 * Matching ignores case. Song and meditation collections both map to the Music key; anything
 * unmatched returns an empty string.
 */
fun getContentTypeFromCollectionResource(resourceType: String) : String{
    return when {
        (resourceType.equals(ContentType.WorkoutCollection.key, ignoreCase = true)) -> {
            ContentType.Workout.key
        }
        (resourceType.equals(ContentType.SongCollection.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        (resourceType.equals(ContentType.MeditationCollection.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        else -> {
            ""
        }
    }
}

/**
 * Same mapping and empty-string fallback as above, matched against the OldString keys.
 */
fun getContentTypeFromCollectionResourceOldString(resourceType: String) : String{
    return when {
        (resourceType.equals(ContentType.WorkoutCollectionOldString.key, ignoreCase = true)) -> {
            ContentType.Workout.key
        }
        (resourceType.equals(ContentType.SongCollectionOldString.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        (resourceType.equals(ContentType.MeditationCollectionOldString.key, ignoreCase = true)) -> {
            ContentType.Music.key
        }
        else -> {
            ""
        }
    }
}
