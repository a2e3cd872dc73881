/*
 * Display data for one glass option: its name, its volume, the formatted volume text and whether
 * it can be removed.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity

import androidx.annotation.StringRes

data class GlassUiEntity(
    @StringRes val nameRes: Int,
    val volume: LiquidValue,
    val volumeText: String,
    val removeEnabled: Boolean
)
