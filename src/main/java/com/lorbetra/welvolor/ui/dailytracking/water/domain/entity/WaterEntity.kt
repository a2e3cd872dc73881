/*
 * Bundles the tracked entries with the daily water goal.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity

import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity

data class WaterEntity(
    val records: List<EntryDomainEntity>,
    val goalValue: LiquidValue
) {
    companion object {
        /**
         * Starts with no records and a goal of 2200 millilitres, shown in millilitres.
         */
        fun default() = WaterEntity(
            records = emptyList(),
            goalValue = LiquidValue.default().copy(goalValueInMillis = 2200)
        )
    }
}
