/*
 * Pairs a week of step entries with the weekly goal.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps.domain

import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity

data class StepsUiEntity(
    val weeklyRecords: List<EntryDomainEntity>,
    val weeklyGoalValue: Int
) {
    companion object {
        fun default(): StepsUiEntity {
            // Initial screen value before any load: no records and a goal of 10000.
            return StepsUiEntity(emptyList(), 10000)
        }
    }
}
