/*
 * Pairs a date with the glass types added on that date, for saving.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain.entity

import java.time.LocalDate

data class GlassesHolder(
    val localDate: LocalDate,
    val addedGlasses: List<GlassType>
)
