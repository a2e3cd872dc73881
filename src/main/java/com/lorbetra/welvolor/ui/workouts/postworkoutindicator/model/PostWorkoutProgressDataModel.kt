/*
 * Carries the weekly exercise count, the weekly goal, the section texts and a continue callback
 * for display.
 */
package com.lorbetra.welvolor.ui.workouts.postworkoutindicator.model

import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel

data class PostWorkoutProgressDataModel(
    val weeklyDaysExercise: Int = 1,
    val weeklyDaysGoalWorkout: Int = 3,
    val sectionTexts: ProfileWeeklyGoalUiModel,
    val onContinueClicked: () -> Unit,
) {
    /**
     * Counts from 1 to 100 show as they are, while 0 or 150, for example, both show as "0".
     */
    val daysString
        get() = if ((weeklyDaysExercise in 1..100)) "$weeklyDaysExercise" else "0"
}
