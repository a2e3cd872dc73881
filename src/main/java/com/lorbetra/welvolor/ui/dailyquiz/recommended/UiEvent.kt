/*
 * Navigation and error signals the recommendation screen emits, kept apart from its state.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended

sealed class UiEvent {
    object LoadRecommendedError: UiEvent()
    data class OpenWorkoutScreen(val workoutId: Long, val free: Boolean): UiEvent()
    data class OpenSongScreen(val songsId: Long): UiEvent()
    object OpenSalesScreen: UiEvent()
}
