/*
 * Describes one recipe card with its calories, duration, difficulty and its free, paid-user and
 * favourite flags.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class RecipeUiEntity(
    val id: Long,
    val title: String,
    val description: String,
    val image: String,
    val free: Boolean,
    val isPaidUser: Boolean,
    val favourite: Boolean,
    val kcal: Int,
    val duration: Int,
    val difficulty: Difficulty
) : DisplayableInToday {
    override fun getItemId(): String {
        return id.toString()
    }

    /**
     * Every constructor property feeds this hash, so toggling favourite yields a different value.
     */
    override fun getItemHash(): Int {
        return this.hashCode()
    }
}
