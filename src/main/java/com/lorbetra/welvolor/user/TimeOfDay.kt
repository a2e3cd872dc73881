/*
 * Hour and minute pair; initial() defaults to 9:00.
 */
package com.lorbetra.welvolor.user

data class TimeOfDay(
    val hours: Int,
    val minutes: Int
) {
    companion object {
        fun initial(): TimeOfDay {
            return TimeOfDay(hours = 9, minutes = 0)
        }
    }
}
