/*
 * Runs the subscription upgrade screen: it connects to the view, starts the billing client through
 * billingManager with callbacks, and reacts to the setup result and to Play purchase updates. A
 * successful setup loads all subscriptions into skuDetails and shows the current plan, a
 * twelve-month upgrade offer and a discount. A reported purchase is matched against skuDetails,
 * the user is fetched, and the purchase is registered with the backend while analytics events
 * record each stage. attach must run first, because view and currentPlanSku are lateinit and
 * billing callbacks need them. One Job backs the IO scope, the Main scope and the presenter's own
 * coroutine context.
 */
package com.lorbetra.welvolor.settings.subscription

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.percentLessThan
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
import com.lorbetra.welvolor.iap.BillingManager
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingServerUnreachable
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.BillingUnavailable
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.iap.PurchaseCreationRequest
import com.lorbetra.welvolor.iap.PurchaseRegistrationFailed
import com.lorbetra.welvolor.iap.PurchasesListIsEmptyException
import com.lorbetra.welvolor.iap.UnregisteredPurchase
import com.lorbetra.welvolor.iap.ProductResolverKt.applyFeatureFlag
import com.lorbetra.welvolor.iap.ProductResolverKt.filterUnusedProducts
import com.lorbetra.welvolor.iap.BillingManagerKt.getDuration
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.sales.toUiModel
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.toDomainModel
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UpgradeSubscriptionPresenter @Inject constructor(
    private val billingManager: BillingManager,
    private val billingRepository: BillingRepository,
    private val sendEvent: SendEvent,
    private val userRepository: UserRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val payWall: PayWall
) : UpgradeSubscriptionContract.Presenter, CoroutineScope {

    private var productToBuy: Product? = null
    /**
     * Set only in attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: UpgradeSubscriptionContract.View
    lateinit var currentPlanSku: String
    /**
     * Shared parent of scopeIO, scope and coroutineContext, so cancelling it would stop every
     * coroutine this presenter starts.
     */
    private var job = Job()
    private val scopeIO = CoroutineScope(job + Dispatchers.IO)
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Stays empty until billing setup succeeds, so a purchase reported before then finds no
     * matching product and is ignored.
     */
    private var skuDetails: List<Product> = emptyList()

    override fun attach(view: UpgradeSubscriptionContract.View, sku: String) {
        this.view = view
        this.currentPlanSku = sku
        // The view must also be a Context, or this cast throws ClassCastException. The lambdas
        // handle, in order: setup result, consume finished, purchase updated, an ignored event,
        // and a failure whose string becomes the event value.
        billingManager.build(view as Context,
            { billingSystemSetupResult: BillingSystemSetupResult ->
                onBillingRepositorySetupFinished(
                    billingSystemSetupResult)
            },
            { Timber.d("onConsumeFinished") },
            { onPurchaseUpdated(it) },
            { },
            {
                sendConversionEvent(PurchaseState.FAILED,
                    PurchaseDestination.PLAYSTORE, productToBuy, it)
            })
        // The progress bar is hidden right away, even though billing setup completes later through
        // the callback.
        view.hideProgressbar()
    }

    /**
     * Requests a subscription-type upgrade from oldSKU to upgradeSKU; the result arrives through
     * the purchase-updated callback registered in attach.
     */
    override fun upgrade(upgradeSKU: String, oldSKU: String) {
        billingManager.upgradeFlow(
            upgradeSKU,
            oldSKU,
            BillingClient.SkuType.SUBS
        )
    }

    private fun onPurchaseUpdated(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            // Uses only the newest purchase; with purchase times 100 and 200, the one at 200 is
            // handled and any others are dropped.
            val purchase = purchases.sortedByDescending { it.purchaseTime }.first()
            // A purchase whose sku is not in skuDetails sends no event and starts no registration.
            skuDetails.firstOrNull { it.sku == purchase.sku }?.let { product ->
                Timber.d(purchase.originalJson)
                sendConversionEvent(PurchaseState.SUCCESS, PurchaseDestination.PLAYSTORE, product)
                scopeIO.launch {
                    // scopeIO runs on an IO thread, so the view call is moved to Main.
                    withContext(Dispatchers.Main) {
                        view.showProgressbar()
                    }
                    val userData = getUpgradeUser()
                    // Without user data nothing is registered and the upgrade screen is closed.
                    userData?.let { createNewSubscription(purchase, product, it) } ?: run {
                        Timber.d("Cannot fetch user info")
                        view.finishUpgrade()
                    }
                }
            }
        } else {
            Timber.e(PurchasesListIsEmptyException)
        }
    }

    /**
     * Builds the shared conversion property map; both trial flags are "true" only for
     * Product.TrialTwelveMonths. A null product leaves sku and currency null.
     */
    private fun sendConversionEvent(purchaseState: PurchaseState,
                                    purchaseDestination: PurchaseDestination,
                                    product: Product?,
                                    eventValue: String = "unknown") {
        val params = sendEvent.createSNPLPropertiesMap(
            eventType = "conversion",
            screenName = "salesPage",
            business_sku = product?.sku,
            paywall_price_currency = product?.priceCurrencyCode,
            isIntroductory_price = (product is Product.TrialTwelveMonths).toString(),
            is_trial = (product is Product.TrialTwelveMonths).toString(),
            purchase_state = purchaseState.state,
            destination = purchaseDestination.destination
        )

        // eventValue and the error action are attached only to failed events, so a value passed
        // with any other state is dropped.
        if(purchaseState == PurchaseState.FAILED){
            params["eventValue"] = eventValue
            params["eventAction"] = "error"
        }

        sendEvent.sendSnowplowEvent(params)
    }

    private fun sendFailedPurchaseEvents(product: Product, failureReason: String) {
        Timber.e(PurchaseRegistrationFailed(failureReason))
        // The backend error message is cut with safeSubString(0, 999) before it is sent as the
        // event value.
        sendConversionEvent(PurchaseState.FAILED,
            PurchaseDestination.BACKEND, product, failureReason.safeSubString(0,999))
    }

    private fun sendSuccessfulPurchaseEvents(product: Product) {
        sendConversionEvent(
            PurchaseState.SUCCESS, PurchaseDestination.BACKEND, product
        )

        // Both branches send the same fields except eventValue. The price is converted from
        // micros, e.g. 9_990_000 becomes "9.99".
        val duration = getDuration(product)
        if (product is Product.TrialTwelveMonths) {
            sendEvent.send(
                "conversion",
                mapOf(
                    "eventType" to "conversion",
                    "screenName" to "screenName",
                    "eventValue" to "trial",
                    "subscriptionDuration" to duration,
                    "subscriptionPrice" to (product.priceAmountMicros / 1_000_000.0).toString(),
                    "subscriptionCurrency" to product.priceCurrencyCode)
            )
        } else {
            sendEvent.send(
                "conversion",
                mapOf(
                    "eventType" to "conversion",
                    "screenName" to "screenName",
                    "eventValue" to "paid_subscription",
                    "subscriptionDuration" to duration,
                    "subscriptionPrice" to (product.priceAmountMicros / 1_000_000.0).toString(),
                    "subscriptionCurrency" to product.priceCurrencyCode)
            )
        }
    }

    private fun onBillingServiceUnreachable() {
        view.showNoNetworkError()
        Timber.e(BillingServerUnreachable)
    }

    private fun onBillingUnavailable() {
        view.showBillingUnavailableError()
        Timber.e(BillingUnavailable)
    }

    /**
     * Runs on the presenter's Default context. Owned purchases are queried before the subscription
     * list is fetched and stored in skuDetails.
     */
    private fun onBillingAvailable() {
        launch {
            try {
                billingManager.queryPurchases()
                skuDetails = billingManager.fetchAllSubscriptions()

                val firstSkuDetails = skuDetails.firstOrNull {
                    it.sku == currentPlanSku
                }

                // The offer is the first Product.TwelveMonths left after unused products are
                // filtered out and the ShowNewPrices flag is applied. If none remains, first
                // throws, the catch below logs it, and the view is never set up.
                val upgradeVariant = skuDetails.asSequence()
                    .let { filterUnusedProducts(it) }
                    .let { applyFeatureFlag(it, featureFlagManager.resolve(Features.ShowNewPrices)) }
                    .first { it is Product.TwelveMonths }

                withContext(Dispatchers.Main) {
                    // If the current sku is not found, the current plan and discount are skipped,
                    // but the upgrade offer is still shown.
                    firstSkuDetails?.let {
                        view.setupCurrentPlan(it.toUiModel())
                        // The current plan's price is multiplied by four before comparing, e.g.
                        // 2_500_000 micros gives a 10_000_000 baseline for the twelve-month price.
                        val percentDifference = upgradeVariant.priceAmountMicros
                            .percentLessThan(it.priceAmountMicros * 4).toString()
                        view.setupDiscount(percentDifference)
                    }
                    view.setupUpgrade(upgradeVariant.toUiModel())
                }
            } catch (e: Throwable) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    /**
     * Maps each setup outcome to exactly one handler: an error view for Unavailable or
     * Unreachable, product loading for Success.
     */
    private fun onBillingRepositorySetupFinished(resultCode: BillingSystemSetupResult) {
        when (resultCode) {
            BillingSystemSetupResult.Unavailable -> onBillingUnavailable()
            BillingSystemSetupResult.Unreachable -> onBillingServiceUnreachable()
            BillingSystemSetupResult.Success -> onBillingAvailable()
        }
    }

    /**
     * Releases the billing manager; the coroutine job is left as is.
     */
    override fun detach() {
        billingManager.dispose()
    }

    /**
     * Context used by the bare launch in onBillingAvailable.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default

    /**
     * Logs a backend STARTED event before registration begins, then registers off the main thread.
     */
    internal fun createNewSubscription(purchase: Purchase, product: Product, userData: BuyingUserModel) {
        val purchaseCreationRequest = getCreationRequest(purchase, product)
        sendConversionEvent(
            PurchaseState.STARTED, PurchaseDestination.BACKEND, product
        )

        scopeIO.launch {
            // keep the purchase locally until the backend has registered it
            if (!userData.isGuestUser) {
                cachePurchaseCreationRequest(purchaseCreationRequest, userData.id)
            }

            // Guest purchases go to a separate endpoint without a user id and are not cached
            // first.
            val result = if (userData.isGuestUser) {
                billingRepository.registerGuestPurchase(purchaseCreationRequest)
            } else {
                billingRepository.registerPurchase(userData.id, purchaseCreationRequest)
            }

            // On success the paywall is opened and the stored pending purchase is cleared before
            // the screen is closed.
            if (result is Success) {
                val data = result.data
                sendSuccessfulPurchaseEvents(product)
                handleSuccessfulSubscription()
                view.finishUpgrade()
            }
            if (result is Failure) {
                // A Failure whose error is null sends no event and does not show an error.
                result.error?.let {
                    sendFailedPurchaseEvents(product, it.localizedMessage)
                    handleFailedSubscription()
                }
            }
        }
    }

    /**
     * productName and purchaseSource are fixed values; the order data comes from the Play purchase
     * and the price data from the matched product. userLocale is the default locale's country
     * code, e.g. "US".
     */
    private fun getCreationRequest(purchase: Purchase, product: Product) =
        PurchaseCreationRequest(
            productName = "long_sales_page",
            purchaseSource = "popup",
            productId = purchase.sku,
            purchaseToken = purchase.purchaseToken,
            productType = product.type,
            orderId = purchase.orderId,
            priceMicroAmount = product.priceAmountMicros,
            priceCurrency = product.priceCurrencyCode,
            userLocale = Locale.getDefault().country
        )

    /**
     * Marks the paywall open first, then clears the stored purchase and hides progress on the Main
     * scope.
     */
    private suspend fun handleSuccessfulSubscription() {
        payWall.setOpen(true)

        scope.launch {
            // first register purchase, then clear it from storage
            billingRepository.cleanUnregisteredPurchase()
            billingRepository.dispose()
            view.hideProgressbar()
        }
    }

    /**
     * Hides progress and shows the error on Main, because it is called from the IO coroutine.
     */
    private fun handleFailedSubscription() {
        scope.launch {
            view.hideProgressbar()
            view.showError()
        }
    }

    /**
     * Tries getUser on Default; any Exception falls back to loadUser, where dataOrNull turns a
     * failed load into null. Users built here always have isGuestUser false, so they take the
     * registered-user path.
     */
    private suspend fun getUpgradeUser(): BuyingUserModel? {
        val userData = withContext(Dispatchers.Default) {
            try {
                userRepository.getUser()
            } catch (e: Exception) {
                userRepository
                    .loadUser()
                    .dataOrNull()
                    ?.toDomainModel()
            }
        }

        return userData?.let {
            BuyingUserModel(
                id = it.id,
                isGuestUser = false,
                isEmailFilled = it.surveyAnswer
            )
        }
    }

    /**
     * Stores the request together with the user id, so the pending purchase is kept until
     * cleanUnregisteredPurchase removes it after a successful registration.
     */
    private suspend fun cachePurchaseCreationRequest(
        purchaseCreationRequest: PurchaseCreationRequest, userId: Long
    ) {
        val unregisteredPurchase = UnregisteredPurchase(
            userId = userId,
            purchaseCreation = purchaseCreationRequest
        )
        billingRepository.storeUnregisteredPurchase(unregisteredPurchase)
    }
}
