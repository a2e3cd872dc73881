/*
 * Runs Play Billing subscription purchases: build wraps the caller's lambdas in a
 * BillingUpdatesListener, creates the BillingClient and starts its connection, and the setup
 * callback sets the flags that every later request checks with require. Product details are
 * queried as subscriptions and cached, and the purchase, upgrade and annual-offer flows read that
 * cache to pick a product and an offer token. Purchases from the update listener and from
 * queryPurchases pass a signature check into purchaseList, which goes to the listener and supplies
 * the old purchase token for upgrades. Callers must run build, wait for a successful setup, fetch
 * subscriptions, and only then start a flow.
 */
package com.lorbetra.welvolor.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lorbetra.welvolor.iap.BillingManagerKt.cachedSkuDetailsQueryResultForAnnual
import com.lorbetra.welvolor.iap.BillingManagerKt.getBillingError
import com.lorbetra.welvolor.iap.BillingManagerKt.getErrorReason
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import timber.log.Timber
import java.util.ArrayList
import java.util.Currency
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * One instance is shared through injection, so the cached product details, the purchase list and
 * the connection flags are common to every caller.
 */
@Singleton
class BillingManagerImpl @Inject constructor(private val productResolver: ProductResolver) : BillingManager {

    /**
     * Product ids queried by fetchAllSubscriptions and reFetchSubscriptions, plus the sentinel for
     * a client that has not finished setup.
     */
    companion object {
        const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        /**
         * Held in billingClientResponseCode until the setup callback replaces it with a real
         * response code.
         */
        const val BILLING_MANAGER_NOT_INITIALIZED = -1

        /**
         * Each id is queried with product type SUBS, so all of these must be subscription products
         * in the store.
         */
        const val SUBSCRIPTION_ID_MONTHLY = "com.lorbetra.welvolor.iap.subscription.monthly"
        const val SUBSCRIPTION_ID_QUARTERLY = "com.lorbetra.welvolor.iap.subscription.quarterly"
        const val SUBSCRIPTION_ID_YEARLY = "com.lorbetra.welvolor.iap.subscription.yearly"
        const val SUBSCRIPTION_ID_P3M_20180611 = "p3m_20180611"
        const val SUBSCRIPTION_ID_P1Y_20180611 = "p1y_20180611"
        const val SUBSCRIPTION_ID_P1Y_20190611_TRIAL = "p1y_20190611_trial"

        const val SUBSCRIPTION_ID_MONTHLY_PLUS = "get_in_shape_monthly"
        const val SUBSCRIPTION_ID_YEARLY_PLUS = "get_in_shape"

        const val SUBSCRIPTION_ID_YEARLY_3 = "com.lorbetra.welvolor.iap.subscription.yearly_3"
        const val SUBSCRIPTION_ID_YEARLY_5 = "com.lorbetra.welvolor.iap.subscription.yearly_5"
        const val SUBSCRIPTION_ID_YEARLY_6 = "com.lorbetra.welvolor.iap.subscription.yearly_6"
        const val SUBSCRIPTION_ID_YEARLY_7 = "com.lorbetra.welvolor.iap.subscription.yearly_7"
        const val SUBSCRIPTION_ID_YEARLY_8 = "com.lorbetra.welvolor.iap.subscription.yearly_8"
    }

    /**
     * Keeps the last setup response code even when setup failed; it stays at -1 until the first
     * setup callback arrives.
     */
    var billingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED
        private set
    /**
     * Stored as a Context but cast to Activity when a purchase flow launches; build sets it and
     * dispose clears it.
     */
    private var activity: Context? = null
    /**
     * Holds purchases that passed verifyValidSignature; purchase updates append to it and only
     * onQueryPurchasesFinished clears it.
     */
    private val purchaseList = ArrayList<Purchase>()
    private var billingUpdatesListener: BillingUpdatesListener? = null
    private lateinit var billingClient: BillingClient
    /**
     * Last product details result, written by fetchAllSubscriptions and reFetchSubscriptions, read
     * by runInitiatePurchaseFlow and cleared by dispose.
     */
    private var cachedSkuDetailsQueryResult: SkuDetailsQueryResult? = null
    /**
     * Becomes true only on an OK setup and false again when the service disconnects;
     * executeServiceRequest checks it together with billingClient.isReady.
     */
    private var isServiceConnected: Boolean = false
    /**
     * Set once on an OK setup and not reset on disconnect, so the require checks only prove that
     * setup succeeded at some point.
     */
    private var isSetupCompleted: Boolean = false

    /**
     * The listener must exist before the client is built, because the setup and purchase callbacks
     * report through it.
     */
    override fun build(
        activity: Context,
        onBillingClientSetupFinished: (BillingSystemSetupResult) -> Unit,
        onConsumeFinished: () -> Unit,
        onPurchasesUpdated: (List<Purchase>) -> Unit,
        onPurchasesQueryUpdated: (List<Purchase>) -> Unit,
        onPurchaseFailed: (String) -> Unit
    ) {
        this.activity = activity

        // Adapts the caller's lambdas to BillingUpdatesListener so the rest of the class reports
        // results through one object.
        billingUpdatesListener = object : BillingUpdatesListener {

            // Maps the raw response code to a setup result: OK gives Success, SERVICE_UNAVAILABLE
            // gives Unreachable, and any other code, such as BILLING_UNAVAILABLE, gives
            // Unavailable.
            override fun onBillingClientSetupFinished(responseCode: Int) {
                onBillingClientSetupFinished(
                    when (responseCode) {
                        BillingClient.BillingResponseCode.OK -> BillingSystemSetupResult.Success
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> BillingSystemSetupResult.Unreachable
                        else -> BillingSystemSetupResult.Unavailable
                    }
                )
            }

            override fun onConsumeFinished(token: String, responseCode: Int) {
                onConsumeFinished.invoke()
            }

            override fun onPurchasesUpdated(purchases: List<Purchase>) {
                onPurchasesUpdated.invoke(purchases)
            }

            override fun onPurchasesQueryUpdated(purchases: List<Purchase>) {
                onPurchasesQueryUpdated.invoke(purchases)
            }

            override fun onPurchaseFailed(reason: String) {
                onPurchaseFailed.invoke(reason)
            }

        }

        Timber.d("Creating Billing client.")
        // Purchase results from launched billing flows come back through this listener into the
        // private onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity)
            .setListener(PurchasesUpdatedListener { resultCode, list ->
                this@BillingManagerImpl.onPurchasesUpdated(responseCode = resultCode.responseCode, purchases = list)
            })
            .enablePendingPurchases()
            .build()
        // Setup is asynchronous, so build returns before the client is ready; callers should wait
        // for onBillingClientSetupFinished before making requests.
        startServiceConnection()
    }

    private fun onPurchasesUpdated(
        @BillingResponseCode responseCode: Int,
        purchases: List<Purchase>?
    ) {
        // Any code other than OK, user cancellation included, is turned into a failure reason for
        // onPurchaseFailed.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A null purchase list on OK adds nothing, but the listener is still called.
                purchases?.forEach { purchase ->
                    Timber.d("purchase: %s", purchase.toString())
                    handlePurchase(purchase)
                }

                // Passes the whole accumulated purchaseList, not just the purchases from this
                // update, so earlier verified purchases appear again.
                billingUpdatesListener?.onPurchasesUpdated(purchaseList)
            }
            else -> {
                // getBillingError and getErrorReason turn the code into the text handed to
                // onPurchaseFailed.
                val status = getBillingError(responseCode)
                val errorReason = getErrorReason(status)

                billingUpdatesListener?.onPurchaseFailed(errorReason)
            }
        }
    }

    /**
     * Forwards the purchases of a successful query to the listener
     */
    private fun onPurchasesQueryUpdated(
        @BillingResponseCode responseCode: Int,
        purchases: List<Purchase>?
    ) {
        // Its only caller, onQueryPurchasesFinished, passes OK, so the cancelled and unknown
        // branches only log.
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    Timber.d("purchase: %s", purchase.toString())
                    handlePurchase(purchase)
                }

                billingUpdatesListener?.onPurchasesQueryUpdated(purchaseList)
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.i("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
            }
            else -> {
                Timber.w("onPurchasesUpdated() got unknown resultCode: $responseCode")
            }
        }
    }

    /**
     * Handle a purchase
     */
    private fun handlePurchase(purchase: Purchase) {
        // The original JSON and its signature are checked together; a purchase that fails is
        // logged and left out of purchaseList.
        val signedData = purchase.originalJson
        val signature = purchase.signature
        if (!verifyValidSignature(signedData, signature)) {
            Timber.i("Got a purchase: $purchase; but signature is bad. Skipping...")
            return
        }

        Timber.d("Got a verified purchase: $purchase")
        purchaseList.add(purchase)
    }

    //IAP
    private fun startServiceConnection() {
        // Runs again whenever executeServiceRequest finds the service disconnected, and each OK
        // setup reports to the listener once more.
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingResponseCode.OK) {
                        isServiceConnected = true
                        isSetupCompleted = true
                    }
                    billingClientResponseCode = result.responseCode
                    billingUpdatesListener?.onBillingClientSetupFinished(billingClientResponseCode)
                    Timber.d("Setup successful. Querying inventory.")
                }

                override fun onBillingServiceDisconnected() {
                    isServiceConnected = false
                }
            })
    }

    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        // Throws instead of returning false, so a matching key stops purchase handling with a
        // RuntimeException.
        if (BASE_64_ENCODED_PUBLIC_KEY.contains("CONSTRUCT_YOUR")) {
            throw RuntimeException("Please update your app's public key at: BASE_64_ENCODED_PUBLIC_KEY")
        }
        // An exception from Security.verifyPurchase is logged and the purchase is treated as
        // unverified.
        return try {
            Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature)
        } catch (e: Exception) {
            Timber.e("Got an exception trying to validate a purchase: $e")
            false
        }
    }

    /**
     * Starts the purchase flow for a new subscription
     */
    override fun purchaseFlow(skuId: String, billingType: String) {
        // Passing null for the old SKU makes runInitiatePurchaseFlow build plain flow params
        // without subscription update params.
        initiatePurchaseFlow(skuId, null, billingType)
    }

    /**
     * Starts the purchase flow that replaces the owned subscription [existedSKU]
     */
    override fun upgradeFlow(
        skuId: String,
        existedSKU: String,
        billingType: String
    ) {
        // Only the first element of the list is read when runInitiatePurchaseFlow looks for the
        // owned purchase to replace.
        initiatePurchaseFlow(skuId, arrayListOf(existedSKU), billingType)
    }

    private fun initiatePurchaseFlow(
        skuId: String,
        newOrUpdatedSKU: ArrayList<String>?,
        billingType: String
    ) {
        // Throws IllegalArgumentException when setup has not succeeded; the block logs the hint
        // before the exception is thrown.
        require(isSetupCompleted) {
            Timber.e("Please, call .build() to properly initialize the BillingManager")
        }
        // If the service is disconnected, the flow is not launched and only a reconnect starts;
        // the call must be made again after setup.
        executeServiceRequest(
            Runnable {
                runInitiatePurchaseFlow(
                    newOrUpdatedSKU,
                    this,
                    skuId,
                    billingType
                )
            }
        )
    }

    /**
     * Launches the billing flow, replacing the owned subscription when an old SKU is given
     */
    private fun runInitiatePurchaseFlow(
        newOrUpdatedSKU: ArrayList<String>?,
        billingManagerImpl: BillingManagerImpl,
        skuId: String,
        billingType: String
    ) {
        Timber.d("Launching in-app purchase flow. Replace old SKU? ${newOrUpdatedSKU != null}")

        // Returns without launching or reporting anything until fetchAllSubscriptions or
        // reFetchSubscriptions has filled the cache.
        val skuDetailsQueryResult = billingManagerImpl.cachedSkuDetailsQueryResult ?: return

        // Both id and type must match, so a correct id queried with the wrong billingType throws
        // here.
        val productDetails =
            skuDetailsQueryResult.productDetailsList.firstOrNull { it.productId == skuId && it.productType == billingType }
                ?: throw IllegalArgumentException("Can't find desired product. Check your SKU or billing type.")

        // Offers tagged annual-offer-15-off are kept for runUpgradeAnnualOfferFlow. For example,
        // offers [A tagged annual, B with null offerId, C with offerId] leave [B, C], and C is
        // chosen because it has an offer id.
        val offers = productDetails.subscriptionOfferDetails ?: emptyList()
        val baseOffers = offers.filter { !it.offerTags.contains("annual-offer-15-off") }
        // Prefer an offer that has an offer id, else take the first base offer
        val offerToken = (baseOffers.firstOrNull { it.offerId != null } ?: baseOffers.firstOrNull())
            ?.offerToken ?: ""

        // One product per flow; when no offer was found the token is the empty string.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        // For an upgrade, the owned purchase is matched on its first product id, and its token is
        // replaced with WITH_TIME_PRORATION.
        val billingFlowParams = if (newOrUpdatedSKU != null) {
            // Needs purchaseList to hold the old subscription, which means a purchase query or
            // purchase update must have run first; otherwise this throws.
            val skuToOld = billingManagerImpl.purchaseList.firstOrNull {
                it.products.firstOrNull() == newOrUpdatedSKU[0]
            } ?: throw IllegalArgumentException("You do not own this product. Please check old SKU")

            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(skuToOld.purchaseToken)
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                        .build()
                ).build()

        } else {
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
        }

        // When the stored context is not an Activity, no flow launches and nothing is reported.
        val context = billingManagerImpl.activity as? Activity
        context?.let { billingManagerImpl.billingClient.launchBillingFlow(it, billingFlowParams) }
    }

    /**
     * Returns the cached products without a network call once any fetch has filled the cache.
     */
    override suspend fun fetchAllSubscriptions(): List<Product> =
        suspendCoroutine { continuation ->
            require(isSetupCompleted) {
                Timber.e("Please, call .build() to properly initialize the BillingManager")
            }
            // The cache is filled whatever the response code was, so a failed query can be cached
            // and returned on every later call.
            if (cachedSkuDetailsQueryResult != null) {
                continuation.resume(cachedSkuDetailsQueryResult!!.products)
                return@suspendCoroutine
            }
            // If the service is disconnected, the query is not sent and this continuation is never
            // resumed.
            querySkuDetailsAsync(
                listOf(
                    SUBSCRIPTION_ID_MONTHLY,
                    SUBSCRIPTION_ID_YEARLY_3,
                    SUBSCRIPTION_ID_YEARLY_7,
                    SUBSCRIPTION_ID_YEARLY,
                    SUBSCRIPTION_ID_YEARLY_5,
                    SUBSCRIPTION_ID_YEARLY_6,
                    SUBSCRIPTION_ID_YEARLY_8,
                    SUBSCRIPTION_ID_QUARTERLY,
                    SUBSCRIPTION_ID_P3M_20180611,
                    SUBSCRIPTION_ID_P1Y_20180611,
                    SUBSCRIPTION_ID_P1Y_20190611_TRIAL,
                    SUBSCRIPTION_ID_MONTHLY_PLUS,
                    SUBSCRIPTION_ID_YEARLY_PLUS
                ),
                object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        result: BillingResult, productDetailsList: List<ProductDetails>
                    ) {
                        // Products are resolved without checking result.responseCode; only the
                        // code is stored in the cache.
                        val products = productResolver.resolveProducts(productDetailsList)
                        cachedSkuDetailsQueryResult = SkuDetailsQueryResult(
                            responseCode = result.responseCode,
                            products = products,
                            productDetailsList = productDetailsList
                        )
                        // Only this path fills the annual cache read by runUpgradeAnnualOfferFlow;
                        // reFetchSubscriptions leaves it as it was.
                        cachedSkuDetailsQueryResultForAnnual = cachedSkuDetailsQueryResult
                        continuation.resume(products)
                    }
                }
            )
        }

    /**
     * Always queries again and overwrites cachedSkuDetailsQueryResult, but does not check setup
     * itself; querySkuDetailsAsync does.
     */
    override suspend fun reFetchSubscriptions(): List<Product> =
        suspendCoroutine { continuation ->
            querySkuDetailsAsync(
                listOf(
                    SUBSCRIPTION_ID_MONTHLY,
                    SUBSCRIPTION_ID_YEARLY_3,
                    SUBSCRIPTION_ID_YEARLY_7,
                    SUBSCRIPTION_ID_YEARLY,
                    SUBSCRIPTION_ID_YEARLY_5,
                    SUBSCRIPTION_ID_YEARLY_6,
                    SUBSCRIPTION_ID_YEARLY_8,
                    SUBSCRIPTION_ID_QUARTERLY,
                    SUBSCRIPTION_ID_P3M_20180611,
                    SUBSCRIPTION_ID_P1Y_20180611,
                    SUBSCRIPTION_ID_P1Y_20190611_TRIAL,
                    SUBSCRIPTION_ID_MONTHLY_PLUS,
                    SUBSCRIPTION_ID_YEARLY_PLUS
                ),
                object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        result: BillingResult, productDetailsList: List<ProductDetails>
                    ) {
                        val products = productResolver.resolveProducts(productDetailsList)
                        cachedSkuDetailsQueryResult = SkuDetailsQueryResult(
                            responseCode = result.responseCode,
                            products = products,
                            productDetailsList = productDetailsList
                        )
                        continuation.resume(products)
                    }
                }
            )
        }

    /**
     * Queries a single id and does not touch either cache.
     */
    override suspend fun getSubscriptionDetails(skuId: String): SubscriptionProduct? =
        suspendCoroutine { continuation ->
            querySkuDetailsAsync(listOf(skuId), object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(
                    result: BillingResult, productDetailsList: List<ProductDetails>
                ) {
                    // Unlike the fetch methods, a non-OK code resumes the caller with a
                    // RuntimeException carrying the debug message and code.
                    if (result.responseCode != BillingResponseCode.OK) {
                        continuation.resumeWithException(RuntimeException("${result.debugMessage} (${result.responseCode})"))
                        return
                    }
                    // Resumes with null when the id is missing from the response or when
                    // extractSubscriptionProduct finds no base or annual offer.
                    val subscriptionProduct =
                        productDetailsList.firstOrNull { it.productId == skuId }
                            ?.let(::extractSubscriptionProduct)
                    continuation.resume(subscriptionProduct)
                }
            })
        }

    /**
     * All product queries go through here, so each one checks setup and then the live connection.
     */
    private fun querySkuDetailsAsync(
        iapKeys: List<String>, productDetailsResponseListener: ProductDetailsResponseListener
    ) {
        require(isSetupCompleted) {
            Timber.e("Please, call .build() to properly initialize the BillingManager")
        }
        // The query runs only when the service is connected; otherwise the listener is never
        // called.
        executeServiceRequest(Runnable { runQuerySkuDetailsAsync(iapKeys, productDetailsResponseListener) })
    }

    private fun runQuerySkuDetailsAsync(
        iapKeys: List<String>, productDetailsResponseListener: ProductDetailsResponseListener
    ) {
        // Query the product details async
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList<QueryProductDetailsParams.Product>(
            iapKeys.size).also { result ->
            iapKeys.forEach { productId ->
                result.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build())
            }
        }

        // The caller's listener is wrapped in ProductDetailsResponseListenerWrapper before it is
        // passed to the client.
        billingClient.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build(),
                ProductDetailsResponseListenerWrapper(productDetailsResponseListener)
        )
    }


    /**
     * Runs the request at once when connected; otherwise it starts a reconnect and the runnable is
     * dropped, not queued.
     */
    private fun executeServiceRequest(runnable: Runnable) {
        // Both are checked because isServiceConnected is only updated by this class's callbacks,
        // while isReady comes from the client.
        if (isServiceConnected && billingClient.isReady) {
            runnable.run()
        } else {
            // If billing service was disconnected, we try to reconnect
            startServiceConnection()
        }
    }

    /**
     * Results reach the listener through PurchaseUpdateForwarder and runQueryPurchasesResult, not
     * through a return value.
     */
    override fun queryPurchases() {
        executeServiceRequest(Runnable { runQueryPurchases(this) })
    }

    /**
     * Runs inside executeServiceRequest, so by this point the service was connected.
     */
    private fun runQueryPurchases(billingManagerImpl: BillingManagerImpl) {
        require(billingManagerImpl.isSetupCompleted) {
            Timber.e("Please, call .build() to properly initialize the BillingManager")
        }
        // Start time taken just before the query so the result handler can log the elapsed
        // milliseconds.
        val time = System.currentTimeMillis()
        val opt = BillingClient.ProductType.SUBS
        billingManagerImpl.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
            .setProductType(opt)
            .build(),
            PurchaseUpdateForwarder(time, billingManagerImpl))
    }

    /**
     * Carries the start time and the manager into the async callback and hands the result to
     * runQueryPurchasesResult.
     */
    private class PurchaseUpdateForwarder internal constructor(private val mRequestStartTime: Long, private val billingManagerImpl: BillingManagerImpl) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(result: BillingResult, purchases: MutableList<Purchase>) {
            billingManagerImpl.runQueryPurchasesResult(mRequestStartTime, billingManagerImpl, result, purchases)
        }
    }

    /**
     * Purchases are processed only when subscriptions are supported and the code is OK; every
     * other case just logs.
     */
    private fun runQueryPurchasesResult(
        mRequestStartTime: Long,
        billingManagerImpl: BillingManagerImpl,
        result: BillingResult,
        purchases: List<Purchase>
    ) {
        Timber.i("Querying purchases elapsed time: " + (System.currentTimeMillis() - mRequestStartTime) + " ms")
        // Checks subscription support again on each query result, after the query has already run.
        if (billingManagerImpl.areSubscriptionsSupported()) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                billingManagerImpl.onQueryPurchasesFinished(purchases)
            } else {
                Timber.e("Got an error response trying to query subscription purchases")
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.i("Skipped subscription purchases query since they are not supported")
        } else {
            Timber.w("queryPurchases() got an error response code: %s", result.responseCode)
        }
    }

    /**
     * Use this method to check if subscriptions are supported on the current device.
     */
    private fun areSubscriptionsSupported(): Boolean {
        // Throws IllegalArgumentException before setup succeeds, like the other entry points.
        require(isSetupCompleted) {
            Timber.e("Please, call .build() to properly initialize the BillingManager")
        }
        // Any code other than OK counts as unsupported and is logged with its debug message.
        val result = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.w("areSubscriptionsSupported() got an error response: ${result.responseCode}, ${result.debugMessage}")
        }
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Handler to billing updates
     */
    private fun onQueryPurchasesFinished(purchases: List<Purchase>) {
        Timber.d("Query inventory was successful.")

        // Clearing first makes the query result replace purchases that earlier updates added, so
        // an expired subscription drops out of purchaseList.
        purchaseList.clear()
        onPurchasesQueryUpdated(BillingResponseCode.OK, purchases)
    }

    /**
     * Uses the Activity passed in here, not the stored context, to launch the flow.
     */
    override fun upgradeAnnualOfferFlow(activity: Activity) {
        require(isSetupCompleted) {
            Timber.e("Please, call .build() to properly initialize the BillingManager")
        }
        executeServiceRequest(Runnable { runUpgradeAnnualOfferFlow(this, activity) })
    }

    /**
     * Buys the yearly subscription with the offer tagged annual-offer-15-off.
     */
    private fun runUpgradeAnnualOfferFlow(billingManagerImpl: BillingManagerImpl, activity: Activity) {

        // Returns without launching until fetchAllSubscriptions has filled the annual cache.
        val skuDetailsQueryResult = cachedSkuDetailsQueryResultForAnnual ?: return

        // Throws when the cached result has no yearly subscription.
        val productDetails = skuDetailsQueryResult.productDetailsList.firstOrNull { it.productId == SUBSCRIPTION_ID_YEARLY && it.productType == BillingClient.ProductType.SUBS }
            ?: throw IllegalArgumentException("Can't find desired product. Check your SKU or billing type.")

        val offers = productDetails.subscriptionOfferDetails ?: emptyList()
        // When no offer carries the tag, the token is the empty string.
        val offerToken = offers.firstOrNull { it.offerTags.contains("annual-offer-15-off") }?.offerToken ?: ""

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        billingManagerImpl.billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Suspends only for the name; it returns once the request is handed to the client and drops
     * the acknowledge response.
     */
    override suspend fun acknowledgePurchase(purchaseToken: String?) {
        require(isSetupCompleted) {
            Timber.e("Please, call .build() to properly initialize the BillingManager")
        }
        // A null token is rejected before any request is made.
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build(), AcknowledgePurchaseResponseListener { })
    }

    /**
     * Ends the connection only when the client is ready; purchaseList, the setup flags and the
     * annual cache are left as they were.
     */
    override fun dispose() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
        // Dropping the context and the listener stops later callbacks from reaching the caller
        // after dispose.
        activity = null
        billingUpdatesListener = null
        cachedSkuDetailsQueryResult = null
    }

    /**
     * Returns null when the product has no subscription offers, no untagged base offer, or no
     * offer tagged annual-offer-15-off.
     */
    internal fun extractSubscriptionProduct(productDetails: ProductDetails): SubscriptionProduct? {
        val offers = productDetails.subscriptionOfferDetails ?: return null
        val baseOffer = offers.filter { !it.offerTags.contains("annual-offer-15-off") }.firstOrNull() ?: return null
        val annualOffer =
            productDetails.subscriptionOfferDetails?.firstOrNull { it.offerTags.contains("annual-offer-15-off") }
            ?: return null
        // Currency and the normal price both come from the base offer's first pricing phase.
        val basePricingPhase = baseOffer.pricingPhases.pricingPhaseList.firstOrNull()
        val currencyCode = basePricingPhase?.priceCurrencyCode
        // Takes the cheapest phase of the annual offer, so a discounted first phase of 29990000
        // micros beats a later phase of 49990000; the result becomes 29.99. minBy throws
        // NoSuchElementException if the annual offer has no pricing phases.
        val minPrice = annualOffer.pricingPhases.pricingPhaseList.minBy { it.priceAmountMicros }.priceAmountMicros
        // Falls back to the annual minimum when the base offer has no phases, so both prices are
        // then the same.
        val normalOfferPrice =
            baseOffer.pricingPhases.pricingPhaseList.firstOrNull()?.priceAmountMicros ?: minPrice
        // Currency.getInstance throws on a null or unknown code; either case yields a null
        // currency while the raw code is still passed on.
        val currency = try {
            Currency.getInstance(currencyCode)
        } catch (ignore: Exception) {
            null
        }
        // Prices are given in micros
        return SubscriptionProduct(minPrice / 1E6, normalOfferPrice / 1E6, currency, currencyCode)
    }
}
