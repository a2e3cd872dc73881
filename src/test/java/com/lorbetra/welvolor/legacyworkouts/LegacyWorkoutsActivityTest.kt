/*
 * Opens the past-workouts screen for a subscribed account and for a free one. The subscriber sees
 * the legacy workouts with their durations. The free user gets the dialog tagged
 * sales_page_dialog, and no workout title is shown.
 */
package com.lorbetra.welvolor.legacyworkouts

import android.content.Intent
import com.lorbetra.welvolor.TestProgram
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Past workouts as Navigator.goToPastWorkouts opens it: the backend's legacy workouts behind the paywall. */
@RunWith(RobolectricTestRunner::class)
class LegacyWorkoutsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Both tests launch the screen the same way, with a plain intent and no extras.
     */
    private fun open() = TestProgram.launch(LegacyWorkoutsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LegacyWorkoutsActivity::class.java))

    @Test
    fun aSubscriberSeesTheLegacyWorkouts() {
        TestProgram.signIn(subscribed = true)
        TestProgram.nextScreen(TestProgram.launchLauncher()) // the splash opens the paywall for a subscriber
        val legacy = open()
        // containsAll checks titles and durations together, so the test waits until each row's
        // minutes have rendered too.
        TestProgram.await("the workouts") { TestProgram.texts(legacy).containsAll(listOf("Morning Flow", "10 min", "Sun Salutation", "15 min")) }
        TestProgram.show(legacy)
    }

    @Test
    fun aFreeUserIsSentToTheSalesScreen() {
        TestProgram.signIn(subscribed = false)
        val legacy = open()
        TestProgram.await("the sales screen") { legacy.supportFragmentManager.findFragmentByTag("sales_page_dialog") != null }
        // Checked once the sales dialog is up: the list has not been filled with the workouts.
        assertFalse(TestProgram.texts(legacy).contains("Morning Flow"))
    }
}
