/*
 * Tests three profile screens for a signed-in account against the shared backend. The edit screen
 * must save a new first name, report a taken email with a toast, and upload a picked image. The
 * view screen must log a weight, and the new profile fragment must show the account's name and
 * open the edit screen. The edit tests first run the launcher so the splash loads the account,
 * then change fields through their dialogs and save with the menu item. Each result is confirmed
 * by reading the account back from the backend.
 */
package com.lorbetra.welvolor.profile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.editProfile.EditProfileActivity
import com.lorbetra.welvolor.newprofile.NewProfileFragment
import com.lorbetra.welvolor.viewprofile.ViewProfileActivity
import com.squareup.picasso.PicassoProvider
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The profile screens of three generations (edit, view, new), each on a signed-in account. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** A device creates the manifest's providers at start; Robolectric only on first use: Picasso's context. */
    @Before
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Searches the view tree depth first for the first EditText, which reaches a dialog's text
     * field without knowing its id. It returns null if there is none.
     */
    private fun editTextOf(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextOf(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Accepts either an AppCompat or a platform AlertDialog, and any other dialog type makes the
     * cast throw. It idles afterwards so the click's effects run before the next assertion.
     */
    private fun pressOk(dialog: Dialog) {
        val button = (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
            ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        button.performClick()
        TestProgram.idle()
    }

    @Test
    fun editProfileSavesTheNewFirstName() {
        val account = TestProgram.signIn(subscribed = true)
        TestProgram.nextScreen(TestProgram.launchLauncher()) // the splash loads the account, then home
        val edit = TestProgram.launch(EditProfileActivity::class.java)
        val firstName = edit.findViewById<TextView>(R.id.user_first_name)
        // Waiting for the account's first name, Test, means the profile has loaded before it is
        // edited.
        TestProgram.await("the account's first name") { firstName.text.toString() == "Test" }
        firstName.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        editTextOf(dialog.window!!.decorView)!!.setText("Grace")
        pressOk(dialog)
        // The screen shows the new name as soon as the dialog is accepted, before anything is
        // saved.
        assertEquals("Grace", firstName.text.toString())
        shadowOf(edit).clickMenuItem(R.id.action_save_profile)
        // The name is read back from user 1 on the backend, and the screen must also close after
        // the save.
        TestProgram.await("the name on the account") {
            JSONObject(TestProgram.get("mobile_api/v3/users/1", account.token)).optString("first_name") == "Grace"
        }
        TestProgram.await("the screen to close") { edit.isFinishing }
    }

    @Test
    fun editProfileSaysSoWhenTheNewEmailIsTaken() {
        // The nanosecond clock makes the address unique, so repeated runs against the shared
        // backend do not collide.
        val taken = "taken.${System.nanoTime()}@example.com" // another account's
        // This is registered as a separate account, so changing the signed-in user's email to it
        // must fail.
        TestProgram.post("api/v1/users/", JSONObject().put("user", JSONObject().put("email", taken).put("password", "secret")))
        TestProgram.signIn(subscribed = true)
        TestProgram.nextScreen(TestProgram.launchLauncher())
        val edit = TestProgram.launch(EditProfileActivity::class.java)
        TestProgram.await("the profile") { edit.findViewById<TextView>(R.id.user_first_name).text.toString() == "Test" }
        edit.findViewById<View>(R.id.edit_email).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        editTextOf(dialog.window!!.decorView)!!.setText(taken)
        pressOk(dialog)
        shadowOf(edit).clickMenuItem(R.id.action_save_profile)
        TestProgram.await("the failure message") {
            // The failure shows as a toast with the failed_to_update_profile text.
            ShadowToast.getTextOfLatestToast() == edit.getString(R.string.failed_to_update_profile)
        }
    }

    @Test
    fun editProfileUploadsThePickedImage() {
        val account = TestProgram.signIn(subscribed = true)
        TestProgram.nextScreen(TestProgram.launchLauncher())
        val edit = TestProgram.launch(EditProfileActivity::class.java)
        TestProgram.await("the profile") { edit.findViewById<TextView>(R.id.user_first_name).text.toString() == "Test" }
        edit.findViewById<View>(R.id.image).performClick()
        // Tapping the image opens a chooser, and its intent is used as the request when the picked
        // file is returned as the result.
        val chooser = TestProgram.nextScreen(edit)
        val picked = File.createTempFile("avatar", ".png")
        // An 8×8 PNG written to a temp file serves as the picked image and is returned as a file
        // URI.
        FileOutputStream(picked).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestProgram.await("the image on the account") {
            // Passes as soon as the account JSON has any image field.
            JSONObject(TestProgram.get("mobile_api/v3/users/1", account.token)).has("image")
        }
    }

    @Test
    fun viewProfileLogsAWeight() {
        val account = TestProgram.signIn()
        val profile = TestProgram.launch(ViewProfileActivity::class.java)
        TestProgram.show(profile)
        // A new account has no workouts, so a count of 0 means the profile has loaded.
        TestProgram.await("the workout count") { profile.findViewById<TextView>(R.id.txt_workout_count).text.toString() == "0" }
        profile.findViewById<Button>(R.id.button_log_weight).performClick()
        // Idles so the weight dialog is open before it is fetched as the latest dialog. The weight
        // is accepted as the dialog offers it.
        TestProgram.idle()
        pressOk(ShadowDialog.getLatestDialog())
        TestProgram.await("the weight on the account") {
            // Accepting once must leave exactly one weight entry on the account.
            JSONArray(TestProgram.get("mobile_api/v3/users/${account.id}/weights", account.token)).length() == 1
        }
    }

    @Test
    fun newProfileShowsTheAccountAndOpensEditProfile() {
        TestProgram.signIn()
        // A bare AppCompat activity hosts the fragment, and commitNow adds it at once so its views
        // exist before the wait.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, NewProfileFragment.newInstance()).commitNow()
        TestProgram.await("the account's name") {
            host.findViewById<AppCompatTextView>(R.id.text_view_user_name).text.toString().contains("Test")
        }
        TestProgram.show(host)
        host.findViewById<Button>(R.id.button_edit_profile).performClick()
        assertEquals(EditProfileActivity::class.java.name, TestProgram.nextScreen(host).component!!.className)
    }
}
