/*
 * Runs LoginActivity through its method, email and password screens with accounts made by
 * TestProgram.signIn. Each test checks where its path ends: the weekly goal screen, the
 * wrong-password dialog, the method list again, a reset confirmation or an invalid-data message.
 * enterEmailAndPassword is the shared path: tap email login, type the address, wait for the
 * password screen and submit the given password. Some tests add the email or password fragment
 * directly with commitNow, so those pages run without the method list. One test passes pre-filled
 * email and provider extras so the activity opens on the password screen. The main looper is idled
 * for a second between entries so the buttons take each tap.
 */
package com.lorbetra.welvolor.ui.onboarding.login

import java.time.Duration
import android.os.Looper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.lorbetra.welvolor.user.LoginProvider
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Login through LoginActivity's method, email and password screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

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

    /**
     * Returns the activity right after the final tap; callers then read the screen it starts or
     * wait for a dialog.
     */
    private fun enterEmailAndPassword(email: String, password: String): LoginActivity {
        val login = TestProgram.launch(LoginActivity::class.java)
        TestProgram.show(login)
        login.findViewById<Button>(R.id.request_maillogin).performClick()
        // Idling lets the email screen appear before its field is looked up.
        TestProgram.idle()
        login.findViewById<EditText>(R.id.loginEmailEt).setText(email)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<Button>(R.id.nextButton).performClick()
        // The reset-password link marks the password screen; it stays null while the email screen
        // is up, which the back-press test also relies on.
        TestProgram.await("the password screen") { login.findViewById<Button>(R.id.text_reset_password) != null }
        // The password page's field has the same id as the email field, as
        // earlierPasswordPageLogsIn also shows, so this lookup on the activity finds the password
        // field.
        login.findViewById<EditText>(R.id.loginEmailEt).setText(password)
        // a person types for a while: the debounced button takes no second tap within half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<Button>(R.id.nextButton).performClick()
        return login
    }

    @Test
    fun existingAccountLogsInWithEmailAndPassword() {
        val account = TestProgram.signIn()
        val login = enterEmailAndPassword(account.email, account.password)
        // An unpaid account goes on to its weekly goal (the sales page follows).
        assertEquals(WeeklyGoalActivity::class.java.name, TestProgram.nextScreen(login).component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val account = TestProgram.signIn()
        // Prefixing the real password guarantees a mismatch for an account that does exist.
        val login = enterEmailAndPassword(account.email, "not-" + account.password)
        val title = login.getString(R.string.a_login_incorrect_password)
        TestProgram.await("the wrong-password alert") {
            // Until the answer arrives, the latest dialog may be null; the ?. chain then yields
            // null, null == true is false, and the wait keeps polling.
            ShadowDialog.getLatestDialog()?.let { title in TestProgram.texts(it.window!!.decorView) } == true
        }
    }

    @Test
    fun leavingTheEmailScreenDuringTheCheckStaysOnTheLoginMethods() {
        val account = TestProgram.signIn()
        val login = TestProgram.launch(LoginActivity::class.java)
        TestProgram.show(login)
        login.findViewById<Button>(R.id.request_maillogin).performClick()
        TestProgram.idle()
        login.findViewById<EditText>(R.id.loginEmailEt).setText(account.email)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.findViewById<Button>(R.id.nextButton).performClick()
        // Back is pressed right after the tap, while the account's login methods are still
        // pending; their later arrival must not open the password screen.
        login.onBackPressed() // before the account's login methods have come
        // The long idle gives that pending answer time to arrive before the checks.
        TestProgram.idle(1000)
        assertNull(login.findViewById<View>(R.id.text_reset_password))
        assertTrue(login.findViewById<View>(R.id.request_maillogin).isShown)
    }

    @Test
    fun earlierEmailPageLeadsToThePasswordScreen() {
        val account = TestProgram.signIn()
        val login = TestProgram.launch(LoginActivity::class.java)
        val email = com.lorbetra.welvolor.ui.onboarding.login.fragments.EnterEmailFragment()
        // The email fragment is added by itself over the activity's content, outside the method
        // flow.
        login.supportFragmentManager.beginTransaction().add(android.R.id.content, email).commitNow()
        email.requireView().findViewById<EditText>(R.id.loginEmailEt).setText(account.email)
        email.requireView().findViewById<Button>(R.id.nextButton).performClick()
        TestProgram.await("the password screen") { login.findViewById<View>(R.id.text_reset_password) != null }
    }

    @Test
    fun earlierPasswordPageLogsIn() {
        val account = TestProgram.signIn()
        val login = TestProgram.launch(LoginActivity::class.java)
        val password = com.lorbetra.welvolor.ui.onboarding.login.fragments.EnterPasswordFragment()
        // The address reaches the password page through the emailForLogin argument, which has to
        // be set before the fragment is committed.
        password.arguments = Bundle().apply { putString("emailForLogin", account.email) }
        login.supportFragmentManager.beginTransaction().add(android.R.id.content, password).commitNow()
        password.requireView().findViewById<EditText>(R.id.loginEmailEt).setText(account.password)
        password.requireView().findViewById<Button>(R.id.nextButton).performClick()
        assertEquals(WeeklyGoalActivity::class.java.name, TestProgram.nextScreen(login).component!!.className)
    }

    @Test
    fun passwordResetIsRequestedFromThePasswordScreen() {
        val account = TestProgram.signIn()
        // These two extras make the activity open straight on the password screen at launch, so
        // the reset link is clicked with no typing at all.
        val login = TestProgram.launch(LoginActivity::class.java,
            Intent().putExtra(LoginActivity.PRE_FILLED_EMAIL, account.email)
                .putExtra(LoginActivity.PRE_SELECTED_LOGIN_PROVIDER, LoginProvider.Email.key))
        login.findViewById<View>(R.id.text_reset_password).performClick()
        val requested = login.getString(R.string.success_password_requested)
        TestProgram.await("the reset confirmation") { requested in TestProgram.texts(login) }
    }

    @Test
    fun recoveryLinkWhoseIdIsNotANumberShowsInvalidData() {
        TestProgram.freshSnackbars()
        val login = TestProgram.launch(LoginActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/recover?id=5x&token=abc")))
        val invalid = login.getString(R.string.invalid_data)
        TestProgram.await("the invalid data message") { invalid in TestProgram.texts(login) }
    }

    /** The served sign-in SDKs: Google's hub answers without an account here, Facebook's login is cancelled. */
    @Test
    fun socialSignInWithoutAnAccountStaysOnTheLoginMethods() {
        val login = TestProgram.launch(LoginActivity::class.java)
        login.findViewById<Button>(R.id.google_sign_in_button).performClick()
        val google = TestProgram.nextScreen(login)
        // The class name is compared as a string because the activity belongs to the Google
        // sign-in library.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.component!!.className)
        // receiveResult hands the activity a cancelled result for that intent, as if the user
        // backed out of the sign-in screen.
        shadowOf(login).receiveResult(google, Activity.RESULT_CANCELED, null)
        login.findViewById<Button>(R.id.facebook_sign_in_button).performClick()
        val facebook = TestProgram.nextScreen(login)
        assertEquals("com.facebook.FacebookActivity", facebook.component!!.className)
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null)
        TestProgram.idle()
        assertFalse(login.isFinishing)
        assertTrue(login.findViewById<View>(R.id.request_maillogin).isShown)
        // After both cancellations the activity has started nothing further, on top of staying
        // open on the method list.
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
