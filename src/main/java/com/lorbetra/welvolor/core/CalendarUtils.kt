package com.lorbetra.welvolor.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarUtils {

    /** The current time as ISO-8601 text with its zone offset, e.g. 2020-05-04T10:15:30.000+02:00. */
    @JvmStatic
    fun getNowAsISO8601(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date())

    /** Today at midnight: a calendar whose hour, minute, second and millisecond are zero. */
    @JvmStatic
    fun getCleanCalendar(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
