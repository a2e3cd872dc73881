/*
 * Wraps one workout collection as a Today item: getItemId gives the numeric id as text,
 * getItemHash the data-class hash over all seven properties.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class WorkoutCollectionUiEntity(
    val id: Long,
    val title: String,
    val description: String,
    val image: String,
    val count: Int,
    val resourceType: String,
    val isFavourite: Boolean
) : DisplayableInToday {
    override fun getItemId(): String
        = id.toString()
    override fun getItemHash(): Int
        = this.hashCode()
}
