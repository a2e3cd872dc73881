package com.lorbetra.welvolor.core.models

/**
 * Exact, case-sensitive match on the server key. Anything unmatched becomes Unknown rather than
 * null, so callers never get null here.
 */
fun resolveContentType(key: String) = when (key) {
    ContentType.Workout.key -> ContentType.Workout
    ContentType.Exercise.key -> ContentType.Exercise
    "Challenge" -> ContentType.Challenge
    ContentType.Song.key -> ContentType.Song
    ContentType.Music.key -> ContentType.Music
    ContentType.Sleep.key -> ContentType.Sleep
    ContentType.Meditation.key -> ContentType.Meditation
    ContentType.SleepMusic.key -> ContentType.SleepMusic
    ContentType.SleepMeditation.key -> ContentType.SleepMeditation
    ContentType.Recipe.key -> ContentType.Recipe
    ContentType.Nutrition.key -> ContentType.Nutrition
    ContentType.WorkoutCollection.key -> ContentType.WorkoutCollection
    // Old singular collection keys resolve to their own entries, so callers see old and new forms
    // as distinct values.
    ContentType.WorkoutCollectionOldString.key -> ContentType.WorkoutCollectionOldString
    ContentType.SongCollection.key -> ContentType.SongCollection
    ContentType.SongCollectionOldString.key -> ContentType.SongCollectionOldString
    ContentType.MeditationCollection.key -> ContentType.MeditationCollection
    ContentType.MeditationCollectionOldString.key -> ContentType.MeditationCollectionOldString
    else -> {
        // no content type was resolved, so default to unknown.
        ContentType.Unknown
    }
}
