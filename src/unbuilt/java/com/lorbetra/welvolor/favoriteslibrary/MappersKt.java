/*
 * Maps content identifiers to a LibraryListType from a collection resource string, a ContentType
 * value or an action type string. Each mapper checks candidates in a fixed order, takes the first
 * match and falls back to LibraryListType.Unknown.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import com.lorbetra.welvolor.core.models.ContentType;

import nj.j_2;

import vj.h_2;

public final class MappersKt {
    public static final LibraryListType getLibraryTypeFromCollectionResource(String resourceType) {
        j_2.f(resourceType, "resourceType");
        LibraryListType unknown = LibraryListType.Unknown.INSTANCE;
        // Checks run in order, each h_2.P call receiving the input, a ContentType key and true:
        // WorkoutCollection yields WorkoutCollection, SongCollection or MeditationCollection
        // yields SongCollection, then the OldString keys map the same way; anything else stays
        // Unknown.
        return h_2.P(resourceType, ContentType.WorkoutCollection.getKey(), true) ? LibraryListType.WorkoutCollection.INSTANCE : (h_2.P(resourceType, ContentType.SongCollection.getKey(), true) || h_2.P(resourceType, ContentType.MeditationCollection.getKey(), true)) ? LibraryListType.SongCollection.INSTANCE : h_2.P(resourceType, ContentType.WorkoutCollectionOldString.getKey(), true) ? LibraryListType.WorkoutCollection.INSTANCE : (h_2.P(resourceType, ContentType.SongCollectionOldString.getKey(), true) || h_2.P(resourceType, ContentType.MeditationCollectionOldString.getKey(), true)) ? LibraryListType.SongCollection.INSTANCE : unknown;
    }

    public static final LibraryListType getLibraryTypeFromResourceType(ContentType resourceType) {
        j_2.f(resourceType, "resourceType");
        // Music and Song share the Song list, Recipe maps to Nutrition, and current and OldString
        // collection values collapse to the two collection types; any other value, such as
        // Exercise, falls through to Unknown.
        switch (resourceType) {
            case Music:
            case Song: {
                return LibraryListType.Song.INSTANCE;
            }
            case Recipe: {
                return LibraryListType.Nutrition.INSTANCE;
            }
            case Workout: {
                return LibraryListType.Workouts.INSTANCE;
            }
            case WorkoutCollectionOldString:
            case WorkoutCollection: {
                return LibraryListType.WorkoutCollection.INSTANCE;
            }
            case MeditationCollectionOldString:
            case SongCollectionOldString:
            case MeditationCollection:
            case SongCollection: {
                return LibraryListType.SongCollection.INSTANCE;
            }
        }
        return LibraryListType.Unknown.INSTANCE;
    }

    public static final LibraryListType getLibraryTypeFromActionType(String actionType) {
        j_2.f(actionType, "actionType");
        // Exercise leads to Workouts; Meditation, Sleep and Music lead to Song; Nutrition leads to
        // Nutrition. This mapper matches the Nutrition key, while the ContentType mapper above
        // uses Recipe for that list.
        return h_2.P(actionType, ContentType.Exercise.getKey(), true) ? LibraryListType.Workouts.INSTANCE : (h_2.P(actionType, ContentType.Meditation.getKey(), true) || h_2.P(actionType, ContentType.Sleep.getKey(), true) || h_2.P(actionType, ContentType.Music.getKey(), true)) ? LibraryListType.Song.INSTANCE : h_2.P(actionType, ContentType.Nutrition.getKey(), true) ? LibraryListType.Nutrition.INSTANCE : LibraryListType.Unknown.INSTANCE;
    }
}
