/*
 * Drives the renewal-offer dialog under Robolectric for a signed-in user on a bare host activity.
 * First a billing manager fetches the store's subscriptions to completion. Then the offer is shown
 * for a product priced 50.99 against 59.99 USD, and its resubscribe button is tapped. The test
 * waits for the generic try-again error. It then checks the server's user endpoint and the default
 * shared preferences: no subscription may be recorded, and pay_wall_is_open must stay false.
 * startBackend sets up the store's plans once, before any test in the class runs.
 */
package com.lorbetra.welvolor.sales

import android.view.View
import org.json.JSONObject
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.core.currency.CurrencyProviderImpl
import com.lorbetra.welvolor.iap.BillingManagerImpl
import com.lorbetra.welvolor.iap.ProductResolver
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Currency

/** The yearly plan's renewal offer, as home shows it to a subscriber whose plan will not renew. */
@RunWith(RobolectricTestRunner::class)
class AnnualOfferFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The value read here is discarded; the read is kept so the property is evaluated
            // before storeSellsPlans runs.
            TestProgram.server
            TestProgram.storeSellsPlans()
        }
    }

    @Test
    fun `the offer shows the reduced yearly price, and the store refuses the resubscription`() {
        val account = TestProgram.signIn()
        val host = TestProgram.launch(AppCompatActivity::class.java)
        // Home reads the store's plans before it offers the renewal.
        BillingManagerImpl(ProductResolver(CurrencyProviderImpl())).run {
            // build gets five empty callbacks, so nothing reacts to its events, and dispose runs
            // only after the blocking fetch has returned.
            build(host, {}, {}, {}, {}, {})
            runBlocking { fetchAllSubscriptions() }
            dispose()
        }
        AnnualOfferFragment.newInstance(SubscriptionProduct(50.99, 59.99, Currency.getInstance("USD"), "USD"))
            .show(host.supportFragmentManager, "offer")
        // The wait passes only when a single text both starts with 59.99 and contains 50.99, so
        // both prices must be in the same view.
        TestProgram.await("the offer") { TestProgram.texts(host).any { it.startsWith("59.99") && it.contains("50.99") } }
        val offer = host.supportFragmentManager.findFragmentByTag("offer") as AnnualOfferFragment
        offer.requireView().findViewById<View>(R.id.annualOfferResubscribe).performClick()
        TestProgram.await("the store's refusal") { host.getString(R.string.error_please_try_again) in TestProgram.texts(host) }
        // An empty subscriptions array on the account's user record means the refused
        // resubscription registered nothing.
        assertEquals(0, JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).getJSONArray("subscriptions").length())
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pay_wall_is_open", false))
    }
}
