/*
 * Pairs a titled series of floats with a chart value formatter.
 */
package com.lorbetra.welvolor.ui.home.profile.model

import com.github.mikephil.charting.formatter.IValueFormatter

data class CategoryItem(
    val title: String,
    val data: List<Float>,
    val formatter: IValueFormatter
)
