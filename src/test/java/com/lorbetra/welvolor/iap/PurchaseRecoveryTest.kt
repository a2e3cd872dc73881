/*
 * Launches the app from its launcher screen with leftovers from an earlier session in place and
 * checks what the start does with them. An unacknowledged store purchase with nothing recorded for
 * it is left alone: the sales page appears, the backend has no subscription and the store still
 * shows it unacknowledged. A registration stored as failed is sent to the backend at start, after
 * which the root screen opens and the paywall flag is set.
 */
package com.lorbetra.welvolor.iap

import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.ui.root.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** What the start does with purchases that a former session left behind: unacknowledged, or not registered. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRecoveryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /**
     * This reads the subscriptions straight from the backend, so the checks see what the backend
     * stored, not what the app shows.
     */
    private fun subscriptions(account: TestProgram.Account) =
        JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).getJSONArray("subscriptions")

    /**
     * The purchase is put in the store as it is built and then returned. Its order id is made from
     * the token, so it matches the o-$token used in the request below.
     */
    private fun storePurchase(token: String) = Purchase(
        """{"orderId":"o-$token","productId":"com.lorbetra.welvolor.iap.subscription.yearly","purchaseToken":"$token",
            "purchaseTime":1,"acknowledged":false}""", "c2lnbmVk").also { BillingClient.addTestPurchase(it) }

    @Test
    fun `an unacknowledged purchase that billing cannot verify is neither acknowledged nor registered at start`() {
        val account = TestProgram.signIn()
        // The account id in the token keeps this purchase's token unique to the account.
        storePurchase("unacknowledged-${account.id}")
        val splash = TestProgram.launchLauncher() as FragmentActivity
        TestProgram.await("the sales page over the splash") {
            splash.supportFragmentManager.findFragmentByTag(SalesPageDialogFragment.SALES_TAG) != null
        }
        // This is checked only once the sales page is shown, so the start has run before the
        // backend is read.
        assertEquals(0, subscriptions(account).length())
        val client = BillingClient.newBuilder(splash).setListener { _, _ -> }.build()
        client.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, list ->
            assertFalse(list.single { it.purchaseToken == "unacknowledged-${account.id}" }.isAcknowledged)
        }
        client.endConnection()
    }

    @Test
    fun `a registration that failed is sent again at start, and the registered subscription opens the paywall`() {
        val account = TestProgram.signIn()
        val token = "unregistered-${account.id}"
        storePurchase(token)
        // What the sales page keeps when the backend could not take a purchase.
        val request = PurchaseCreationRequest("long_sales_page", "popup", "com.lorbetra.welvolor.iap.subscription.yearly",
            token, "subscription", "o-$token", 59_990_000, "USD", regionCode = "US")
        // The JSON goes under the key "unregistered" in the "unregistered_purchase" storage,
        // carrying the account's own id.
        KeyValueStorageFactory.create("unregistered_purchase", RuntimeEnvironment.getApplication())
            .putString("unregistered", Gson().toJson(UnregisteredPurchase(account.id, request)))
        val splash = TestProgram.launchLauncher()
        // The purchase is expected on the backend once the root screen has been started.
        assertEquals(RootActivity::class.java.name, TestProgram.nextScreen(splash).component!!.className)
        assertEquals(token, subscriptions(account).getJSONObject(0).getString("purchase_token"))
        assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pay_wall_is_open", false))
    }
}
