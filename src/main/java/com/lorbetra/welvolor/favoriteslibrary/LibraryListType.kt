/*
 * Names each kind of favorites list as a singleton object holding a fixed key string and name
 * string. Code that needs a list kind reads both values from the object rather than from free
 * text, and Unknown uses "unknown" for both.
 */
package com.lorbetra.welvolor.favoriteslibrary

sealed class LibraryListType {
    abstract val key: String
    abstract val name: String
    object Workouts : LibraryListType() {
        /**
         * Workouts is the only key with a "V2::" prefix.
         */
        override val key = "V2::Workout"
        override val name = "default_workouts"
    }

    object Nutrition : LibraryListType() {
        /**
         * Nutrition's key and name use the recipe wording rather than the object's own name.
         */
        override val key = "Recipe"
        override val name = "recipe"
    }

    object Song : LibraryListType() {
        override val key = "Song"
        override val name = "default_songs"
    }

    object WorkoutCollection : LibraryListType() {
        override val key = "WorkoutCollection"
        override val name = "default_workout_collections"
    }

    object SongCollection : LibraryListType() {
        override val key = "SongCollection"
        override val name = "default_song_collections"
    }

    object Unknown : LibraryListType() {
        override val key = "unknown"
        override val name = "unknown"
    }
}
