/*
 * Carries one weight row's display-ready date and weight text, its raw date, and the unit string
 * resource.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.adapter

import androidx.annotation.StringRes
import java.time.LocalDate

data class WeightEntryUiEntity(
    val dateString: String,
    val weight: String,
    val date: LocalDate,
    @StringRes val weightTypeRes: Int,
)
