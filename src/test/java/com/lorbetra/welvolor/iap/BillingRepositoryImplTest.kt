/*
 * Runs the billing repository against a local backend started for each test and the billing
 * library's test store. A user is signed up over HTTP, and the repository is built with a token
 * provider that always answers with that user's token. A stored unregistered purchase is then
 * replayed. First there is nothing to replay; then the purchase reaches the backend's
 * subscriptions and is acknowledged in the store; afterwards nothing is left to replay.
 */
package com.lorbetra.welvolor.iap

import android.app.Activity
import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lorbetra.welvolor.core.currency.CurrencyProviderImpl
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Registers a purchase with the backend through the module's repository, then acknowledges it in the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingRepositoryImplTest {

    /**
     * Port 0 lets the server pick a free port, and baseUrl() then carries the real one, so every
     * request below is built from it.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() = server.stop()

    /**
     * Starts the block on a background dispatcher and, for up to ten seconds, idles the main
     * looper every 10 ms so that main-thread callbacks the block waits on can run; the final await
     * returns the value or rethrows the failure.
     */
    private fun <T> await(block: suspend CoroutineScope.() -> T): T {
        val result = GlobalScope.async(block = block)
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    private fun call(path: String, token: String, body: String? = null): String {
        val request = Request.Builder().url(server.baseUrl() + path)
        // An empty token means an unauthenticated call, as for the sign-up; otherwise the
        // backend's Token scheme is used.
        if (token.isNotEmpty()) request.header("Authorization", "Token $token")
        // A body makes the request a JSON POST; without one it stays a GET.
        if (body != null) request.post(RequestBody.create(MediaType.parse("application/json"), body))
        return OkHttpClient().newCall(request.build()).execute().body()!!.string()
    }

    private fun storePurchases(): List<Purchase> {
        // A separate client with a no-op listener reads the store, so the check does not go
        // through the manager under test.
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }.build()
        client.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
        val found = mutableListOf<Purchase>()
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build()) { _, list -> found += list }
        client.endConnection()
        return found
    }

    @Test
    fun `only a stored purchase is registered, then acknowledged and cleared`() {
        val token = JsonParser().parse(call("api/v1/users/", "",
            """{"email":"bo@example.com","password":"secret1","first_name":"Bo"}""")).asJsonObject["token"].asString
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = BillingManagerImpl(ProductResolver(CurrencyProviderImpl()))
        manager.build(activity, {}, {}, {}, {}, {})
        val repository = BillingModule().provideBillingRepository(server.baseUrl(),
            object : TokenProvider {
                override suspend fun loadToken(): Result<AppToken> = Success(AppToken.fromString(token))
                override fun getCachedToken(): AppToken? = null
                override fun setToken(token: AppToken) {}
            }, manager, RuntimeEnvironment.getApplication(), Gson(), OkHttpClient.Builder())
        // The user id 1 here and in the UnregisteredPurchase below must be the account just signed
        // up on this server.
        fun subscriptions() = JsonParser().parse(call("mobile_api/v3/users/1", token)).asJsonObject["subscriptions"].asJsonArray

        assertNull(await { repository.rerunFailedRegistration() })
        assertEquals(0, subscriptions().size())

        BillingClient.addTestPurchase(Purchase(
            """{"orderId":"o7","productId":"get_in_shape_year","purchaseToken":"repo-token","purchaseTime":1}""", "s"))
        val request = PurchaseCreationRequest("sales", "onboarding", "get_in_shape_year", "repo-token", "subscription",
            "o7", 59990000, "USD", regionCode = "US")
        // 59990000 micros is 59.99 USD, and the purchase token matches the store purchase just
        // added.
        assertTrue(await { repository.storeUnregisteredPurchase(UnregisteredPurchase(1, request)) })
        assertEquals(true, await { repository.rerunFailedRegistration() }?.success)

        assertEquals("repo-token", subscriptions()[0].asJsonObject["purchase_token"].asString)
        val end = System.currentTimeMillis() + 5_000
        // Acknowledgement is polled for up to five seconds, since it may land after the replay's
        // result has returned.
        while (storePurchases().none { it.purchaseToken == "repo-token" && it.isAcknowledged } && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(storePurchases().single { it.purchaseToken == "repo-token" }.isAcknowledged)
        assertNull(await { repository.rerunFailedRegistration() })
        manager.dispose()
    }
}
