/*
 * Tests SettingsActivity for a signed-in, subscribed account in three flows. In the first, the
 * screen shows the account, and a first-name edit made through its dialog reaches the backend and
 * brings up the saved message. In the second, an edit is refused while no user has loaded. In the
 * third, connecting Google Fit hands off to Google sign-in. The two signed-in flows wait for the
 * account's email among the screen's texts before editing, since edits depend on the loaded user.
 */
package com.lorbetra.welvolor.ui.profile

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.profile.settings.SettingsActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The earlier profile settings screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    /**
     * Runs once before any test of the class, reading TestProgram.server so its first access
     * precedes every test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    @Test
    fun showsTheUserAndSavesAnEditedFirstName() {
        TestProgram.freshSnackbars()
        val account = TestProgram.signInAndStart(subscribed = true)
        val settings = TestProgram.launch(SettingsActivity::class.java)
        TestProgram.await("the account's email") { account.email in TestProgram.texts(settings) }
        val firstName = settings.findViewById<TextView>(R.id.textViewFirstName)
        // This is the first name the test account carries before the edit.
        assertEquals("Test", firstName.text.toString())
        firstName.performClick()
        // Clicking the name opens an AlertDialog, fetched as the latest dialog shown; its positive
        // button saves the typed text.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edittext)!!.setText("Grace")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestProgram.await("the name on the account") {
            // The user record is fetched again with the account's token until the new name appears
            // in it as a quoted JSON string.
            JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).toString().contains("\"Grace\"")
        }
        TestProgram.await("the saved message") { settings.getString(R.string.settings_save_success) in TestProgram.texts(settings) }
    }

    @Test
    fun anEditBeforeTheUserLoadsIsRefused() {
        TestProgram.freshSnackbars()
        val settings = TestProgram.launch(SettingsActivity::class.java) // no signed-in user: none loads
        settings.findViewById<TextView>(R.id.textViewFirstName).performClick()
        TestProgram.await("the refusal") { settings.getString(R.string.settings_user_not_loaded) in TestProgram.texts(settings) }
        // No dialog was opened; the refusal message takes the place of the edit dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    /** Google Fit is a Play service: here connecting hands the screen to Google's sign-in for the Fit permissions. */
    @Test
    fun connectingGoogleFitAsksGoogleSignInForThePermissions() {
        val account = TestProgram.signInAndStart(subscribed = true)
        val settings = TestProgram.launch(SettingsActivity::class.java)
        TestProgram.await("the account's email") { account.email in TestProgram.texts(settings) } // edits wait for the user
        // The connect entry is found by its label; the confirmation dialog's positive button then
        // starts the sign-in screen.
        TestProgram.click(settings, settings.getString(R.string.google_fit_connect))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
            TestProgram.nextScreen(settings).component!!.className)
    }
}
