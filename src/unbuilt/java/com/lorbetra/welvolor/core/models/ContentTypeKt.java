/*
 * Maps a content key string to a ContentType value with an exact, case-sensitive switch, and
 * returns ContentType.Unknown for any key that is not listed.
 */
package com.lorbetra.welvolor.core.models;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SameParameterValue")
public final class ContentTypeKt {
    @NotNull
    public static final ContentType resolveContentType(@NotNull String key) {
        // A switch on a String calls key.hashCode() first, so a null key throws
        // NullPointerException. Matching is case-sensitive, so "Meditation" gives Unknown, while
        // "meditation" gives Meditation.
        switch (key) {
            case "meditation":
                return ContentType.Meditation;
            case "recipe":
                return ContentType.Recipe;
            case "Challenge":
                return ContentType.Challenge;
            // Singular and plural collection keys map to different values: "Workout Collection"
            // gives WorkoutCollectionOldString, but "Workout Collections" gives WorkoutCollection.
            // The song and meditation collections follow the same pattern.
            case "Workout Collection":
                return ContentType.WorkoutCollectionOldString;
            case "Song Collections":
                return ContentType.SongCollection;
            case "Meditation Collection":
                return ContentType.MeditationCollectionOldString;
            case "nutrition":
                return ContentType.Nutrition;
            case "song":
                return ContentType.Song;
            case "music":
                return ContentType.Music;
            case "sleep":
                return ContentType.Sleep;
            case "Meditation Collections":
                return ContentType.MeditationCollection;
            case "Sleep Music":
                return ContentType.SleepMusic;
            case "Sleep Meditation":
                return ContentType.SleepMeditation;
            case "Song Collection":
                return ContentType.SongCollectionOldString;
            case "workout":
                return ContentType.Workout;
            case "Workout Collections":
                return ContentType.WorkoutCollection;
            case "exercise":
                return ContentType.Exercise;
            default:
                return ContentType.Unknown;
        }
    }
}
