/*
 * Implements the billing repository by handing purchase flows to the injected BillingManager and
 * reporting purchases to a backend through BillingApiService. Each backend method first loads an
 * auth token on the IO dispatcher. It then bridges a Retrofit enqueue callback into a suspend
 * result with suspendCoroutine, resuming exactly once with Success or Failure. The registration
 * callbacks also launch an acknowledgement of the purchase token after the server answers. A
 * purchase that could not be registered can be saved as JSON in KeyValueStorage and replayed later
 * by rerunFailedRegistration, which clears it once the backend accepts it.
 */
package com.lorbetra.welvolor.iap

import android.app.Activity
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Also implements BillingManager by delegation, so any BillingManager call not overridden here
 * goes straight to billingManager.
 */
class BillingRepositoryImpl(
    internal val billingManager: BillingManager,
    private val service: BillingApiService,
    private val tokenProvider: TokenProvider,
    private val gson: Gson,
    private val storage: KeyValueStorage
) : BillingRepository, BillingManager by billingManager {

    /**
     * Storage key for the single pending purchase. Each store overwrites the previous one, and an
     * empty value is what rerunFailedRegistration reads as nothing pending.
     */
    private val storedPurchaseKey = "unregistered"

    /**
     * Picks the product type passed to the purchase flow: "inapp" for a Product.LifeTime and
     * "subs" for every other product.
     */
    override fun buy(product: Product) {
        if (product is Product.LifeTime) {
            billingManager.purchaseFlow(product.sku, "inapp")
        } else {
            billingManager.purchaseFlow(product.sku, "subs")
        }
    }

    /**
     * Passes the activity straight through; no backend call happens here.
     */
    override fun purchaseAnnualOffer(activity: Activity) {
        billingManager.upgradeAnnualOfferFlow(activity)
    }

    /**
     * Sends the purchase to the backend for the given user and suspends until the Retrofit
     * callback answers.
     */
    override suspend fun registerPurchase(
        userId: Long,
        request: PurchaseCreationRequest
    ): Result<PurchaseCreationResponse> {
        // Token loading runs on IO before the coroutine suspends, so the callback code below never
        // waits on it.
        val tokenResult =
            withContext(Dispatchers.IO) { tokenProvider.loadToken() }
        // Every branch resumes the continuation once. A token Success holding null and a token
        // Failure both end as Failure("Token is null").
        return suspendCoroutine { continuation ->
            if (tokenResult is Success) {
                tokenResult.data.get()?.let { token ->
                    service
                        .createSubscription(token, userId, request)
                        .enqueue(object : Callback<PurchaseCreationResponse> {
                            // Network and conversion errors arrive here, and no acknowledgement is
                            // launched on this path.
                            override fun onFailure(call: Call<PurchaseCreationResponse>, t: Throwable) {
                                continuation.resume(Failure(t))
                            }

                            override fun onResponse(
                                call: Call<PurchaseCreationResponse>,
                                response: Response<PurchaseCreationResponse>
                            ) {
                                // With Retrofit, a non-2xx reply such as a 409 has a null body and
                                // a non-null errorBody, so it becomes an HttpException failure
                                // that carries the response.
                                if (response.body() == null && response.errorBody() !== null) {
                                    // The acknowledgement is launched even for this failed reply,
                                    // because onActionSuccess ignores its result argument.
                                    onActionSuccess(Failure(HttpException(response)))
                                    continuation.resume(Failure(HttpException(response)))
                                    // The early return keeps the body check below from resuming
                                    // the continuation a second time.
                                    return
                                }
                                // A 2xx reply with an empty body, such as a 204, falls to the run
                                // branch and is reported as a failure.
                                response.body()
                                    ?.let {
                                        onActionSuccess(Success(it))
                                        continuation.resume(Success(it))
                                    } ?: run {
                                        onActionSuccess(Failure(Throwable("Response body is null")))
                                        continuation.resume(Failure(Throwable("Response body is null")))
                                    }
                            }

                            /**
                             * The purchase should be acknowledged after round trip to the backend
                             */
                            private fun onActionSuccess(result: Result<PurchaseCreationResponse>) {
                                // Launched in GlobalScope, so the acknowledgement continues after
                                // the caller's coroutine resumes or is cancelled. It uses the
                                // purchase token from the request, not the auth token.
                                GlobalScope.launch {
                                    billingManager.acknowledgePurchase(request.token)
                                }
                            }
                        })
                } ?: continuation.resume(Failure(Throwable("Token is null")))
            }
            if (tokenResult is Failure) {
                continuation.resume(Failure(Throwable("Token is null")))
            }
        }
    }

    /**
     * Same flow as registerPurchase but without a user id. It posts through
     * createGuestSubscription and acknowledges request.token after any server reply.
     */
    override suspend fun registerGuestPurchase(request: PurchaseCreationRequest): Result<PurchaseCreationResponse> {
        val tokenResult =
            withContext(Dispatchers.IO) { tokenProvider.loadToken() }
        return suspendCoroutine { continuation ->
            if (tokenResult is Success) {
                tokenResult.data.get()?.let { token ->
                    service
                        .createGuestSubscription(token, request)
                        .enqueue(object : Callback<PurchaseCreationResponse> {
                            override fun onFailure(call: Call<PurchaseCreationResponse>, t: Throwable) {
                                continuation.resume(Failure(t))
                            }

                            override fun onResponse(
                                call: Call<PurchaseCreationResponse>,
                                response: Response<PurchaseCreationResponse>
                            ) {
                                if (response.body() == null && response.errorBody() !== null) {
                                    onActionSuccess(Failure(HttpException(response)))
                                    continuation.resume(Failure(HttpException(response)))
                                    return
                                }
                                response.body()
                                    ?.let {
                                        onActionSuccess(Success(it))
                                        continuation.resume(Success(it))
                                    } ?: run {
                                        onActionSuccess(Failure(Throwable("Response body is null")))
                                        continuation.resume(Failure(Throwable("Response body is null")))
                                    }
                            }

                            /**
                             * The purchase should be acknowledged after round trip to the backend
                             */
                            private fun onActionSuccess(result: Result<PurchaseCreationResponse>) {
                                GlobalScope.launch {
                                    billingManager.acknowledgePurchase(request.token)
                                }
                            }
                        })
                } ?: continuation.resume(Failure(Throwable("Token is null")))
            }
            if (tokenResult is Failure) {
                continuation.resume(Failure(Throwable("Token is null")))
            }
        }
    }

    /**
     * On success, reads the whole response body into a String; failures pass through unchanged.
     */
    override suspend fun restorePurchase(sku: String): Result<String> {
        return when (val response = restorePurchaseInternal(sku)) {
            is Success -> Success(
                response.data.string()
            )
            is Failure -> response
        }
    }

    /**
     * Same token and callback bridge as registerPurchase, but it returns the raw ResponseBody and
     * launches no acknowledgement.
     */
    private suspend fun restorePurchaseInternal(sku: String): Result<ResponseBody> {
        val tokenResult = withContext(Dispatchers.IO) { tokenProvider.loadToken() }
        return suspendCoroutine { continuation ->
            if (tokenResult is Success) {
                tokenResult.data.get()?.let { token ->
                    service
                        .restoreSubscription(token, sku)
                        .enqueue(object : Callback<ResponseBody> {
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                continuation.resume(Failure(t))
                            }

                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {
                                if (response.body() == null && response.errorBody() !== null) {
                                    onActionSuccess(Failure(HttpException(response)))
                                    continuation.resume(Failure(HttpException(response)))
                                    return
                                }
                                response.body()
                                    ?.let {
                                        onActionSuccess(Success(it))
                                        continuation.resume(Success(it))
                                    } ?: run {
                                        onActionSuccess(Failure(Throwable("Response body is null")))
                                        continuation.resume(Failure(Throwable("Response body is null")))
                                    }
                            }

                            private fun onActionSuccess(result: Result<ResponseBody>) {

                            }
                        })
                } ?: continuation.resume(Failure(Throwable("Token is null")))
            }
            if (tokenResult is Failure) {
                continuation.resume(Failure(Throwable("Token is null")))
            }
        }
    }

    /**
     * Serializes the purchase with Gson and returns whatever Boolean storage.putString reports.
     * The work runs synchronously before the continuation resumes.
     */
    override suspend fun storeUnregisteredPurchase(purchase: UnregisteredPurchase) =
        suspendCoroutine<Boolean> { continuation ->
            val serializedPurchase: String = gson.toJson(purchase)
            continuation.resume(storage.putString(storedPurchaseKey, serializedPurchase))
        }

    /**
     * Overwrites the pending entry with an empty string rather than removing the key.
     */
    override suspend fun cleanUnregisteredPurchase() = suspendCoroutine<Boolean> { continuation ->
        continuation.resume(storage.putString(storedPurchaseKey, ""))
    }

    /**
     * Returns null when nothing is pending or when registration fails with a null error. Otherwise
     * it returns a ReRunResult that tells whether the replay succeeded.
     */
    override suspend fun rerunFailedRegistration(): ReRunResult? {
        // A null result from getString also becomes the empty string.
        val unregisteredPurchase = storage.getString(storedPurchaseKey, "") ?: ""
        var reRunResult: ReRunResult? = null
        if (unregisteredPurchase == "") {
            Timber.d("No pending subscription to be sent to the backend")
        } else {
            // Gson rebuilds the UnregisteredPurchase saved by storeUnregisteredPurchase.
            val purchase =
                gson.fromJson(unregisteredPurchase, UnregisteredPurchase::class.java)
            when (
                val result = registerPurchase(
                    purchase.userId, purchase.purchase
                )
            ) {
                is Success -> {
                    // Only a successful replay clears the stored entry, so a failed one stays for
                    // the next rerun.
                    cleanUnregisteredPurchase()
                    reRunResult = ReRunResult(true, purchase)
                }
                is Failure -> result.error?.let {
                    val message = it.localizedMessage
                    // The failure is logged as a PurchaseRegistrationFailed that wraps the error's
                    // localized message.
                    Timber.e(
                        PurchaseRegistrationFailed(message)
                    )
                    reRunResult = ReRunResult(false, purchase)
                }
            }
        }
        return reRunResult
    }
}
