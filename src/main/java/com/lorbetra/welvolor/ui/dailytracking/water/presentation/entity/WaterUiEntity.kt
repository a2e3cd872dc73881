/*
 * Holds the water screen's display state, and default() gives an empty, zero-volume starting
 * state.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.presentation.entity

import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity

data class WaterUiEntity(
    val records: List<EntryDomainEntity>,
    val goalValue: LiquidValue,
    val currentWaterVolumeText: String,
    val currentWaterVolume: Int,
    val goalWaterVolumeText: String,
) {
    companion object {
        fun default() = WaterUiEntity(
            emptyList(),
            LiquidValue.default().let { it.copy(it.liquidVolumeType, 2200) },
            "",
            0,
            ""
        )
    }
}
