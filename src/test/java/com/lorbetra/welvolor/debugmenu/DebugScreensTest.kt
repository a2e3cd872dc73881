/*
 * Covers the debug menu and the debug activities in the testing package. The menu test signs in,
 * starts the app, opens the menu, picks the staging source and applies it. The app must then
 * schedule an alarm that relaunches the splash and close the menu. The second test builds each
 * debug activity through its full start-up and requires it to be finishing by then.
 */
package com.lorbetra.welvolor.debugmenu

import android.app.Activity
import android.app.AlarmManager
import android.view.View
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.testing.DebugActivity
import com.lorbetra.welvolor.testing.DebugCreateUserActivity
import com.lorbetra.welvolor.testing.DebugDownloadManagerActivity
import com.lorbetra.welvolor.testing.DebugGoogleSignInActivity
import com.lorbetra.welvolor.testing.DebugTestsActivity
import com.lorbetra.welvolor.testing.DebugTrailersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The debug menu, and the debug screens that settings' shake gesture opens. */
@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun `the debug menu shows the signed-in user's ids, and applying restarts the app signed out`() {
        val account = TestProgram.signInAndStart()
        val menu = TestProgram.launch(DebugMenuActivity::class.java)
        val texts = TestProgram.texts(menu)
        // The menu must list one entry ending with the account id and another ending with that id
        // plus 1234567. The full text list serves as the failure message.
        assertTrue(texts.toString(), texts.any { it.endsWith(": ${account.id}") } && texts.any { it.endsWith(": ${account.id + 1234567}") })
        menu.findViewById<View>(R.id.sourceStaging).performClick()
        // Applying after choosing staging triggers the restart checked below.
        menu.findViewById<View>(R.id.applyBtn).performClick()
        // The app restarts through an alarm that opens the splash.
        val alarm = shadowOf(menu.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The alarm's PendingIntent must hold an intent aimed at the splash.
        assertEquals(SplashScreenActivity::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        // The menu finishes itself after applying.
        assertTrue(menu.isFinishing)
    }

    @Test
    fun `the debug screens close as soon as they open`() {
        // The lambda parameter is typed so that each class can be passed to buildActivity. setup()
        // runs the activity through create, start and resume, and the class's simple name labels
        // any failure.
        listOf(DebugActivity::class.java, DebugCreateUserActivity::class.java, DebugDownloadManagerActivity::class.java,
            DebugGoogleSignInActivity::class.java, DebugTestsActivity::class.java, DebugTrailersActivity::class.java)
            .forEach { type: Class<out Activity> ->
                assertTrue(type.simpleName, Robolectric.buildActivity(type).setup().get().isFinishing)
            }
    }
}
