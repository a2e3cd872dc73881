/*
 * Wraps one workout challenge as a Today item whose identity is its numeric id rendered as text.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class WorkoutChallengeUiEntity(
    val id: Long,
    val title: String,
    val description: String,
    val image: String?,
    val numberOfDay: Int,
    val challengeId: String,
    val completed: Boolean,
    val nextWorkout: WorkoutUiEntity?,
    val daysCount:Int,
    val accept: Boolean
) : DisplayableInToday {
    override fun getItemId(): String
        = id.toString()
    /**
     * Data-class hashCode spans every constructor property, nested nextWorkout included, while
     * getItemId ignores all but id.
     */
    override fun getItemHash(): Int
        = this.hashCode()
}
