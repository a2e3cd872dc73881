/*
 * Holds a weekly goal count with per-weekday on/off flags, built from a fixed default or from a
 * list of day numbers.
 */
package com.lorbetra.welvolor.profile.apiclient.model

import com.lorbetra.welvolor.core.DaysOfWeekEnum

data class ProfileWeeklyGoalActivityModel(
    val weeklyGoalDaysOfWeek: Int,
    val enabledDaysOfWeek: Map<DaysOfWeekEnum, Boolean>?
) {
    companion object {
        /**
         * The goal of 3 matches the three days set true (Monday, Wednesday, Friday), and
         * linkedMapOf keeps them in Monday-to-Sunday order.
         */
        fun default(): ProfileWeeklyGoalActivityModel {
            return ProfileWeeklyGoalActivityModel(
                3, linkedMapOf(
                    DaysOfWeekEnum.MONDAY to true,
                    DaysOfWeekEnum.TUESDAY to false,
                    DaysOfWeekEnum.WEDNESDAY to true,
                    DaysOfWeekEnum.THURSDAY to false,
                    DaysOfWeekEnum.FRIDAY to true,
                    DaysOfWeekEnum.SATURDAY to false,
                    DaysOfWeekEnum.SUNDAY to false,
                )
            )
        }

        /**
         * Each enum value gets an entry, true only when its day number is in enabledDays; the goal
         * is the list's size, so a three-element list gives 3.
         */
        fun of(enabledDays: List<Int>): ProfileWeeklyGoalActivityModel {
            val enabledDaysOfWeek = mutableMapOf<DaysOfWeekEnum, Boolean>()
            DaysOfWeekEnum.values().forEach {
                enabledDaysOfWeek[it] = enabledDays.contains(it.day)
            }
            return ProfileWeeklyGoalActivityModel(enabledDays.size, enabledDaysOfWeek)
        }
    }
}
