/*
 * Registers a quarterly Play subscription on the backend for a new account. It then checks that
 * the management screen shows it, that the manage button opens UpgradeSubscriptionActivity for the
 * current SKU, and that cancel opens the Play Store's subscription page. On the upgrade screen it
 * checks that the monthly prices and a yearly saving appear, and that billing refuses the upgrade
 * because no purchase of the quarterly plan exists on the device.
 */
package com.lorbetra.welvolor.subscriptionManagement

import android.content.Intent
import android.view.View
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.subscription.UpgradeSubscriptionActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Managing a registered subscription, and upgrading a quarterly plan to the yearly one. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagementActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
            // The plan prices on the upgrade screen come from what the store sells; this is set up
            // once for the class.
            TestProgram.storeSellsPlans()
        }

        /**
         * The same SKU is posted to the backend, passed as the upgrade screen's extra, and
         * expected in the Play Store URL.
         */
        const val QUARTERLY = "com.lorbetra.welvolor.iap.subscription.quarterly"
    }

    /**
     * The subscription is registered only on the backend, under the token "q-" plus the account
     * id. Billing has no matching purchase, which is why the upgrade later fails.
     */
    private fun subscribeQuarterly() {
        val account = TestProgram.signIn()
        TestProgram.post("mobile_api/v3/users/${account.id}/subscriptions",
            JSONObject().put("product_id", QUARTERLY).put("token", "q-${account.id}"), account.token)
    }

    @Test
    fun `shows the backend's subscription, a quarterly plan is upgraded here and cancelled in the Play Store`() {
        subscribeQuarterly()
        val screen = TestProgram.launch(SubscriptionManagementActivity::class.java)
        // "Valid until" appears only once the backend's subscription has loaded; "3 months" is how
        // the quarterly plan is named.
        TestProgram.await("the subscription") { TestProgram.texts(screen).any { it.contains("Valid until") } }
        assertTrue(TestProgram.texts(screen).toString(), TestProgram.texts(screen).any { it.startsWith("3 months") })
        screen.findViewById<View>(R.id.button_manage).performClick()
        val next = TestProgram.nextScreen(screen)
        assertEquals(UpgradeSubscriptionActivity::class.java.name, next.component!!.className)
        assertEquals(QUARTERLY, next.getStringExtra(UpgradeSubscriptionActivity.CURRENT_SUBSCRIPTION_SKU))
        // A Play subscription is cancelled in the Play Store.
        screen.findViewById<View>(R.id.button_cancel).performClick()
        // The Play Store page is opened with both the SKU and the app's package as query
        // parameters.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=$QUARTERLY&package=com.lorbetra.welvolor",
            TestProgram.nextScreen(screen).dataString)
    }

    @Test
    fun `the upgrade offers the yearly plan, and billing refuses to replace a plan it holds no purchase of`() {
        subscribeQuarterly()
        val intent = Intent().putExtra(UpgradeSubscriptionActivity.CURRENT_SUBSCRIPTION_SKU, QUARTERLY)
        val screen = TestProgram.launch(UpgradeSubscriptionActivity::class.java, intent)
        TestProgram.await("the plans") { "4.99$ USD / month" in TestProgram.texts(screen) }
        assertTrue("9.99$ USD / month" in TestProgram.texts(screen))
        // A regex is used because the saving percentage is computed from the prices rather than
        // fixed.
        assertTrue(TestProgram.texts(screen).any { Regex("Save \\d+% with the yearly plan").matches(it) })
        // The click throws at once. With no owned purchase of the quarterly plan, billing rejects
        // the replacement with an IllegalArgumentException whose message names the missing
        // ownership.
        val refused = assertThrows(IllegalArgumentException::class.java) {
            screen.findViewById<View>(R.id.btn_upgrade_plan).performClick()
        }
        assertTrue(refused.message!!.contains("You do not own this product"))
    }
}
