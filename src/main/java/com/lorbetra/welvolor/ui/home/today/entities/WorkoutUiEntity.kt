/*
 * Wraps a single workout as a Today item keyed by its numeric id as text.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class WorkoutUiEntity(
    val id: Long,
    val title: String,
    val description: String,
    val duration: Int,
    val intensity: Intensity,
    val free: Boolean,
    val isPaidUser: Boolean,
    val favourite: Boolean,
    val image: String,
    val videoUrl: String,
    val completed: Boolean,
) : DisplayableInToday {
    override fun getItemId(): String
        = id.toString()
    /**
     * The hash spans all eleven properties, so toggling favourite or completed yields a new value
     * while getItemId stays fixed.
     */
    override fun getItemHash(): Int
        = this.hashCode()
}
