/*
 * Describes the weight graph for one period: the goal weight plus two entry lists, records and
 * lastRecords.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.entity

import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue

data class WeightGraphEntity(
    val periodType: PeriodType,
    val goalWeight: WeightValue,
    val records: List<EntryDomainEntity>,
    val lastRecords: List<EntryDomainEntity>,
) {
    companion object {
        /**
         * Fallback instance with a week period, the default goal and no entries in either list.
         */
        val DEFAULT =
            WeightGraphEntity(
                PeriodType.WEEK,
                WeightValue.default(),
                listOf(),
                listOf(),
            )
    }
}
