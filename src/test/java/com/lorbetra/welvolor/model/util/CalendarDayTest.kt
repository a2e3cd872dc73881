/*
 * Checks CalendarDay's one-day steps across a year end and a leap-year February, its signed day
 * distance, and its range test at the start day and before it.
 */
package com.lorbetra.welvolor.model.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class CalendarDayTest {

    @Test
    fun dayStepsAndDistancesCrossMonthsAndYears() {
        val lastOfYear = CalendarDay(2023, Calendar.DECEMBER, 31)
        assertEquals(CalendarDay(2024, Calendar.JANUARY, 1), lastOfYear.next())
        assertEquals(CalendarDay(2024, Calendar.FEBRUARY, 29), CalendarDay(2024, Calendar.MARCH, 1).before())
        // December 31 to March 1, 2024 is 31 days of January plus 29 of leap February plus 1,
        // which gives 61.
        assertEquals(61, lastOfYear.daysBetween(CalendarDay(2024, Calendar.MARCH, 1)))
        // The distance is signed: measured from the later day back to the earlier one, it is -1.
        assertEquals(-1, lastOfYear.next().daysBetween(lastOfYear))
        assertTrue(lastOfYear.isInRange(lastOfYear, lastOfYear.next()))
        // A day before the range start is outside the range even when the end is null.
        assertFalse(lastOfYear.isInRange(lastOfYear.next(), null))
    }
}
