/*
 * Models each kind of action as a singleton subtype. Each subtype carries the string that
 * resolveActionType compares against and a flag for whether it opens a sandwich page. Code that
 * holds such a string gets back the matching object through that function.
 */
package com.lorbetra.welvolor.core.models

sealed class ActionType {
    /**
     * Each subtype's value is distinct, so no two branches in resolveActionType can match the same
     * string; the music-for-focus object uses "music".
     */
    abstract val apiValue: String
    /**
     * Declared once and never overridden, so every subtype returns the same "action_type".
     */
    val key = "action_type"

    // true for the actions that open a sandwich page;
    // quiz, reminder and plank are not sandwiches.
    abstract val isSandwich: Boolean

    object ActionTypeExercise : ActionType() {
        override val apiValue: String = "exercise"
        override val isSandwich: Boolean = true
    }

    object ActionTypeMeditation : ActionType() {
        override val apiValue: String = "meditation"
        override val isSandwich: Boolean = true
    }

    object ActionTypeSleep : ActionType() {
        override val apiValue: String = "sleep"
        override val isSandwich: Boolean = true
    }

    object ActionTypeMusicForFocus : ActionType() {
        override val apiValue: String = "music"
        override val isSandwich: Boolean = true
    }

    object ActionTypeNutrition : ActionType() {
        override val apiValue: String = "nutrition"
        override val isSandwich: Boolean = true
    }

    object ActionTypeQuiz : ActionType() {
        override val apiValue: String = "quiz"
        override val isSandwich: Boolean = false
    }

    object ActionTypePlank : ActionType() {
        override val apiValue: String = "plank"
        override val isSandwich: Boolean = false
    }

    object ActionTypeReminder : ActionType() {
        override val apiValue: String = "reminder"
        override val isSandwich: Boolean = false
    }
}
