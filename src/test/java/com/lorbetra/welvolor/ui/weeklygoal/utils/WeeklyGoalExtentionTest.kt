/*
 * Calls the weekly goal helpers through WeeklyGoalExtentionKt, with app resources and no server.
 * One test checks the progress value and indicator text for done days against a goal. The other
 * checks which default training days are chosen for an activity level and today's weekday.
 */
package com.lorbetra.welvolor.ui.weeklygoal.utils

import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.core.DaysOfWeekEnum
import com.lorbetra.welvolor.core.OnboardingActivityLevel
import com.lorbetra.welvolor.ui.home.profile.model.ProfileWeeklyGoalUiModel
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyGoalExtentionTest {

    @Test
    fun weeklyGoalProgressIsTheShareOfDoneDaysCappedAtOneHundred() {
        val resources = RuntimeEnvironment.getApplication().resources
        // 3 days done of a 4-day goal gives 75 and the "4 days a week" texts. 1 of 3 gives 33. 5
        // of 4 would be 125 but is capped at 100. A goal of 1 uses the singular "day".
        assertEquals(
            ProfileWeeklyGoalUiModel("4 days a week", "Your goal: 4 days a week", 75),
            WeeklyGoalExtentionKt.settingWeeklyGoal(3, resources, 4)
        )
        assertEquals(33, WeeklyGoalExtentionKt.settingWeeklyGoal(1, resources, 3).progressWeeklyGoal)
        assertEquals(100, WeeklyGoalExtentionKt.settingWeeklyGoal(5, resources, 4).progressWeeklyGoal)
        assertEquals("1 day a week", WeeklyGoalExtentionKt.settingWeeklyGoal(1, resources, 1).textOfIndicator)
    }

    @Test
    fun defaultTrainingDaysSpreadOverTheWeekFromToday() {
        // A beginner whose today is a Friday gets two days, Monday and Friday. An advanced user
        // whose today is a Saturday gets four days, listed Monday-first rather than from today.
        assertEquals(
            listOf(DaysOfWeekEnum.MONDAY, DaysOfWeekEnum.FRIDAY),
            WeeklyGoalExtentionKt.settingDefaultDays(OnboardingActivityLevel.BEGINNER, Calendar.FRIDAY)
        )
        assertEquals(
            listOf(DaysOfWeekEnum.TUESDAY, DaysOfWeekEnum.THURSDAY, DaysOfWeekEnum.SATURDAY, DaysOfWeekEnum.SUNDAY),
            WeeklyGoalExtentionKt.settingDefaultDays(OnboardingActivityLevel.ADVANCED, Calendar.SATURDAY)
        )
    }
}
