/*
 * Checks when RatingManagerImpl asks for the rating dialog, using its own shared preferences file.
 * It is asked before the dialog was seen, then after it was seen as completed workouts are
 * counted, and it must not be asked once the user has rated.
 */
package com.lorbetra.welvolor.ratings

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RatingManagerImplTest {

    @Test
    fun `dialog shows when unseen, then every third workout until the user rates`() {
        val manager = RatingManagerImpl(RuntimeEnvironment.getApplication()
            .getSharedPreferences("ratings", Context.MODE_PRIVATE))
        assertEquals(true, manager.getNeedsToShowRatingsDialog())

        manager.setUserSeenRatingsDialog(true)
        // Counts 1 to 7 after the dialog was seen, expecting true at 1, 4 and 7, so every third
        // workout.
        val shown = (1..7).map {
            manager.increaseWorkoutsCompletedCount()
            manager.getNeedsToShowRatingsDialog()
        }
        assertEquals(listOf(true, false, false, true, false, false, true), shown)

        manager.setUserRatedFromRatingsDialog(true)
        // A count of 10 would fit that every-third pattern (1, 4, 7, 10), yet having rated turns
        // the dialog off.
        manager.setCurrentWorkoutsCount(10)
        assertEquals(false, manager.getNeedsToShowRatingsDialog())
    }
}
