/*
 * Maps a string back to its ActionType object by exact, case-sensitive comparison with each
 * subtype's apiValue, so "exercise" resolves but "Exercise" does not.
 */
package com.lorbetra.welvolor.core.models

fun resolveActionType(dimensionValue: String): ActionType? {
    val type = when (dimensionValue) {
        ActionType.ActionTypeExercise.apiValue -> ActionType.ActionTypeExercise
        ActionType.ActionTypeSleep.apiValue -> ActionType.ActionTypeSleep
        // "music" resolves to the music-for-focus object, whose name differs from its value.
        ActionType.ActionTypeMusicForFocus.apiValue -> ActionType.ActionTypeMusicForFocus
        ActionType.ActionTypeMeditation.apiValue -> ActionType.ActionTypeMeditation
        ActionType.ActionTypeNutrition.apiValue -> ActionType.ActionTypeNutrition
        ActionType.ActionTypeQuiz.apiValue -> ActionType.ActionTypeQuiz
        ActionType.ActionTypePlank.apiValue -> ActionType.ActionTypePlank
        ActionType.ActionTypeReminder.apiValue -> ActionType.ActionTypeReminder
        else -> null
    }
    return type
}
