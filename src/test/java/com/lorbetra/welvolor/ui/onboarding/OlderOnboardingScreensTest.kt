/*
 * Exercises older onboarding screens, each launched on its own through TestProgram. The reviews
 * intro is fed from a Firebase Remote Config test value, which is cleared again in a finally
 * block. Recovery links arrive as VIEW intents, and the mail-and-sign-in run first creates a fresh
 * backend account by posting to the users endpoint. The signup and value pages are added as
 * fragments over a launched OnboardingActivity; the pager's current item then shows whether the
 * activity received each answer. The variation reset is checked by the screen it starts and by an
 * empty settings store.
 */
package com.lorbetra.welvolor.ui.onboarding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.VariationPreferenceActivity
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity
import com.lorbetra.welvolor.ui.onboarding.signup.SetBirthdayFragment
import com.lorbetra.welvolor.ui.onboarding.signup.SetGenderFragment
import com.lorbetra.welvolor.ui.onboarding.signup.SetGoalFragment
import com.lorbetra.welvolor.ui.onboarding.signup.SetSizeFragment
import com.lorbetra.welvolor.ui.onboarding.signup.SetWeightFragment
import com.lorbetra.welvolor.ui.onboarding.valueflow.ValueQuickVideoFragment
import com.lorbetra.welvolor.ui.onboarding.valueflow.ValueShowYouFragment
import com.lorbetra.welvolor.ui.views.DeactivatableViewPager
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The earlier onboarding screens: the reviews intro, account recovery, the signup and value pages (hosted in the
 * onboarding, which hears their answers), and the debug variation screen's reset.
 */
@RunWith(RobolectricTestRunner::class)
class OlderOnboardingScreensTest {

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
    fun `the intro lists the configured reviews`() {
        // The value is a JSON array holding one review; only its title and content are checked
        // below.
        FirebaseRemoteConfig.setTestValue("onboarding_reviews",
            """[{"author":"Ann","title":"Best workouts","content":"Five minutes a day","updated":"1500000000"}]""")
        try {
            val intro = TestProgram.launch(IntroReviewActivity::class.java)
            // The list fills after launch, so the title is awaited first; the assertion message
            // prints every text on the screen if the content is missing.
            TestProgram.await("the review") { "Best workouts" in TestProgram.texts(intro) }
            assertTrue(TestProgram.texts(intro).toString(), "Five minutes a day" in TestProgram.texts(intro))
        } finally {
            // Cleared in finally so the configured review is removed even when an assertion above
            // fails.
            FirebaseRemoteConfig.setTestValue("onboarding_reviews", null)
        }
    }

    @Test
    fun `the intro lists no reviews when none are configured`() {
        val intro = TestProgram.launch(IntroReviewActivity::class.java)
        // With no reviews value set, an adapter is attached but holds zero items; the !! fails the
        // test if no adapter is attached at all.
        assertEquals(0, intro.findViewById<RecyclerView>(R.id.reviews).adapter!!.itemCount)
    }

    @Test
    fun `a recovery link without its token is shown as expired`() {
        TestProgram.freshSnackbars()
        val recover = TestProgram.launch(RecoverAccountActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/recover?id=5")))
        val expired = recover.getString(R.string.password_link_expired)
        TestProgram.await("the expired link message") { expired in TestProgram.texts(recover) }
    }

    @Test
    fun `a recovery link whose id is not a number is shown as expired`() {
        TestProgram.freshSnackbars()
        val recover = TestProgram.launch(RecoverAccountActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/recover?id=5x&token=abc")))
        val expired = recover.getString(R.string.password_link_expired)
        TestProgram.await("the expired link message") { expired in TestProgram.texts(recover) }
    }

    /** An account on the backend that this phone has not signed in to. */
    private fun account(): Pair<String, String> {
        // nanoTime in the address gives each call a new email, so the POST below does not meet an
        // existing account.
        val email = "recover.${System.nanoTime()}@example.com"
        // The user fields are nested under the key user in the body of a direct POST to the users
        // endpoint.
        TestProgram.post("api/v1/users/", JSONObject().put("user",
            JSONObject().put("email", email).put("password", "secret7").put("first_name", "Rec").put("language", "en")))
        return email to "secret7"
    }

    @Test
    fun `recovery mails a password, then signs in with it and opens the dashboard`() {
        val (email, password) = account()
        val recover = TestProgram.launch(RecoverAccountActivity::class.java)
        recover.findViewById<EditText>(R.id.emailAddress).setText(email)
        // As in answer, a second of clock time passes before each button tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        recover.findViewById<View>(R.id.button_mail).performClick()
        // The password layout becoming visible marks the end of the mail request, and its email
        // field must hold the address typed before.
        TestProgram.await("the password form") { recover.findViewById<View>(R.id.layoutPassword).visibility == View.VISIBLE }
        assertEquals(email, recover.findViewById<EditText>(R.id.login_email).text.toString())

        recover.findViewById<EditText>(R.id.login_password).setText(password)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        recover.findViewById<View>(R.id.request_password).performClick()
        assertEquals(DashboardActivity::class.java.name, TestProgram.nextScreen(recover).component!!.className)
        // After signing in, the recovery screen starts the dashboard and finishes itself.
        assertTrue(recover.isFinishing)
    }

    private fun OnboardingActivity.pager() = findViewById<DeactivatableViewPager>(R.id.root)

    /** Shows [page] over the onboarding, clicks [button] on it; the onboarding's page after it. */
    private fun OnboardingActivity.answer(page: Fragment, button: Int): Int {
        // commitNow adds the page synchronously, so requireView works on the next lines;
        // android.R.id.content places it over the activity's own layout.
        supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the buttons' debounce interval
        page.requireView().findViewById<View>(button).performClick()
        // The pager is read only after TestProgram.idle, so any page change posted by the click
        // has had a chance to run.
        TestProgram.idle(50)
        return pager().currentItem
    }

    @Test
    fun `the signup pages pass their answers on to the onboarding`() {
        val onboarding = TestProgram.launch(OnboardingActivity::class.java)
        // The presenter's user is read once, and the pages write into this same instance, so its
        // fields can be checked after each answer.
        val user = onboarding.presenter.user
        // Each answer moves the pager on by one page, giving 1 for gender, 2 for goal, 3 for size,
        // 4 for weight and 5 for birthday, because all of them are shown over the one activity.
        assertEquals(1, onboarding.answer(SetGenderFragment(), R.id.signup_male_button))
        assertEquals("m", onboarding.gender)
        assertEquals(2, onboarding.answer(SetGoalFragment(), R.id.signup_lose_weight_button))
        assertEquals("lose-weight", user.goals[0])
        assertEquals(3, onboarding.answer(SetSizeFragment(), R.id.size_continue))
        // Size and weight are continued without entering a value, so only a positive value is
        // required; the actual number appears in the failure message.
        assertTrue("height ${user.height}", user.height > 0)
        assertEquals(4, onboarding.answer(SetWeightFragment(), R.id.weight_continue))
        assertTrue("weight ${user.weight}", user.weight > 0)
        assertEquals(5, onboarding.answer(SetBirthdayFragment(), R.id.signup_continue_button))
        assertNotNull(user.dateOfBirth)
    }

    @Test
    fun `a tap on a value page moves the onboarding on`() {
        val onboarding = TestProgram.launch(OnboardingActivity::class.java)
        // Value pages advance on a tap on their layout rather than on a button.
        assertEquals(1, onboarding.answer(ValueShowYouFragment(), R.id.onboarding_value_show_you_layout))
        assertEquals(2, onboarding.answer(ValueQuickVideoFragment(), R.id.layout))
    }

    @Test
    fun `the variation reset forgets the user and settings and starts at the splash`() {
        // A signed-in user and one stored setting give the reset something to clear.
        TestProgram.signIn()
        App.getSettings().putBoolean("player_hint_shown", true)
        val variations = TestProgram.launch(VariationPreferenceActivity::class.java)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        variations.findViewById<View>(R.id.reset_button).performClick()
        assertEquals(SplashScreenActivity::class.java.name, TestProgram.nextScreen(variations).component!!.className)
        // The whole settings store must be empty, not only the hint flag set above.
        assertTrue(App.getSettings().getAll<Any>().isEmpty())
    }
}
