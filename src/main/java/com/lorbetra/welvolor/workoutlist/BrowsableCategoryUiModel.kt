/*
 * Holds a category title and its workout count, already formatted as text for display.
 */
package com.lorbetra.welvolor.workoutlist

data class BrowsableCategoryUiModel(
    val title: String,
    val workoutsCount: String
)
