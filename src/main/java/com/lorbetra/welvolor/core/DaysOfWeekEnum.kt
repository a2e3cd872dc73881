package com.lorbetra.welvolor.core

/**
 * Days of the week in the order the weekly goal shows them; day is the java.util.Calendar number
 * (SUNDAY = 1 ... SATURDAY = 7) that the weekly goal and the profile store.
 */
enum class DaysOfWeekEnum(val day: Int) {
    MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7), SUNDAY(1)
}
