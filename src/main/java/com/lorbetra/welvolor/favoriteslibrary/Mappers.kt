/*
 * Maps content-type identifiers to the LibraryListType used to group favorites. Two functions
 * compare raw strings against ContentType keys, ignoring case, and the third switches on a
 * ContentType value. All three fall back to LibraryListType.Unknown when nothing matches. Several
 * content kinds share one list type, so the mapping cannot be reversed.
 */
package com.lorbetra.welvolor.favoriteslibrary

import com.lorbetra.welvolor.core.models.ContentType

fun getLibraryTypeFromActionType(actionType: String): LibraryListType {
    // Checks run top to bottom and the first key equal to actionType, ignoring letter case,
    // decides; meditation, sleep and music actions all land in the Song list.
    when {
        actionType.equals(ContentType.Exercise.key, true) -> return LibraryListType.Workouts
        actionType.equals(ContentType.Meditation.key, true) -> return LibraryListType.Song
        actionType.equals(ContentType.Sleep.key, true) -> return LibraryListType.Song
        actionType.equals(ContentType.Music.key, true) -> return LibraryListType.Song
        actionType.equals(ContentType.Nutrition.key, true) -> return LibraryListType.Nutrition
    }
    return LibraryListType.Unknown
}

fun getLibraryTypeFromResourceType(resourceType: ContentType): LibraryListType {
    // ContentType.Exercise has no branch here, so it falls through to Unknown, even though the
    // action-string mapper turns its key into Workouts.
    return when (resourceType) {
        ContentType.Workout -> LibraryListType.Workouts
        ContentType.Song -> LibraryListType.Song
        ContentType.Music -> LibraryListType.Song
        ContentType.Recipe -> LibraryListType.Nutrition
        ContentType.WorkoutCollection -> LibraryListType.WorkoutCollection
        ContentType.SongCollection -> LibraryListType.SongCollection
        ContentType.MeditationCollection -> LibraryListType.SongCollection
        ContentType.WorkoutCollectionOldString -> LibraryListType.WorkoutCollection
        ContentType.SongCollectionOldString -> LibraryListType.SongCollection
        ContentType.MeditationCollectionOldString -> LibraryListType.SongCollection
        else -> LibraryListType.Unknown
    }
}


fun getLibraryTypeFromCollectionResource(resourceType: String): LibraryListType {
    // Current and OldString keys map to the same type, so collections under either spelling group
    // together; meditation collections join SongCollection.
    when {
        resourceType.equals(ContentType.WorkoutCollection.key, true) -> return LibraryListType.WorkoutCollection
        resourceType.equals(ContentType.SongCollection.key, true) -> return LibraryListType.SongCollection
        resourceType.equals(ContentType.MeditationCollection.key, true) -> return LibraryListType.SongCollection
        resourceType.equals(ContentType.WorkoutCollectionOldString.key, true) -> return LibraryListType.WorkoutCollection
        resourceType.equals(ContentType.SongCollectionOldString.key, true) -> return LibraryListType.SongCollection
        resourceType.equals(ContentType.MeditationCollectionOldString.key, true) -> return LibraryListType.SongCollection
    }
    return LibraryListType.Unknown
}
