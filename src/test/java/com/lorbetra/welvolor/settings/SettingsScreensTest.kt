/*
 * Exercises SettingsActivity, the MdSettingsActivity design and the screens their rows open, under
 * Robolectric. Effects are checked through the server's endpoints, the local user database,
 * toasts, dialogs and widgets on a relaunched screen. opens taps a row by id and returns the class
 * name of the activity that tap started. views flattens a view tree depth-first, and clickText
 * taps the first TextView whose text matches exactly. Where a setting is checked on a second
 * instance, that instance can only show it if the first one stored it before the relaunch.
 */
package com.lorbetra.welvolor.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity
import com.lorbetra.welvolor.settings.workoutdetailmusic.WorkoutDetailMusicSettingActivity
import com.lorbetra.welvolor.settings.workoutmusic.MusicSettingsActivity
import com.lorbetra.welvolor.subscriptionManagement.SubscriptionManagementActivity
import com.lorbetra.welvolor.downloads.DownloadsActivity
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.usercore.database.UserDatabase
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/** The settings screens (both designs) and the screens their rows open. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value is discarded; the read is kept so the property is evaluated before any
            // test.
            TestProgram.server
        }
    }

    /**
     * Inside TestProgram.run, nextScreen resolves on TestProgram; the !! throws when the started
     * intent names no component.
     */
    private fun opens(activity: Activity, row: Int) = TestProgram.run {
        activity.findViewById<View>(row).performClick()
        nextScreen(activity).component!!.className
    }

    /**
     * For a parent holding A and B, where A holds C, the result is [parent, A, C, B]; a view that
     * is not a ViewGroup gives a list of itself only.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * first throws NoSuchElementException when no TextView shows exactly this text, which fails
     * the test.
     */
    private fun clickText(activity: Activity, text: String) =
        views(activity.window.decorView).first { it is TextView && it.text.toString() == text }.performClick()

    @Test
    fun `settings rows open account, personalization, reminders and health data`() {
        TestProgram.signIn()
        val settings = TestProgram.launch(SettingsActivity::class.java)
        assertEquals(AccountSettingsActivity::class.java.name, opens(settings, R.id.accountItem))
        assertEquals(PersonalizationSettingsActivity::class.java.name, opens(settings, R.id.personalizationItem))
        assertEquals(WorkoutRemindersSettingsActivity::class.java.name, opens(settings, R.id.remindersItem))
        assertEquals(HealthConnectSettingsActivity::class.java.name, opens(settings, R.id.googleFitItem))
    }

    @Test
    fun `restoring purchases finds none while the store holds no verified purchase`() {
        TestProgram.signIn()
        val settings = TestProgram.launch(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.restorePurchaseTv).performClick()
        // Waiting for any toast and then comparing it with the restore error string makes a
        // different message fail the assert instead of timing out.
        TestProgram.await("the restore's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(settings.getString(R.string.a_settings_restore_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `logging out forgets the signed-in user and restarts at the splash`() {
        TestProgram.signInAndStart()
        val settings = TestProgram.launch(SettingsActivity::class.java)
        assertEquals(SplashScreenActivity::class.java.name, opens(settings, R.id.logoutTv))
        // users is set on a separate thread that is joined before the assert, so the list is read
        // only after the query has finished.
        var users: List<Any>? = null
        thread { users = UserDatabase.getUserDatabase(settings).userDbDAO().getUser() }.join()
        assertEquals(emptyList<Any>(), users)
    }

    @Test
    fun `the other settings design opens workout music, and the sales page for an unpaid user's subscription`() {
        TestProgram.signInAndStart()
        val settings = TestProgram.launch(MdSettingsActivity::class.java)
        // Rows on this design are found by their visible text, not by view id.
        clickText(settings, "Workout music")
        assertEquals(MusicSettingsActivity::class.java.name, TestProgram.nextScreen(settings).component!!.className)
        clickText(settings, "Subscription")
        TestProgram.await("the sales page") {
            settings.supportFragmentManager.findFragmentByTag(SalesPageDialogFragment.SALES_TAG) != null
        }
    }

    @Test
    fun `account settings save a new email on the backend`() {
        val account = TestProgram.signInAndStart()
        val screen = TestProgram.launch(AccountSettingsActivity::class.java)
        TestProgram.await("the profile") { TestProgram.texts(screen).any { it.contains("User ID") } }
        screen.findViewById<View>(R.id.changeEmailTv).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Prefixing new. to the account's email gives a value that differs from the stored one and
        // is known to the wait below.
        dialog.findViewById<EditText>(R.id.edittext)!!.setText("new.${account.email}")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestProgram.await("the new email on the backend") {
            JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).optString("email") == "new.${account.email}"
        }
    }

    @Test
    fun `a new password must have six characters and be typed twice alike`() {
        val account = TestProgram.signInAndStart()
        val screen = TestProgram.launch(AccountSettingsActivity::class.java)
        // change taps the password row and fills the latest dialog twice, idling after each
        // confirm; it returns the last visible text, which the asserts compare with the error
        // strings.
        fun change(first: String, second: String): String? {
            screen.findViewById<View>(R.id.changePassTv).performClick()
            for (entry in listOf(first, second)) {
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                dialog.findViewById<EditText>(R.id.edittext)!!.setText(entry)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                TestProgram.idle()
            }
            return TestProgram.texts(screen).lastOrNull()
        }
        // abc is entered twice alike, so only the length rule can fail; secret12 against secret13
        // passes length but differs.
        assertEquals(screen.getString(R.string.a_password_length), change("abc", "abc"))
        assertEquals(screen.getString(R.string.error_password_must_be_equal), change("secret12", "secret13"))
        change("secret12", "secret12")
        // The wait passes once a login with the new password does not throw; runCatching turns a
        // refused login into another try.
        TestProgram.await("the new password on the backend") {
            runCatching { TestProgram.post("mobile_api/v3/login", JSONObject().put("email", account.email).put("password", "secret12")) }.isSuccess
        }
    }

    @Test
    fun `a subscriber's downloads and subscription rows open their screens instead of the sales page`() {
        TestProgram.signInAndStart(subscribed = true)
        val settings = TestProgram.launch(SettingsActivity::class.java)
        // For a subscriber both rows start activities, where the unpaid user in the test above
        // gets the sales dialog instead.
        assertEquals(DownloadsActivity::class.java.name, opens(settings, R.id.downloadsTv))
        assertEquals(SubscriptionManagementActivity::class.java.name, opens(settings, R.id.subscriptionItem))
    }

    @Test
    fun `a language chosen in settings is saved on the backend`() {
        val account = TestProgram.signInAndStart()
        val settings = TestProgram.launch(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.languageItem).performClick()
        TestProgram.await("the language list") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The item at position 1 is clicked, and the wait below expects language de on the user
        // record.
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestProgram.await("German on the backend") {
            JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).optString("language") == "de"
        }
    }

    @Test
    fun `workout reminders switched on without Mondays are kept when the screen opens again`() {
        TestProgram.signIn()
        val screen = TestProgram.launch(WorkoutRemindersSettingsActivity::class.java)
        // Monday starts selected; the switch tap and the Monday tap then turn reminders on and
        // Monday off.
        assertTrue(screen.findViewById<View>(R.id.mondayTv).isSelected)
        screen.findViewById<SwitchCompat>(R.id.remindersSwitch).performClick()
        screen.findViewById<View>(R.id.mondayTv).performClick()
        screen.finish()
        // The new instance must show the switch on, Monday off and Tuesday still on, which it can
        // only take from what the first one stored.
        val again = TestProgram.launch(WorkoutRemindersSettingsActivity::class.java)
        assertTrue(again.findViewById<SwitchCompat>(R.id.remindersSwitch).isChecked)
        assertFalse(again.findViewById<View>(R.id.mondayTv).isSelected)
        assertTrue(again.findViewById<View>(R.id.tuesdayTv).isSelected)
    }

    @Test
    fun `health data asks Play services to sign in, and stays unconnected without them`() {
        TestProgram.signIn()
        val screen = TestProgram.launch(HealthConnectSettingsActivity::class.java)
        val switch = views(screen.window.decorView).first { it is SwitchCompat } as SwitchCompat
        switch.performClick()
        // nextScreen takes the intent the tap started without checking its target; no result comes
        // back, so after idling the switch must be off.
        TestProgram.nextScreen(screen)
        TestProgram.idle()
        assertFalse(switch.isChecked)
    }

    @Test
    fun `the chosen workout track is kept`() {
        TestProgram.signIn()
        // ticks reads the checked state of each music_selection_tick in the list, in tree order.
        fun ticks(activity: Activity) = views(activity.findViewById(R.id.settings_workout_music))
            .filter { it.id == R.id.music_selection_tick }.map { (it as Checkable).isChecked }
        val screen = TestProgram.launch(MusicSettingsActivity::class.java)
        // Child 1 is the second row shown, so only the second of the first five ticks is expected
        // checked on relaunch.
        screen.findViewById<RecyclerView>(R.id.settings_workout_music).getChildAt(1).performClick()
        screen.onBackPressed()
        val again = TestProgram.launch(MusicSettingsActivity::class.java)
        assertEquals(listOf(false, true, false, false, false), ticks(again).take(5))
    }

    @Test
    fun `the workout-detail music setting keeps voice instructions off`() {
        TestProgram.signIn()
        // A controller is used so the first instance can be paused, stopped and destroyed before
        // the second is launched.
        val controller = Robolectric.buildActivity(WorkoutDetailMusicSettingActivity::class.java).setup()
        val voice = controller.get().findViewById<CompoundButton>(R.id.workoutDetailSettingInstructionSwitch)
        // Voice instructions start on; the single tap below turns them off.
        assertTrue(voice.isChecked)
        voice.performClick()
        controller.pause().stop().destroy()
        val again = TestProgram.launch(WorkoutDetailMusicSettingActivity::class.java)
        assertFalse(again.findViewById<CompoundButton>(R.id.workoutDetailSettingInstructionSwitch).isChecked)
    }
}
