/*
 * Builds Subscription values that differ only in product, length in weeks, renewal and platform,
 * maps each with toUiEntity, and compares the plan text. That text has three lines: the platform,
 * the plan name, and "Renews on" or "Valid until" followed by the end date. It also checks that
 * convertISOTimeToDate returns null for a date not in ISO form.
 */
package com.lorbetra.welvolor.subscriptionManagement

import android.app.Application
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProviderImpl
import com.lorbetra.welvolor.user.domain.Platform
import com.lorbetra.welvolor.user.domain.Subscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How a subscription is described on the management screen: platform, plan length and end date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionUiEntityTest {

    private val resources = ResourceProviderImpl(RuntimeEnvironment.getApplication())

    /**
     * All other fields are fixed. The end time "2027-01-13T10:00:00.000+0000" is the one every
     * case expects to see as "13. Jan 2027".
     */
    private fun describe(product: String, weeks: Int, renewing: Boolean, platform: Platform = Platform.ANDROID) =
        Subscription("2026-01-01T00:00:00.000Z", product, false, "2027-01-13T10:00:00.000+0000", false, false,
            renewing, false, platform, weeks).toUiEntity(resources).plan

    @Test
    fun `plans are named by their length, and the date says whether the plan renews`() {
        assertEquals("Google Play subscription\n3 months\nRenews on 13. Jan 2027",
            describe("com.lorbetra.welvolor.iap.subscription.quarterly", 13, renewing = true))
        assertEquals("Web subscription\n12 months\nValid until 13. Jan 2027",
            describe("get_in_shape", 52, renewing = false, platform = Platform.WEB))
        assertEquals("Google Play subscription\nMonthly\nValid until 13. Jan 2027",
            describe("get_in_shape_monthly", 4, renewing = false))
        // An unknown product gives an empty plan line even at 4 weeks, while get_in_shape_monthly
        // at 4 weeks gives "Monthly". So the plan name depends on the product id, not on the week
        // count alone.
        assertEquals("Google Play subscription\n\nValid until 13. Jan 2027", describe("unknown", 4, renewing = false))
    }

    @Test
    fun `an expiry date that is no ISO time gives no date`() {
        assertNull("13.01.2027".convertISOTimeToDate())
    }
}
