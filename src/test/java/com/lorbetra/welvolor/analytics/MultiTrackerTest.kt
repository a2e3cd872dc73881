/*
 * Checks that an event the app logs through MultiTracker reaches Facebook's SDK. The sign-up
 * screen is taken through a completed email sign-up, as if the steps screen returned. The test
 * then waits for the SDK's own debug log to show the registration event. Facebook's logging is
 * turned back off after each test.
 */
package com.lorbetra.welvolor.analytics

import android.content.Intent
import android.widget.Button
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.signup.EmailSignupStepsActivity
import com.lorbetra.welvolor.signup.SignupActivity
import com.lorbetra.welvolor.signup.SignupInfo
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The trackers that App registers with MultiTracker get the events that the program logs there. */
@RunWith(RobolectricTestRunner::class)
class MultiTrackerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Starts the backend and sets its URLs before the app builds its component.
            TestProgram.server
        }
    }

    @After
    fun quietFacebook() {
        // Undoes the logging settings turned on below, so they do not carry over to later tests in
        // the same JVM.
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setIsDebugEnabled(false)
    }

    @Test
    fun aCompletedEmailSignupReachesFacebookAppEvents() {
        // Facebook's SDK logs each app event that it creates once its debug logging is on.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        val signup = TestProgram.launch(SignupActivity::class.java)
        // This button starts the email sign-up steps; nextScreen then returns the intent it
        // started.
        signup.findViewById<Button>(R.id.onboarding_signup_signupemail).performClick()
        val info = SignupInfo("Ada", "Lovelace", "ada.${System.nanoTime()}@example.com", "secret1")
        // The signup screen receives a result as if the steps screen had finished with a completed
        // SignupInfo; the email includes nanoTime so each run uses a new address.
        shadowOf(signup).receiveResult(TestProgram.nextScreen(signup), EmailSignupStepsActivity.RESULT_COMPLETED_STEPS,
            Intent().putExtra(EmailSignupStepsActivity.SIGNUP_INFO, info))
        // Runs the main looper until a log line under the SDK's app-events tag names the
        // completed-registration event.
        TestProgram.await("Facebook's registration event") {
            ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { "fb_mobile_complete_registration" in it.msg }
        }
    }
}
