/*
 * Bundles today's weight, step and water readings with their goals for the today screen.
 */
package com.lorbetra.welvolor.ui.home.today.entities

import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue

data class TrackDailyData(
    val hasTodayWeightRecords: Boolean,
    val currentDayStepCount: Int,
    val goalStepCount: Int,
    val currentWaterValue: LiquidValue,
    val goalWaterValue: LiquidValue,
) {
    companion object {
        /**
         * Empty starting state with no weight record, zero steps, a zero step goal and default
         * liquid values.
         */
        fun default(): TrackDailyData =
            TrackDailyData(false, 0, 0, LiquidValue.default(), LiquidValue.default())
    }
}
