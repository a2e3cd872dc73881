package com.lorbetra.welvolor.newprofile.model

import com.github.mikephil.charting.formatter.IValueFormatter

/**
 * Pairs a title with chart values and the formatter that labels them.
 */
data class CategoryItem(
    val title: String,
    val data: List<Float>,
    val formatter: IValueFormatter,
)
