/*
 * Checks DayPartingStatusImpl: how an hour of the day maps to a Daypart, and that the language
 * flag behind isAvailable is kept in SharedPreferences across instances.
 */
package com.lorbetra.welvolor

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.lorbetra.welvolor.db.reminder.Daypart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DayPartingStatusImplTest {

    /**
     * Every instance in these tests reads and writes this one preferences file.
     */
    private val prefs = RuntimeEnvironment.getApplication()
        .getSharedPreferences("daypart_test", Context.MODE_PRIVATE)

    @Test
    fun daypartIsResolvedByHourBoundaries() {
        val status = DayPartingStatusImpl(prefs)
        assertEquals(Daypart.Morning, status.getDayPartByTime(0))
        assertEquals(Daypart.Morning, status.getDayPartByTime(8))
        assertEquals(Daypart.Daytime, status.getDayPartByTime(9))
        assertEquals(Daypart.Daytime, status.getDayPartByTime(17))
        assertEquals(Daypart.Evening, status.getDayPartByTime(18))
        assertEquals(Daypart.Evening, status.getDayPartByTime(20))
        assertEquals(Daypart.Sleep, status.getDayPartByTime(21))
        assertEquals(Daypart.Sleep, status.getDayPartByTime(23))
    }

    @Test
    fun daypartingIsAvailableOnlyForEnglishAndPersists() {
        // A fresh instance reads each value, so the checks show the flag was stored rather than
        // held in memory.
        DayPartingStatusImpl(prefs).setLanguage(true)
        assertTrue(DayPartingStatusImpl(prefs).isAvailable)
        DayPartingStatusImpl(prefs).setLanguage(false)
        assertFalse(DayPartingStatusImpl(prefs).isAvailable)
    }
}
