/*
 * Groups recipes under a title resource, keyed by its string id.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class RecipeSetUiEntity(
    val id: String,
    val titleRes: Int,
    val listOfRecipe: List<RecipeUiEntity>
) : DisplayableInToday {
    override fun getItemId(): String {
        return id
    }

    /**
     * The hash also covers the nested recipe list, so a change to any recipe alters it.
     */
    override fun getItemHash(): Int {
        return this.hashCode()
    }

}
