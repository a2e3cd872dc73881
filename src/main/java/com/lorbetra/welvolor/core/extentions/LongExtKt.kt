/*
 * Long helpers for micro-unit prices, percentage discounts and timer text from milliseconds.
 */
package com.lorbetra.welvolor.core.extentions

import android.text.format.DateUtils.HOUR_IN_MILLIS
import android.text.format.DateUtils.MINUTE_IN_MILLIS
import android.text.format.DateUtils.SECOND_IN_MILLIS

/**
 * Null gives "0"; otherwise micros become units truncated to two decimals, so 1_999_900 gives
 * "1.99".
 */
fun Long?.convertPriceForEvent(): String =
    this?.microsToUnit()?.keepDecimalPlacesWithoutRounding(2)?.toString() ?: "0"

fun Long.microsToUnit() = this / 1E6

/**
 * Integer division truncates, so 75 against 100 gives 25; other must be non-zero.
 */
fun Long.percentLessThan(other: Long): Int =
    (100 - (this * 100 / other)).toInt()

/**
 * Hours appear only when non-zero, minutes are unpadded and seconds are padded to two digits, so
 * 3_725_000 gives "1:2:05".
 */
fun Long.milliSecondsToTimer(): String {
    val hours = (this / HOUR_IN_MILLIS).toInt()
    val modularMinutes = (this % HOUR_IN_MILLIS).toInt()
    val minutes = modularMinutes / MINUTE_IN_MILLIS
    val modularSeconds = (this % MINUTE_IN_MILLIS / SECOND_IN_MILLIS).toInt()

    val displayHours = "${if (hours > 0) "$hours:" else ""}"
    val displayMinutes = "$minutes"
    val displaySeconds = "${if (modularSeconds < 10) "0$modularSeconds" else "$modularSeconds"}"

    return "$displayHours$displayMinutes:$displaySeconds"
}
