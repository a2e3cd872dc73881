package com.lorbetra.welvolor.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CalendarUtils {

    /** The current time as ISO-8601 text with its zone offset, e.g. 2020-05-04T10:15:30.000+02:00. */
    @JvmStatic
    fun getNowAsISO8601(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(Date())
}
