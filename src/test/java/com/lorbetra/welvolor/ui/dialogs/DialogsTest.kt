/*
 * Shows the rate-us and privacy policy dialog fragments over a NoInternetActivity host, driving
 * their buttons and checking what each one starts, reports or closes. JUnit builds a new instance
 * for each test, so every test gets a fresh host activity and an empty choices list. ratingsParent
 * records the rate-us callbacks in order, which lets a test check which choice each button
 * reported.
 */
package com.lorbetra.welvolor.ui.dialogs

import android.content.Intent
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ratings.RatingsContract
import com.lorbetra.welvolor.ui.nointernet.NoInternetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rate-us dialog (to the store, or no thanks) and the privacy policy dialog, shown over a screen. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Reads TestProgram.server before the first test so the backend is in place; the value is
     * dropped.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * Created with each test instance, so every test uses its own host activity.
     */
    private val host = TestProgram.launch(NoInternetActivity::class.java)
    private val choices = mutableListOf<String>()
    /**
     * Records "rate" or "cancel" in call order; both rate-us dialogs in a test share this parent.
     */
    private val ratingsParent = object : RatingsContract.Parent {
        override fun userSelectedToRate() { choices += "rate" }
        override fun userCanceledRating() { choices += "cancel" }
    }

    private fun show(dialog: DialogFragment): DialogFragment {
        // idle lets the dialog create its view before callers use requireView.
        dialog.show(host.supportFragmentManager, "dialog")
        TestProgram.idle()
        return dialog
    }

    @Test
    fun rateUsSendsTheUserToTheStoreOrLetsThemDecline() {
        val rate = show(RateUsDialogFragment.newInstance().apply { attach(ratingsParent) })
        assertTrue(TestProgram.texts(host).contains(host.getString(R.string.rate_us_title)))
        rate.requireView().findViewById<Button>(R.id.button_five_stars).performClick()
        TestProgram.idle()
        // nextStartedActivity takes the intent off the queue, so the later null check sees only
        // what the decline button starts.
        val store = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.lorbetra.welvolor", store.dataString)
        // The dialog is gone after the tap, so the fragment dismissed itself.
        assertNull(rate.dialog)

        val decline = show(RateUsDialogFragment.newInstance().apply { attach(ratingsParent) })
        decline.requireView().findViewById<Button>(R.id.button_no_thanks).performClick()
        TestProgram.idle()
        assertNull(shadowOf(host).nextStartedActivity)
        // Both dialogs reported to the same parent, first the store tap and then the decline.
        assertEquals(listOf("rate", "cancel"), choices)
        assertNull(decline.dialog)
    }

    @Test
    fun thePrivacyPolicyClosesWithItsButton() {
        val policy = show(PrivacyPolicyDialogFragment.newInstance("settings"))
        assertTrue(TestProgram.texts(host).contains(host.getString(R.string.privacy_policy_title)))
        policy.requireView().findViewById<ImageButton>(R.id.close_button).performClick()
        TestProgram.idle()
        // After the close button, no fragment in the host's manager is a privacy policy dialog.
        assertTrue(host.supportFragmentManager.fragments.none { it is PrivacyPolicyDialogFragment })
    }
}
