/*
 * Checks the older, preference-based settings screen. It finds the PreferenceFragment in the
 * container and calls the fragment's tree-click handler directly with each preference's key, then
 * reads which activity that started. The legacy workouts key must open LegacyWorkoutsActivity, and
 * the logout key must lead back to SplashScreenActivity, so both keys must keep these names.
 */
package com.lorbetra.welvolor.ui.settings

import android.preference.PreferenceFragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsActivity
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The oldest settings design: a preference list. */
@RunWith(RobolectricTestRunner::class)
class LegacySettingsActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun `its rows open earlier workouts, and logging out restarts the app`() {
        TestProgram.signInAndStart()
        val settings = TestProgram.launch(SettingsActivity::class.java)
        @Suppress("DEPRECATION")
        val list = settings.fragmentManager.findFragmentById(R.id.container) as PreferenceFragment
        // Calls the handler the way a tap on the row would, with the preference looked up by its
        // key in the fragment's screen.
        fun click(key: String) = list.onPreferenceTreeClick(list.preferenceScreen, list.findPreference(key))
        click("keyLegacyWorkouts")
        assertEquals(LegacyWorkoutsActivity::class.java.name, TestProgram.nextScreen(settings).component!!.className)
        click("keyLogout")
        // Logging out is checked after the legacy row, in the same activity, so the screen must
        // still handle clicks after starting another activity.
        assertEquals(SplashScreenActivity::class.java.name, TestProgram.nextScreen(settings).component!!.className)
    }
}
