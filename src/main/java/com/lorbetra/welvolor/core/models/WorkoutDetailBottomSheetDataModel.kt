/*
 * Models the rows of a workout detail bottom sheet as one closed set of item types, each carrying
 * only the data its row shows. Clickable rows also hold a callback that takes a workout or
 * collection ID, so the row can report clicks without knowing what handles them.
 */
package com.lorbetra.welvolor.core.models

import com.lorbetra.welvolor.core.OnboardingActivityLevel

/**
 * Being sealed, a `when` over these items can be checked for exhaustiveness.
 */
sealed class WorkoutDetailBottomSheetDataModel {
    data class BottomSheetTitle(
        val titleText: String
    ) : WorkoutDetailBottomSheetDataModel()

    data class BottomSheetSubtitle(
        val subtitleText: String
    ) : WorkoutDetailBottomSheetDataModel()

    data class BottomSheetWorkoutStructure(
        val marginVertical: Int,
        val nameOfItem: String,
        val emojiResourceOfItem: Int,
        val minutesOfItem: Int
    ) : WorkoutDetailBottomSheetDataModel()

    /**
     * The callback is a constructor property, so it takes part in the generated equals; items
     * differing only by lambda instance compare unequal.
     */
    data class BottomSheetSimilarWorkouts(
        val workoutID: Long,
        val imageUrl: String,
        val workoutDuration: Int,
        val workoutTitle: String,
        val workoutDescription: String,
        val onWorkoutClicked: (Long) -> Unit
    ) : WorkoutDetailBottomSheetDataModel()

    data class BottomSheetCollectionsList(
        val collectionID: List<Long>,
        val listImageUrl: List<String>,
        val onCollectionClicked: (Long) -> Unit
    ) : WorkoutDetailBottomSheetDataModel()

    data class BottomSheetIntensity(
        val workoutDuration: Int,
        val intensityLevel: OnboardingActivityLevel
    ) : WorkoutDetailBottomSheetDataModel()
}
