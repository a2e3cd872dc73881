/*
 * Holds what the detail screen renders: a workout count, title, description and workout rows.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.workoutlist.WorkoutUiModel

data class FilteredCollectionDetailUiEntity(
    val workoutCount: Int,
    val title: String,
    val description: String,
    val workouts: List<WorkoutUiModel>
)
