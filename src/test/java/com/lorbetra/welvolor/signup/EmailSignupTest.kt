/*
 * Drives email sign-up across two screens. EmailSignupStepsActivity asks one question at a time
 * and returns a SignupInfo. SignupActivity starts the steps screen and, given their result,
 * creates the account and opens WeeklyGoalActivity. The answer helper fills in the question on
 * screen and waits until it changes or the screen finishes, so tests chain the answers in the
 * screen's order: email, password, first name, last name. Each email embeds System.nanoTime(),
 * which makes every address differ from those made in earlier calls.
 */
package com.lorbetra.welvolor.signup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.onboarding.login.LoginActivity
import com.lorbetra.welvolor.ui.weeklygoal.WeeklyGoalActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Email sign-up: SignupActivity's method choice, the steps screen's questions, the account on the backend. */
@RunWith(RobolectricTestRunner::class)
class EmailSignupTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * The question text is read before the click so the wait can tell when the screen has moved
     * on. The last answer finishes the activity instead of showing a new question, which is why
     * isFinishing also ends the wait.
     */
    private fun answer(steps: Activity, text: String) {
        val question = steps.findViewById<TextView>(R.id.signup_question).text.toString()
        steps.findViewById<EditText>(R.id.signup_answer).setText(text)
        steps.findViewById<Button>(R.id.nextButton).performClick()
        TestProgram.await("the question after \"$question\"") {
            steps.isFinishing || steps.findViewById<TextView>(R.id.signup_question).text.toString() != question
        }
    }

    @Test
    fun stepsCollectEmailPasswordAndNames() {
        val steps = TestProgram.launch(EmailSignupStepsActivity::class.java)
        val email = "new.${System.nanoTime()}@example.com"
        answer(steps, email)
        answer(steps, "secret1")
        answer(steps, "Ada")
        answer(steps, "Lovelace")
        // SignupInfo takes first name, last name, email and password in that order, so the answers
        // come back reordered: "Ada" and "Lovelace" go first, even though the email was asked
        // first.
        assertEquals(EmailSignupStepsActivity.RESULT_COMPLETED_STEPS, shadowOf(steps).resultCode)
        assertEquals(SignupInfo("Ada", "Lovelace", email, "secret1"),
            shadowOf(steps).resultIntent.getParcelableExtra<SignupInfo>(EmailSignupStepsActivity.SIGNUP_INFO))
    }

    @Test
    fun stepsLowercaseTheEmailAlikeInEveryLocale() {
        val deviceLocale = Locale.getDefault()
        // Turkish locale-sensitive lowercasing turns "I" into a dotless "ı", so "IDA." would
        // become "ıda.". Expecting "ida." followed by email.substring(4), the part after the four
        // characters "IDA.", shows that the steps lowercase the email independently of the default
        // locale.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val steps = TestProgram.launch(EmailSignupStepsActivity::class.java)
            val email = "IDA.${System.nanoTime()}@example.com"
            listOf(email, "secret1", "Ida", "Lovelace").forEach { answer(steps, it) }
            assertEquals("ida." + email.substring(4), shadowOf(steps).resultIntent
                .getParcelableExtra<SignupInfo>(EmailSignupStepsActivity.SIGNUP_INFO)!!.email)
        } finally {
            Locale.setDefault(deviceLocale)
        }
    }

    @Test
    fun stepsSendAnExistingEmailToLogin() {
        // Only the first question is answered here. An email that already has an account makes the
        // steps screen start LoginActivity with that address prefilled, instead of asking for a
        // password.
        val account = TestProgram.signIn()
        val steps = TestProgram.launch(EmailSignupStepsActivity::class.java)
        steps.findViewById<EditText>(R.id.signup_answer).setText(account.email)
        steps.findViewById<Button>(R.id.nextButton).performClick()
        val login = TestProgram.nextScreen(steps)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(account.email, login.getStringExtra(LoginActivity.PRE_FILLED_EMAIL))
    }

    @Test
    fun cancelledGoogleSignInLeavesTheMethodsUsable() {
        val signup = TestProgram.launch(SignupActivity::class.java)
        signup.findViewById<Button>(R.id.google_sign_in_button).performClick()
        // The cancellation is delivered as the result of the intent the Google button started. The
        // loading view must be hidden again so the other sign-up methods can be used.
        shadowOf(signup).receiveResult(TestProgram.nextScreen(signup), Activity.RESULT_CANCELED, null)
        TestProgram.idle()
        assertEquals(View.GONE, signup.findViewById<View>(R.id.loading_view).visibility)
    }

    @Test
    fun signupWithTheStepsResultCreatesTheAccount() {
        val signup = TestProgram.launch(SignupActivity::class.java)
        TestProgram.show(signup)
        signup.findViewById<Button>(R.id.onboarding_signup_signupemail).performClick()
        val steps = TestProgram.nextScreen(signup)
        assertEquals(EmailSignupStepsActivity::class.java.name, steps.component!!.className)
        val info = SignupInfo("Ada", "Lovelace", "ada.${System.nanoTime()}@example.com", "secret1")
        // The steps screen itself is never run: its completed result is handed straight to
        // SignupActivity, as onActivityResult would receive it.
        shadowOf(signup).receiveResult(steps, EmailSignupStepsActivity.RESULT_COMPLETED_STEPS,
            Intent().putExtra(EmailSignupStepsActivity.SIGNUP_INFO, info))
        assertEquals(WeeklyGoalActivity::class.java.name, TestProgram.nextScreen(signup).component!!.className)
        // The account logs in with the password given in the steps.
        TestProgram.post("api/v1/sessions/", JSONObject().put("email", info.email).put("password", info.password))
    }
}
