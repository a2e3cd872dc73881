/*
 * Water tracker item for the today list; its hash covers all fields and its item id is id as text.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class TrackerWaterUiEntity(
    val id: Long,
    val goalValue: Int,
    val currentValue: Int,
    val progress: Int
) : DisplayableInToday {
    override fun getItemHash(): Int = hashCode()

    override fun getItemId(): String = id.toString()
}
