/*
 * Wraps a day-action reminder as a Today list item keyed by id. It also holds a day-part id and an
 * in-day-part flag.
 */
package com.lorbetra.welvolor.ui.home.today.entities

import com.lorbetra.welvolor.models.DayActionDomainModel

data class HealthTipEntity(
    val id: Long,
    val daypartID: String,
    val inDayPart: Boolean,
    val reminder: DayActionDomainModel
) : DisplayableInToday {
    override fun getItemId(): String = id.toString()
    override fun getItemHash(): Int = hashCode()
}
