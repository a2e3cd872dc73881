/*
 * Groups workouts under a string resource title as one Today item, so its hash also covers every
 * workout in listOfWorkouts.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class WorkoutSetUiEntity(
    val id: String,
    val titleRes: Int,
    val listOfWorkouts: List<WorkoutUiEntity>
) : DisplayableInToday {
    override fun getItemId(): String
        = id.toString()
    override fun getItemHash(): Int
        = this.hashCode()
}
