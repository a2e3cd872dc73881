/*
 * Feeds hand-built store product details to the product resolver and checks the plans it makes. It
 * covers which product ids survive, the monthly price shown, and the old and full-period prices
 * taken from the offers. It also checks how the hiding filter and the feature flag narrow a list
 * to one monthly and yearly pair.
 */
package com.lorbetra.welvolor.iap

import com.android.billingclient.api.ProductDetails
import com.lorbetra.welvolor.core.currency.CurrencyProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductResolverTest {

    private val resolver = ProductResolver(CurrencyProviderImpl())

    private fun offer(offerId: String?, micros: Long, tag: String = "") =
        """{"offerIdToken":"t-$offerId",${offerId?.let { "\"offerId\":\"$it\"," } ?: ""}"offerTags":["$tag"],
            "pricingPhases":[{"priceAmountMicros":$micros,"priceCurrencyCode":"USD","billingPeriod":"P1Y"}]}"""

    /**
     * The offers are joined in the order given, so the resolver sees them as listed at the call.
     */
    private fun details(id: String, vararg offers: String) = ProductDetails(
        """{"productId":"$id","type":"subs","name":"n","title":"t","description":"d",
            "subscriptionOfferDetails":[${offers.joinToString(",")}]}"""
    )

    @Test
    fun `maps product ids to plans, prices per month, old base price, and drops unknown ids`() {
        val products = resolver.resolveProducts(listOf(
            details("get_in_shape", offer("promo", 47_990_000), offer(null, 59_990_000),
                offer("annual", 10_000_000, "annual-offer-15-off")),
            details("unknown_id", offer(null, 1_000_000)),
            details(ProductResolver.THREE_MONTHS_SKU, offer(null, 29_990_000))
        ))

        assertEquals(2, products.size)
        val yearly = products[0]
        assertTrue(yearly is Product.TwelveMonths)
        // 47.99 over twelve months is 3.999..., shown as 3.99, so the monthly price is cut, not
        // rounded up to 4.00; the currency sign follows the amount.
        assertEquals("3.99$", yearly.priceUi)
        // The offer with no offerId gives the old price, while the promo gives the price for the
        // whole year; the tagged 10.00 offer is not the one picked.
        assertEquals("59.99$", yearly.oldPrice)
        assertEquals("47.99$", yearly.priceForEntirePeriod)
        assertEquals(47_990_000L, yearly.priceAmountMicros)
        val quarterly = products[1]
        assertTrue(quarterly is Product.ThreeMonths)
        // 29.99 over three months is 9.996..., again cut down to 9.99. A product with only a base
        // offer has no old price.
        assertEquals("9.99$", quarterly.priceUi)
        assertNull(quarterly.oldPrice)
    }

    @Test
    fun `old products are hidden and the flag picks one monthly and yearly pair`() {
        val all = resolver.resolveProducts(listOf(
            ProductResolver.THREE_MONTHS_SKU, "com.lorbetra.welvolor.iap.subscription.monthly",
            "com.lorbetra.welvolor.iap.subscription.yearly", "get_in_shape_monthly", "get_in_shape",
            ProductResolver.TRIAL_TWELVE_MONTHS_ID
        ).map { details(it, offer(null, 9_990_000)) })

        val shown = ProductResolverKt.filterUnusedProducts(all.asSequence())
        // With the flag on, only the get_in_shape pair is left, and the three-month and trial ids
        // appear in neither result.
        assertEquals(listOf("get_in_shape_monthly", "get_in_shape"),
            ProductResolverKt.applyFeatureFlag(shown, true).map { it.sku })
        assertEquals(listOf("com.lorbetra.welvolor.iap.subscription.monthly", "com.lorbetra.welvolor.iap.subscription.yearly"),
            ProductResolverKt.applyFeatureFlag(shown, false).map { it.sku })
    }
}
