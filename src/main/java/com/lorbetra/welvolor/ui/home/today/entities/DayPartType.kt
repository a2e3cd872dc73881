/*
 * Maps the device clock's current hour to a part of the day. Each part carries a string resource
 * for its label.
 */
package com.lorbetra.welvolor.ui.home.today.entities

import com.lorbetra.welvolor.R
import java.time.LocalTime

enum class DayPartType(val resId: Int) {
    MORNING(R.string.a_daypart_morning),
    BREAKFAST(R.string.daypart_breakfast),
    LUNCH(R.string.daypart_lunch),
    DAYTIME(R.string.daypart_daytime),
    DINNER(R.string.daypart_dinner),
    EVENING(R.string.daypart_evening),
    SLEEP(R.string.daypart_sleep);

    companion object {
        @get:JvmName("currentDayPartValue")
        val currentDayPart: DayPartType get() = getCurrentDayPart()

        fun getCurrentDayPart(): DayPartType {
            val currentHour = LocalTime.now().hour
            return when {
                // Breakfast splits the morning: hours 5–6 and 9–10 give MORNING, and 7–8 give
                // BREAKFAST. For example, 10:45 has hour 10, so it is MORNING. Hours 0–23 are all
                // covered above.
                currentHour in 5..6 || currentHour in 9..10 -> MORNING
                currentHour in 7..8 -> BREAKFAST
                currentHour in 11..12 -> LUNCH
                currentHour in 13..17 -> DAYTIME
                currentHour in 18..19 -> DINNER
                currentHour in 20..21 -> EVENING
                currentHour in 22..23 || currentHour in 0..4 -> SLEEP
                else -> DAYTIME
            }
        }
    }
}
