/*
 * Lists content kinds, each with a key string. Keys mix lowercase words with capitalized
 * multi-word labels, and each of the three collection kinds has a second entry for its singular
 * older key.
 */
package com.lorbetra.welvolor.core.models

enum class ContentType(val key: String) {
    Workout("workout"),
    Exercise("exercise"),
    Challenge("challenge"),
    Song("song"),
    Music("music"),
    Sleep("sleep"),
    Meditation("meditation"),
    SleepMeditation("Sleep Meditation"),
    SleepMusic("Sleep Music"),
    Recipe("recipe"),
    Nutrition("nutrition"),
    /**
     * Plural key; the singular "Workout Collection" is a separate constant below, so matching
     * either spelling needs both entries.
     */
    WorkoutCollection("Workout Collections"),
    SongCollection("Song Collections"),
    MeditationCollection("Meditation Collections"),
    // old key strings
    WorkoutCollectionOldString("Workout Collection"),
    SongCollectionOldString("Song Collection"),
    MeditationCollectionOldString("Meditation Collection"),
    // unknowns
    Unknown("")
}
