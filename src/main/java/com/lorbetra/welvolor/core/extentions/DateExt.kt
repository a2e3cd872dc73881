/*
 * Helpers for clock-time differences and for month-day strings with ordinal suffixes taken from
 * the suffixes map.
 */
package com.lorbetra.welvolor.core.extentions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val suffixes = mapOf<Int, String>(
    0 to "th",
    1 to "st",
    2 to "nd",
    3 to "rd",
    21 to "st",
    22 to "nd",
    23 to "rd",
    31 to "st"
)

/**
 * Wraps past midnight: 22:45 to 1:30 gives hours -21 and minutes -15, then minutes 45 and hours
 * -22, then hours 2, so 2h45m; equal times give zero.
 */
fun differenceInMillis(startHours: Int, stopHours: Int, startMinutes: Int, stopMinutes: Int): Long {
    var hours = stopHours - startHours
    var minutes = stopMinutes - startMinutes
    if (minutes < 0) {
        minutes += 60
        hours--
    }
    if (hours < 0) {
        hours += 24
    }
    return hours.hoursToMillis() + minutes.minutesToMillis()
}

/**
 * Day 22 maps to "nd", as in "March 22nd"; days missing from the map, such as 11, fall back to
 * "th".
 */
fun Date.toDayMonthString(): String {
    val dayOfMonth = SimpleDateFormat("d", Locale("US")).format(this).toInt()
    val suffix = suffixes.withDefault { "th" }
    return SimpleDateFormat("MMMM", Locale("US")).format(this)
        .plus(" ")
        .plus(dayOfMonth)
        .plus(suffix.getValue(dayOfMonth))
}
