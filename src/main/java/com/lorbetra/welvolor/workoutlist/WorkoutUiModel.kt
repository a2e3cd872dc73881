/*
 * Holds one workout row's display data. The mutable listed field sets the heart checkbox's checked
 * state.
 */
package com.lorbetra.welvolor.workoutlist

data class WorkoutUiModel(
    val id: Long,
    val title: String,
    val image: String,
    val duration: Int,
    val category: String,
    val intensity: Int,
    val trailer: String,
    var listed: Boolean,
    val new: Boolean? = false,
    val description: String? = ""
)
