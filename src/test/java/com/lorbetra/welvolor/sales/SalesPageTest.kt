package com.lorbetra.welvolor.sales

import android.view.View
import android.os.Looper
import org.json.JSONObject
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The sales page, as settings opens it for an unpaid user ("Subscription"): it shows the plans the
 * store sells, and only a purchase that billing verifies is registered and opens the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class SalesPageTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
            TestProgram.storeSellsPlans()
        }
    }

    private fun salesPage(): SettingsActivity {
        val settings = TestProgram.launch(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.subscriptionItem).performClick()
        TestProgram.await("the plans on the sales page") { TestProgram.texts(settings).any { it.contains("$ /") } }
        return settings
    }

    private fun page(settings: SettingsActivity) =
        settings.supportFragmentManager.findFragmentByTag(SalesPageDialogFragment.SALES_TAG) as SalesPageDialogFragment

    @Test
    fun `the sales page shows the store's plans with their prices`() {
        TestProgram.signIn()
        val texts = TestProgram.texts(salesPage())
        assertTrue(texts.toString(), "59.99$ / year" in texts && "4.99$ / month" in texts)
    }

    @Test
    fun `a purchase that billing cannot verify registers nothing and leaves the content locked`() {
        // The store lives for the test JVM: earlier tests' pages, still connected, would hear this purchase and show their error
        // first, and this page's snackbar, queued behind theirs and held only weakly, could be lost to a garbage collection.
        BillingClient.clearTestStore()
        TestProgram.freshSnackbars()
        val account = TestProgram.signIn()
        val settings = salesPage()
        page(settings).childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.sales_continue_btn).performClick()
        // The store's purchase carries no signature that the app's public key (a placeholder) verifies.
        BillingClient.addTestPurchase(Purchase("""{"orderId":"o-sales","productId":"com.lorbetra.welvolor.iap.subscription.yearly",
            "purchaseToken":"sales-token","purchaseTime":1}""", "c2lnbmVk"))
        TestProgram.await("the purchase error") {
            // a snackbar it would wait behind (billing unavailable) leaves by the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            TestProgram.texts(settings).any { it.startsWith("An error occurred") }
        }
        TestProgram.idle(300)
        assertEquals(0, JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).getJSONArray("subscriptions").length())
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pay_wall_is_open", false))
        // Downloads stay behind the sales page.
        page(settings).dismissAllowingStateLoss()
        TestProgram.idle()
        settings.findViewById<View>(R.id.downloadsTv).performClick()
        TestProgram.await("the sales page again") {
            settings.supportFragmentManager.findFragmentByTag(SalesPageDialogFragment.SALES_TAG) != null
        }
    }

    @Test
    fun `closing the page opened over settings goes back to settings`() {
        TestProgram.signIn()
        val settings = salesPage()
        page(settings).requireView().findViewById<View>(R.id.sales_dialog_close_button).performClick()
        TestProgram.await("the page to close") {
            settings.supportFragmentManager.findFragmentByTag(SalesPageDialogFragment.SALES_TAG) == null
        }
        assertFalse(settings.isFinishing)
        assertEquals(null, org.robolectric.Shadows.shadowOf(settings).nextStartedActivity)
    }
}
