/*
 * Int helpers for time spans, nullable comparisons, dp-to-pixel conversion and a -1 sentinel
 * default.
 */
package com.lorbetra.welvolor.core.extentions

import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Multiplying by the Long constant yields a Long, so large day counts don't overflow Int.
 */
fun Int.daysToMillis() = this * DateUtils.DAY_IN_MILLIS

fun Int.hoursToMillis() = this * DateUtils.HOUR_IN_MILLIS

fun Int.minutesToMillis() = this * DateUtils.MINUTE_IN_MILLIS

/**
 * A null receiver gives false for any argument.
 */
infix fun Int?.greaterThanIfNotNull(valueToCompare: Int): Boolean =
    this != null && this > valueToCompare

fun Int?.lesserThanIfNotNull(valueToCompare: Int): Boolean =
    this != null && this < valueToCompare

/**
 * toInt truncates: 3dp at density 1.5 gives 4.5, so 4.
 */
fun Int.dpToPx(displayMetrics: DisplayMetrics): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    displayMetrics
).toInt()

// -1 marks an invalid value
fun Int.orDefaultIfInvalid(defaultValueIfInvalid: Int) =
    if (this == -1) defaultValueIfInvalid else this
