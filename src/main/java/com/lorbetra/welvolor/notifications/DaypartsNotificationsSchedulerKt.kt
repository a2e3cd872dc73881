/*
 * Computes how long to wait, in milliseconds, from now until a given hour and minute.
 */
@file:JvmName("DaypartsNotificationsSchedulerKt")

package com.lorbetra.welvolor.notifications

import com.lorbetra.welvolor.core.extentions.differenceInMillis
import java.util.Calendar

fun calculateInitialDelay(
    hourToShow: Int,
    minuteToShow: Int
): Long {
    // Uses the device's default time zone and drops the seconds, leaving the arithmetic to
    // differenceInMillis.
    val currentCalendarTime = Calendar.getInstance()
    val currentHour = currentCalendarTime.get(Calendar.HOUR_OF_DAY)
    val currentMinute = currentCalendarTime.get(Calendar.MINUTE)
    /*  getting the difference between this and worker's first date: */
    return differenceInMillis(
        currentHour,
        hourToShow,
        currentMinute,
        minuteToShow
    )
}
