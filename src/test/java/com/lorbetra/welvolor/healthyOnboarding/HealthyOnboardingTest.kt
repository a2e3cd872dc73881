/*
 * Walks the onboarding screens that follow the questionnaire. The flip cards hand over to the
 * terms screen and show the sales dialog once its result comes back accepted. Both terms screens
 * return an accepted result only after the toggle is switched on. The stories screen offers a
 * guest the sales dialog and, after it, signup. Navigation is checked through the intents the
 * shadows record, not by running the next activity.
 */
package com.lorbetra.welvolor.healthyOnboarding

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyGDPRActivity
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.signup.SignupActivity
import com.lorbetra.welvolor.usercore.database.UserDatabase
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.concurrent.thread

/** After the questionnaire: the plan-building cards, the terms' consent, the stories. */
@RunWith(RobolectricTestRunner::class)
class HealthyOnboardingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * This is true only when the fragment under that tag exists and is the sales page dialog, so
     * any other fragment under the same tag does not count.
     */
    private fun salesDialogShown(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("sales_page_dialog") is SalesPageDialogFragment

    @Test
    fun flipCardsLeadToTheTermsThenToSales() {
        val cards = TestProgram.launch(HealthyOnboardingFlipCardsActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the cards' two fades
        // The terms screen itself is never run; its result is handed back by hand below.
        val gdpr = TestProgram.nextScreen(cards)
        assertEquals(GDPRActivity::class.java.name, gdpr.component!!.className)
        // This feeds the accepted result to the cards as if the terms screen had finished, which
        // is what moves them on to sales.
        shadowOf(cards).receiveResult(gdpr, GDPRActivity.GDPR_RESULT_ACCEPTED, null)
        TestProgram.await("the sales dialog") { salesDialogShown(cards) }
    }

    @Test
    fun termsAreAcceptedOnlyWithTheToggleOn() {
        val gdpr = TestProgram.launch(GDPRActivity::class.java)
        val continueButton = gdpr.findViewById<Button>(R.id.continue_btn)
        // The button starts disabled, so a fresh screen cannot be accepted without consent.
        assertFalse(continueButton.isEnabled)
        gdpr.findViewById<Switch>(R.id.gdpr_toggle).isChecked = true
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        assertEquals(GDPRActivity.GDPR_RESULT_ACCEPTED, shadowOf(gdpr).resultCode)
        assertTrue(gdpr.isFinishing)
    }

    @Test
    fun healthyTermsAskAnOldUserAgainAndAreAccepted() {
        val app = RuntimeEnvironment.getApplication()
        // The old-user flag travels inside a nested Bundle under GDPR_BUNDLE, not as a plain
        // boolean extra, and it is what selects the old-user title checked next.
        val gdpr = TestProgram.launch(HealthyGDPRActivity::class.java, Intent(app, HealthyGDPRActivity::class.java)
            .putExtra(HealthyGDPRActivity.GDPR_BUNDLE, Bundle().apply { putBoolean(HealthyGDPRActivity.IS_OLD_USER, true) }))
        assertEquals(app.getString(R.string.GDPR_old_title), gdpr.findViewById<TextView>(R.id.gdpr_title).text.toString())
        gdpr.findViewById<Switch>(R.id.gdpr_toggle).isChecked = true
        gdpr.findViewById<Button>(R.id.continue_btn).performClick()
        assertEquals(HealthyGDPRActivity.GDPR_RESULT_ACCEPTED, shadowOf(gdpr).resultCode)
        assertTrue(gdpr.isFinishing)
    }

    @Test
    fun storiesSendAGuestToSignupOrSales() {
        // A guest account is made on the test backend without a token. Its id and token are then
        // written to the local user database, so the guest is stored before the stories screen
        // starts.
        val guest = TestProgram.post("api/v2/guest_users/", JSONObject().put("language", "en"))
        // The insert runs on a worker thread and join waits for it, so the row exists before
        // launch.
        thread {
            UserDatabase.getUserDatabase(RuntimeEnvironment.getApplication()).userDbDAO()
                .insert(UserDbCoreModel(guest.getJSONObject("user").getLong("id"), "", guest.getString("token"), "en", true))
        }.join()
        val stories = TestProgram.launch(HealthyYogaStoriesActivity::class.java)
        TestProgram.show(stories)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the buttons' debounce interval
        stories.findViewById<Button>(R.id.buttonTopUnlock).performClick()
        TestProgram.await("the sales dialog") { salesDialogShown(stories) }
        // Closing the dialog is what leads the guest on, and the next started screen must be
        // SignupActivity.
        stories.findViewById<View>(R.id.imageClose).performClick()
        assertEquals(SignupActivity::class.java.name, TestProgram.nextScreen(stories).component!!.className)
    }
}
