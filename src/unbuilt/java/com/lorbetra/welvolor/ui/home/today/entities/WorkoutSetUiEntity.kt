package com.lorbetra.welvolor.ui.home.today.entities

data class WorkoutSetUiEntity(
    val id: String,
    val titleRes: Int,
    val listOfWorkouts: List<WorkoutUiEntity>
) : DisplayableInToday {
    override val itemId: String
        get() = id.toString()
    /**
     * Covers listOfWorkouts, so any change inside a nested workout alters this hash.
     */
    override val itemHash: Int
        get() = this.hashCode()
}
