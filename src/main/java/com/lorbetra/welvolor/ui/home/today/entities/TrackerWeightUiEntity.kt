/*
 * Weight tracker item that only carries whether today has a weight record.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class TrackerWeightUiEntity(
    val id: Long,
    val hasTodayWeightRecords: Boolean,
) : DisplayableInToday {
    override fun getItemHash(): Int = hashCode()

    override fun getItemId(): String = id.toString()

    companion object {
        // Starting value is id 1 with no record for today.
        fun initial() = TrackerWeightUiEntity(1, false)
    }
}
