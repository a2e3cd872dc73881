/*
 * Builds the billing manager on a bare activity against the billing library's test store and
 * follows one product through it. Setup reports success, and an added yearly plan shows up among
 * the fetched subscriptions. A purchase attempt reports a failure by name, and a purchase whose
 * signature does not check out is passed on as an empty update.
 */
package com.lorbetra.welvolor.iap

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.core.currency.CurrencyProviderImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingManagerImplTest {

    @Test
    fun `the store sells nothing, and a purchase without a valid signature is not counted`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val setup = mutableListOf<BillingSystemSetupResult>()
        val updated = mutableListOf<List<Purchase>>()
        val failures = mutableListOf<String>()
        val manager = BillingManagerImpl(ProductResolver(CurrencyProviderImpl()))
        // Of the five callbacks, the first collects setup results, the third collects purchase
        // updates and the fifth collects failure names; the others do nothing.
        manager.build(activity, { setup += it }, {}, { updated += it }, {}, { failures += it })
        assertEquals(listOf(BillingSystemSetupResult.Success), setup)

        BillingClient.addTestProduct(ProductDetails(
            """{"productId":"get_in_shape","type":"subs","name":"n","title":"t","description":"d",
                "subscriptionOfferDetails":[{"offerIdToken":"tok","offerTags":[],"pricingPhases":
                [{"priceAmountMicros":59990000,"priceCurrencyCode":"USD","billingPeriod":"P1Y"}]}]}"""))
        // The store lives for the test JVM: other tests may have put plans in it too.
        assertTrue("get_in_shape" in runBlocking { manager.fetchAllSubscriptions() }.map { it.sku })
        manager.purchaseFlow("get_in_shape", "subs")
        assertEquals(listOf("BILLING_UNAVAILABLE"), failures)

        BillingClient.addTestPurchase(Purchase(
            """{"orderId":"o1","productId":"get_in_shape","purchaseToken":"p1","purchaseTime":1}""", "not-signed"))
        // The update still arrives, exactly once, but the unsigned purchase has been dropped from
        // it.
        assertEquals(listOf(emptyList<Purchase>()), updated)
        manager.dispose()
    }
}
