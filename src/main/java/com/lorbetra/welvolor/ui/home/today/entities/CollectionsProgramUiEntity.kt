/*
 * Holds a reminder program for the Today list: its workouts, length and current workout index. Its
 * id becomes the list item key.
 */
package com.lorbetra.welvolor.ui.home.today.entities

import com.lorbetra.welvolor.core.TypeOfReminders

data class CollectionsProgramUiEntity(
    val id: Long,
    val userName: String,
    val typeOfProgram: TypeOfReminders,
    val currentWorkoutOfProgram: Int,
    val programLength: Int,
    val workoutsList: List<WorkoutUiEntity>
) : DisplayableInToday {
    override fun getItemId(): String = id.toString()
    override fun getItemHash(): Int = hashCode()
}
