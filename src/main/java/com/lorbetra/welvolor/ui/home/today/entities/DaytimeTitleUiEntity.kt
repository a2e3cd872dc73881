/*
 * A header item for the Today list, always keyed with the fixed id "1".
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class DaytimeTitleUiEntity(
    val daytimeTitle: String
) : DisplayableInToday {
    override fun getItemId(): String = "1"
    override fun getItemHash(): Int = hashCode()
}
