/*
 * Runs the subscription-upgrade screen: it sets up billing, shows the current plan next to a
 * twelve-month upgrade offer, starts the store's upgrade flow and registers the resulting purchase
 * with the backend. attach must run first: it stores the view and current SKU and wires the
 * billing callbacks. A Success setup result leads to onBillingAvailable, which fills skuDetails. A
 * purchase update is then matched against skuDetails, tied to a loaded user and sent to the
 * repository by createNewSubscription. Conversion analytics events are sent at each stage, and
 * view calls are switched to the Main scope.
 */
package com.lorbetra.welvolor.ui.subscription

import android.content.Context

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.convertPriceForEvent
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

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

class UpgradeSubscriptionPresenter @Inject constructor(
    private val billingManager: BillingManager,
    val billingRepository: BillingRepository,
    private val sendEvent: SendEvent,
    private val userRepository: UserRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val payWall: PayWall
) : UpgradeSubscriptionContract.Presenter,
    CoroutineScope {
    /**
     * One Job is shared by the default context and both extra scopes, so cancelling it would stop
     * coroutines started through any of them.
     */
    private val job = Job()
    /**
     * Plain launch calls, such as the one in onBillingAvailable, run on Dispatchers.Default
     * through this context.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    private val scopeIO = CoroutineScope(job + Dispatchers.IO)
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Empty until onBillingAvailable finishes; until then onPurchaseUpdated finds no matching
     * product and returns without registering anything.
     */
    private var skuDetails: List<Product> = listOf()
    private var productToBuy: Product? = null
    /**
     * Lets only the first purchase update after each upgrade() call through, because
     * getAndSet(false) closes the gate and upgrade() reopens it. It starts true, so one update
     * that arrives before any upgrade() is also handled.
     */
    private var successFlagSubscription = AtomicBoolean(true)

    /**
     * Both are assigned in attach; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: UpgradeSubscriptionContract.View
    lateinit var currentPlanSku: String

    // Uses the cached user if present, otherwise loads it; on an error the load is retried once.
    private suspend fun getUpgradeUser(): BuyingUserModel? =
        withContext(Dispatchers.Default) {
            // Whichever branch finds the user, it is wrapped as a BuyingUserModel with the guest
            // flag false, so users from here always take the registerPurchase path; null from
            // every branch yields null.
            try {
                userRepository.getUser()
                    ?: userRepository.loadUser().dataOrNull()?.toDomainModel()
            } catch (e: Exception) {
                userRepository.loadUser().dataOrNull()?.toDomainModel()
            }
        }?.run { BuyingUserModel(id, false, surveyAnswer) }


    /**
     * Picks the newest purchase by purchaseTime, so of two purchases at times 100 and 200 the one
     * at 200 is used. The !! cannot fail because the list is non-empty. The purchase's first
     * product id must match a loaded Product, otherwise nothing happens.
     */
    private fun onPurchaseUpdated(purchasesList: List<Purchase>) {
        if (purchasesList.isNotEmpty()) {
            val purchase = purchasesList.maxByOrNull { it.purchaseTime }!!
            val product = skuDetails.firstOrNull { it.sku == purchase.products.firstOrNull() }
                ?: return
            product.also { _ ->
                Timber.d(purchase.originalJson)
                sendConversionEvent(
                    PurchaseState.SUCCESS,
                    PurchaseDestination.PLAYSTORE,
                    product
                )
                // Runs on IO and switches to Main only to show the progress bar; user loading may
                // do network work.
                scopeIO.launch {
                    withContext(Dispatchers.Main) { view.showProgressbar() }
                    // Without a user the purchase is not registered, and the screen is finished
                    // after a debug log.
                    getUpgradeUser()
                        ?.also { user -> createNewSubscription(purchase, product, user) }
                        ?: run {
                            Timber.d("Cannot fetch user info")
                            view.finishUpgrade()
                        }
                }
            }
        } else
            Timber.e(PurchasesListIsEmptyException)
    }

    /**
     * Sends a BACKEND success event, then a second "conversion" event whose eventValue is "trial"
     * for TrialTwelveMonths and "paid_subscription" for any other product. The price is converted
     * from micros, so 59_990_000 becomes "59.99".
     */
    fun sendSuccessfulPurchaseEvents(product: Product) {
        sendConversionEvent(
            PurchaseState.SUCCESS,
            PurchaseDestination.BACKEND,
            product
        )

        val duration = getDuration(product)

        if (product is Product.TrialTwelveMonths) {
            sendEvent.send(
                "conversion",
                mapOf(
                    "eventType" to "conversion",
                    "screenName" to "screenName",
                    "eventValue" to "trial",
                    "subscriptionDuration" to duration,
                    "subscriptionPrice" to (product.priceAmountMicros / 1e6).toString(),
                    "subscriptionCurrency" to product.priceCurrencyCode
                )
            )
        } else {
            sendEvent.send(
                "conversion",
                mapOf(
                    "eventType" to "conversion",
                    "screenName" to "screenName",
                    "eventValue" to "paid_subscription",
                    "subscriptionDuration" to duration,
                    "subscriptionPrice" to (product.priceAmountMicros / 1e6).toString(),
                    "subscriptionCurrency" to product.priceCurrencyCode
                )
            )
        }
    }

    /**
     * The stored record pairs the user id with the request and stays until
     * handleSuccessfulSubscription calls cleanUnregisteredPurchase.
     */
    internal suspend fun cachePurchaseCreationRequest(
        request: PurchaseCreationRequest,
        userId: Long
    ) {
        billingRepository.storeUnregisteredPurchase(UnregisteredPurchase(userId, request))
    }

    /**
     * Builds the request synchronously, so purchase.products.first() throws here if the purchase
     * lists no product, and it does so before the STARTED event is sent.
     */
    private fun createNewSubscription(
        purchase: Purchase,
        product: Product,
        user: BuyingUserModel
    ) {
        val request = getCreationRequest(purchase, product)
        sendConversionEvent(
            PurchaseState.STARTED,
            PurchaseDestination.BACKEND,
            product
        )


        // Guest purchases are registered without being cached first. For other users the request
        // is stored before the registration call, so a record exists even if that call fails.
        scopeIO.launch {
            if (!user.isGuestUser) {
                cachePurchaseCreationRequest(request, user.id)
            }
            val purchaseRes = if (user.isGuestUser)
                billingRepository.registerGuestPurchase(request)
            else
                billingRepository.registerPurchase(user.id, request)

            if (purchaseRes is Success) {
                sendSuccessfulPurchaseEvents(product)
                handleSuccessfulSubscription()
                view.finishUpgrade()
            }
            // Error handling runs only when the Failure carries an error. The failure event also
            // needs a non-null localizedMessage, but the error UI is shown either way.
            if (purchaseRes is Failure) {
                purchaseRes.error?.let {
                    it.localizedMessage?.let { message ->
                        sendFailedPurchaseEvents(product, message)
                    }
                    handleFailedSubscription()
                }
            }
        }
    }

    /**
     * paymentScreen and paymentOrigin are fixed values. regionCode comes from the device's default
     * locale, so en_US gives "US".
     */
    private fun getCreationRequest(
        purchase: Purchase,
        product: Product
    ) = PurchaseCreationRequest(
        paymentScreen = "long_sales_page",
        paymentOrigin = "popup",
        sku = purchase.products.first(),
        token = purchase.purchaseToken,
        type = product.type,
        orderId = purchase.orderId,
        priceAmountMicros = product.priceAmountMicros,
        currencyCode = product.priceCurrencyCode,
        regionCode = Locale.getDefault().country
    )

    /**
     * Posts to the Main scope, so callers on IO threads can use it.
     */
    internal fun handleFailedSubscription() {
        scope.launch {
            view.hideProgressbar()
            view.showError()
        }
    }

    /**
     * The paywall is opened right away. Cleaning the stored record, disposing the repository and
     * hiding the progress bar happen later on Main.
     */
    internal suspend fun handleSuccessfulSubscription() {
        payWall.setOpen(true)
        scope.launch {
            billingRepository.cleanUnregisteredPurchase()
            billingRepository.dispose()
            view.hideProgressbar()
        }
    }

    /**
     * Pending purchases are queried before the subscription list is fetched. The list is cached in
     * skuDetails before the offer is chosen.
     */
    private fun onBillingAvailable() {
        launch {
            try {
                billingManager.queryPurchases()
                val skuList = billingManager.fetchAllSubscriptions()
                skuDetails = skuList
                val currentSku = skuList.firstOrNull { it.sku == currentPlanSku }
                // The upgrade offer is the first TwelveMonths product left after
                // filterUnusedProducts and the ShowOfferPrices flag. If there is none, first()
                // throws, the catch below logs it, and the view is never set up.
                val productToUpgrade =
                    skuList.asSequence()
                        .let { filterUnusedProducts(it) }
                        .let { applyFeatureFlag(it,
                            featureFlagManager.resolve(Features.ShowOfferPrices)
                        ) }.first { it is Product.TwelveMonths
                        }

                withContext(Dispatchers.Main) {
                    // If the current SKU is not in the fetched list, only the upgrade card is
                    // shown. Otherwise the discount compares the twelve-month price with four
                    // times the current price, so a plan of 10_000_000 micros is compared against
                    // 40_000_000.
                    currentSku?.also {
                        view.setupCurrentPlan(it.toUiModel())
                        view.setupDiscount(
                            productToUpgrade.priceAmountMicros.percentLessThan(
                                currentSku.priceAmountMicros * 4
                            ).toString()
                        )
                    }
                    view.setupUpgrade(productToUpgrade.toUiModel())
                }
            } catch (e: Throwable) {
                Timber.e(e.localizedMessage)
            }
        }
    }

    /**
     * Any result other than these three is ignored.
     */
    private fun onBillingRepositorySetupFinished(result: BillingSystemSetupResult) {
        if (result == BillingSystemSetupResult.Success) {
            onBillingAvailable()
        } else if (result == BillingSystemSetupResult.Unavailable) {
            onBillingUnavailable()
        } else if (result == BillingSystemSetupResult.Unreachable) {
            onBillingServiceUnreachable()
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
     * A null product leaves sku, price and currency null. is_trial and is_introductory_price are
     * both "true" only for TrialTwelveMonths.
     */
    private fun sendConversionEvent(
        state: PurchaseState,
        destination: PurchaseDestination,
        product: Product?,
        errorMessage: String = "unknown"
    ) {

        val event =
            sendEvent.createSNPLPropertiesMap(
                eventType = "conversion",
                screenContentType = "salesPage",
                product = product?.sku,
                ConversionStatus = state.state,
                destination = destination.destination,
                price = product?.priceAmountMicros?.convertPriceForEvent(),
                currency = product?.priceCurrencyCode,
                is_trial = (product is Product.TrialTwelveMonths).toString(),
                is_introductory_price = (product is Product.TrialTwelveMonths).toString()
            ).toMutableMap()
        // Only FAILED events carry the error text and the "error" action. Other states send just
        // the base map.
        if (state == PurchaseState.FAILED) {
            event["eventValue"] = errorMessage
            event["eventAction"] = "error"
        }

        sendEvent.sendSnowplowEvent(event)
    }

    /**
     * Logs the failure, then sends a FAILED BACKEND event with the message passed through
     * safeSubString(0, 999).
     */
    internal fun sendFailedPurchaseEvents(product: Product, message: String) {
        Timber.e(PurchaseRegistrationFailed(message))
        sendConversionEvent(
            PurchaseState.FAILED,
            PurchaseDestination.BACKEND,
            product,
            message.safeSubString(0, 999)
        )
    }

    /**
     * The view must also be a Context, or the cast throws. The callbacks handle, in order: setup
     * result, consume finish, purchase updates (gated by successFlagSubscription), voided
     * purchases and purchase errors. Errors are reported as FAILED PLAYSTORE events with
     * productToBuy.
     */
    override fun attach(
        view: UpgradeSubscriptionContract.View,
        sku: String
    ) {
        this.view = view
        this.currentPlanSku = sku
        this.billingManager.build(
            view as Context,
            ::onBillingRepositorySetupFinished,
            { Timber.d("onConsumeFinished") },
            { if (successFlagSubscription.getAndSet(false)) onPurchaseUpdated(it) },
            {
                // voided purchases are ignored
            },
            { message ->
                sendConversionEvent(
                    PurchaseState.FAILED,
                    PurchaseDestination.PLAYSTORE,
                    productToBuy, message
                )
            }
        )
        view.hideProgressbar()
    }

    /**
     * Disposes the billing manager.
     */
    override fun detach() {
        billingManager.dispose()
    }

    /**
     * Reopens the purchase-update gate before starting the flow, so the purchase it produces is
     * handled. "subs" marks the product type as subscription.
     */
    override fun upgrade(upgradeSKU: String, oldSKU: String) {
        successFlagSubscription.set(true)
        billingManager.upgradeFlow(upgradeSKU, oldSKU, "subs")
    }

}
