/*
 * Robolectric test of maintenance mode. It sets the mode and message through ConfigurationManager,
 * launches OnboardingActivity, and checks that the activity finishes and starts
 * MaintenanceActivity. That screen then shows the configured message, and tapping its cat card
 * shows a fixed text. The @After method turns the mode back off so other tests run outside
 * maintenance.
 */
package com.lorbetra.welvolor.ui.maintenance

import com.google.android.material.snackbar.Snackbar
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import com.lorbetra.welvolor.util.config.ConfigurationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Maintenance mode (from the remote configuration the splash copies): the screens give way to the maintenance screen and its message. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceActivityTest {

    /**
     * Reads TestProgram.server before the first test so the backend is in place; the value is
     * dropped.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Runs after every test, failed ones included. It resets only the mode, so the message set
     * below stays in the configuration.
     */
    @After
    fun endMaintenance() = ConfigurationManager.set("maintenance_mode", false)

    @Test
    fun inMaintenanceModeAScreenGivesWayToTheMaintenanceMessage() {
        ConfigurationManager.set("maintenance_mode", true)
        ConfigurationManager.set("maintenance_message", "Back at noon")
        val onboarding = TestProgram.launch(OnboardingActivity::class.java)
        // The onboarding screen is already finishing right after launch, before any user input.
        assertTrue(onboarding.isFinishing)
        val next = TestProgram.nextScreen(onboarding)
        assertEquals(MaintenanceActivity::class.java.name, next.component!!.className)

        // Launches the maintenance screen with the exact intent that onboarding started.
        val screen = TestProgram.launch(MaintenanceActivity::class.java, next)
        // The message is compared exactly with the configured text.
        TestProgram.await("the maintenance message") { screen.textMaintenance.text.toString() == "Back at noon" }
        assertTrue(!screen.isFinishing)
        screen.findViewById<android.view.View>(R.id.cardCat).performClick()
        TestProgram.idle()
        // The cat card's reply is checked as an exact visible text.
        assertTrue(TestProgram.texts(screen).any { it == "Meow! We will be back soon." })
    }
}
