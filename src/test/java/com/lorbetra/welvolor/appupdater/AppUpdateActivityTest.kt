/*
 * Drives the update screen under Robolectric. Launching AppUpdateActivity must show an alert
 * dialog at once, and its positive button must hand the user to the store and close the screen.
 * The companion's class-level hook runs before any test, and TestProgram launches the screen and
 * reports the activity it started next.
 */
package com.lorbetra.welvolor.appupdater

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.appupdater.ui.AppUpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppUpdateActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // This only reads TestProgram.server, so whatever its getter sets up is ready before
            // the first screen launches.
            TestProgram.server
        }
    }

    @Test
    fun `the update screen asks for the update and sends the user to the store's page`() {
        val screen = TestProgram.launch(AppUpdateActivity::class.java)
        // The cast fails the test if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = TestProgram.nextScreen(screen)
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The link is the market scheme's details page for the app's own package id.
        assertEquals("market://details?id=com.lorbetra.welvolor", store.dataString)
        assertTrue(screen.isFinishing)
    }
}
