/*
 * Feeds workout playbacks dated relative to today into PlaybackCalendar and checks how it groups
 * days into streaks. It checks the current and longest streak lengths, the playbacks kept per day,
 * and each day's place in a streak: left end, center, right end, single day or none. The second
 * test adds a day in a later batch and expects an existing range and a lone day to merge into one
 * streak.
 */
package com.lorbetra.welvolor.playback.models

import com.lorbetra.welvolor.model.util.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PlaybackCalendarTest {

    /**
     * Shifts the current moment back by whole days and keeps the time of day, so the dates depend
     * on when the test runs.
     */
    private fun daysAgo(days: Int): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -days) }

    @Test
    fun streaksJoinConsecutiveDaysUpToToday() {
        val calendar = PlaybackCalendar()
        // Today and the two days before, a gap, then a single day; two workouts on one day count once.
        val played = listOf(0, 1, 2, 2, 4).mapIndexed { i, ago -> Playback(i.toLong(), true, "V2::Workout", daysAgo(ago).time) }
        // addPlaybacks returns an Rx single, and toBlocking().value() waits for it to emit so the
        // assertions see the finished calculation.
        calendar.addPlaybacks(played).toBlocking().value()

        // Days 0, 1 and 2 ago make a streak of 3, while the lone day 4 ago is a streak of 1, so
        // the maximum is also 3.
        assertEquals(3, calendar.currentStreak)
        assertEquals(3, calendar.maximumStreak)
        // Both playbacks from two days ago are kept, even though that day counts only once in the
        // streak.
        assertEquals(2, calendar.getPlaybackForDay(CalendarDay.from(daysAgo(2)))!!.size)
        // The oldest day of the range is LEFT, and today, its newest day, is RIGHT.
        assertEquals(PlaybackCalendar.Streak.LEFT, calendar.getStreakForDay(CalendarDay.from(daysAgo(2))))
        assertEquals(PlaybackCalendar.Streak.CENTER, calendar.getStreakForDay(CalendarDay.from(daysAgo(1))))
        assertEquals(PlaybackCalendar.Streak.RIGHT, calendar.getStreakForDay(CalendarDay.from(daysAgo(0))))
        assertEquals(PlaybackCalendar.Streak.SINGLE, calendar.getStreakForDay(CalendarDay.from(daysAgo(4))))
        assertEquals(PlaybackCalendar.Streak.NONE, calendar.getStreakForDay(CalendarDay.from(daysAgo(3))))
    }

    @Test
    fun aLaterDayBetweenARangeAndASingleDayJoinsThem() {
        val calendar = PlaybackCalendar()
        calendar.addPlaybacks(listOf(0, 2, 3).mapIndexed { i, ago -> Playback(i.toLong(), true, "V2::Workout", daysAgo(ago).time) }).toBlocking().value()
        // yesterday's workout, reported later, closes the gap between the range and today
        calendar.addPlaybacks(listOf(Playback(3L, true, "V2::Workout", daysAgo(1).time))).toBlocking().value()

        // Days 3 and 2 ago, the added day 1 ago and today must form one streak of 4, not two
        // separate streaks.
        assertEquals(1, calendar.streakList.size)
        assertEquals(4, calendar.currentStreak)
        assertEquals(4, calendar.maximumStreak)
        assertEquals(PlaybackCalendar.Streak.CENTER, calendar.getStreakForDay(CalendarDay.from(daysAgo(2))))
        assertEquals(PlaybackCalendar.Streak.RIGHT, calendar.getStreakForDay(CalendarDay.from(daysAgo(0))))
    }
}
