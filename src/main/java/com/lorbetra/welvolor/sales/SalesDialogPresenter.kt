/*
 * Runs a subscription sales dialog. attach builds the billing repository with callbacks, then
 * loads and filters the store's subscription products and hands them to the view.
 * onContinueClicked starts a store purchase. When the store reports purchases, the newest one is
 * registered with the backend for the current user, and the dialog then closes or shows an error.
 * Analytics and conversion events are sent at each stage. The flow shares the nullable view (set
 * by attach, cleared by detach), the loaded product lists, isBillingPossible and the
 * purchase-update gate, and all coroutines on both the Main and IO scopes run under one Job.
 */
package com.lorbetra.welvolor.sales

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.extentions.convertPriceForEvent
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.featureflag.FeatureFlagManager
import com.lorbetra.welvolor.featureflag.Features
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
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.model.iab.BuyingUserModel
import com.lorbetra.welvolor.model.iab.PurchaseDestination
import com.lorbetra.welvolor.model.iab.PurchaseState
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.toDomainModel
import com.lorbetra.welvolor.util.tracking.FacebookTracker
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SalesDialogPresenter @Inject constructor(
    private val userRepository: UserRepository,
    private val billingRepository: BillingRepository,
    private val sendEvent: SendEvent,
    private val facebookTracker: FacebookTracker,
    private val payWall: PayWall,
    private val featureFlagManager: FeatureFlagManager,
    private val loadUserLoginStatusUseCase: LoadUserLoginStatusUseCase,
) {

    /**
     * Set in onContinueClicked and read by the billing failure callback, so a store-side FAILED
     * event carries the product being bought; it stays null until the first buy click.
     */
    private var productToBuy: Product? = null

    private var parent: String? = null
    /**
     * Products that incoming purchases are matched against by sku. It is assigned only when a
     * non-empty list has loaded; before that, a store purchase finds no match and is dropped.
     */
    private var skuDetails: List<Product> = listOf()
    /**
     * Unfiltered result of the last fetchAllSubscriptions, overwritten on every load, unlike
     * subscriptions, which holds the filtered and flag-adjusted list.
     */
    private var allProductsCache: List<Product> = emptyList()
    private var subscriptions: List<Product> = emptyList()

    /**
     * Gate for the purchases callback: getAndSet(false) lets one update through and blocks the
     * rest until onContinueClicked re-arms it. Starting at true means one update that arrives
     * before any click is also handled.
     */
    private var successFlagSubscription = AtomicBoolean(true)

    private var activity: AppCompatActivity? = null
    private var job: Job = Job()
    /**
     * Main and IO scopes share the same Job, so cancelling it stops work in both.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)
    private val scopeIO = CoroutineScope(job + Dispatchers.IO)

    private var isBillingPossible = false

    private val SCREEN_NAME = "salesPage"
    /**
     * Reported as screenContentId in every event; stays "16" until setContentId replaces it.
     */
    private var contentId: String = "16"


    var view: SaleDialogView? = null

    /**
     * Returns null for logged-out users. Otherwise it reads the user through getUser and, if that
     * throws, falls back to loadUser mapped to the domain model, returning null when both fail.
     * The guest flag comes from the login status, not the user record.
     */
    private suspend fun getBuyingUser(status: LoginStatus): BuyingUserModel? {
        return if (status is LoginStatus.LoggedOutUser) {
            null
        } else withContext(Dispatchers.Default) {
            val user = try {
                userRepository.getUser()
            } catch (e: Exception) {
                userRepository.loadUser().dataOrNull()?.toDomainModel()
            }

            user?.let {
                val isGuestUser = status is LoginStatus.GuestUser
                BuyingUserModel(it.id, isGuestUser, it.surveyAnswer)
            }
        }
    }

    private fun onPurchaseUpdated(purchases: List<Purchase>) {
        if (purchases.isNotEmpty()) {
            view?.disableBuyButton()
            //take last transaction
            val purchase = purchases.maxByOrNull { it.purchaseTime }!!
            // Matches the purchase's first product id against the loaded skus. With no match it
            // returns quietly, leaving the buy button disabled and sending no event.
            val product = skuDetails.find { it.sku == purchase.products.firstOrNull() } ?: return

            Timber.d(purchase.originalJson)

            sendConversionEvent(PurchaseState.SUCCESS, PurchaseDestination.PLAYSTORE, product)

            // The user lookup runs on IO after the progress bar is shown on Main. Without a
            // resolvable user, the dialog closes and nothing is registered with the backend.
            scopeIO.launch {
                withContext(Dispatchers.Main) {
                    view?.showProgressbar()
                }

                val status = loadUserLoginStatusUseCase.load()
                val buyingUser = getBuyingUser(status)

                if (buyingUser != null)
                    createNewSubscription(purchase, product, buyingUser)
                else {
                    Timber.d("Cannot fetch user info")
                    withContext(Dispatchers.Main) { view?.onCloseButtonClicked() }
                }
            }
        } else {
            // An empty purchase list counts as an error, not as a cancel.
            view?.showPurchaseErrorMessage()
            Timber.e(PurchasesListIsEmptyException)
        }
    }

    private fun sendPurchaseStarted(product: Product) {
        val duration = getDuration(product)
        // Price micros divided by 1,000,000 give currency units, for example 9_990_000 gives
        // "9.99".
        val propMap = mapOf(
            USER_ENGAGEMENT_EVENT,
            "screenName" to SCREEN_NAME,
            "subscriptionDuration" to duration,
            "subscriptionPrice" to (product.priceAmountMicros / 1_000_000.0).toString(),
            "subscriptionCurrency" to product.priceCurrencyCode,
            "subscriptionSku" to product.sku
        )
        sendEvent.send("salesPage_atc", propMap)

        sendConversionEvent(PurchaseState.STARTED, PurchaseDestination.PLAYSTORE, product)

        // call multitracker logger
        MultiTracker.getInstance().logInitiatedPurchase(product.priceAmountMicros.toDouble() / 10_000, product.sku, "long_sales_page", product.priceCurrencyCode)
    }

    internal fun sendSuccessfulPurchaseEvents(product: Product, purchase: Purchase) {
        sendConversionEvent(PurchaseState.SUCCESS, PurchaseDestination.BACKEND, product)

        val duration = getDuration(product)
        // Only TrialTwelveMonths is reported as "trial"; every other product is
        // "paid_subscription".
        val eventValue = if (product is Product.TrialTwelveMonths) {
            "trial"
        } else {
            "paid_subscription"
        }
        val propMap = mapOf(
            "eventType" to "conversion",
            "screenName" to SCREEN_NAME,
            "eventValue" to eventValue,
            "subscriptionDuration" to duration,
            "subscriptionPrice" to (product.priceAmountMicros / 1_000_000.0).toString(),
            "subscriptionCurrency" to product.priceCurrencyCode
        )
        sendEvent.send("conversion", propMap)

        //Send facebook event
        val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ")
        // The purchase time is formatted in the device's zone with its offset; any formatting
        // exception leaves an empty string.
        val timeStamp = try {
            Instant.ofEpochMilli(purchase.purchaseTime).atZone(ZoneId.systemDefault()).toOffsetDateTime().format(dateFormat)
        } catch (e: Exception) {
                    ""
        }
        val num_items = purchase.products.size
        val product_ids = purchase.products.first()
        val orderId = purchase.orderId
        // Currency.getInstance throws IllegalArgumentException for a code it does not know, and
        // that is not caught here.
        val currency = Currency.getInstance(product.priceCurrencyCode)
        facebookTracker.logPurchase(orderId, product.name, product.title, product.description, product.priceAmount, product.billingPeriod, timeStamp, num_items, product_ids, currency, "long_sales_page")
    }

    fun onCloseButtonClicked() {
        val propertiesMap: MutableMap<String, String> = mutableMapOf(
            USER_ENGAGEMENT_EVENT,
                "screenName" to SCREEN_NAME,
                "elementName" to "close_button",
                "elementType" to "button",
                "screenContentType" to "salesPage",
                "screenContentId" to contentId
        )

        // These keys are added after the map is built, so they are part of the Snowplow event sent
        // below.
        propertiesMap["clickType"] = "navigationClick"
        propertiesMap["eventType"] = "click"

        sendEvent.sendSnowplowEvent(propertiesMap)

        view?.onCloseButtonClicked()
    }

    fun sendScreenViewEvent() {
        val propertiesMap = mutableMapOf(
            "screenName" to SCREEN_NAME,
                "eventType" to "view",
                "screenContentType" to "salesPage",
                "screenContentId" to contentId
        )
        // The same map goes out twice: as a generic event named after the screen, then through
        // Snowplow.
        sendEvent.send(SCREEN_NAME, propertiesMap)
        propertiesMap["eventType"] = "view"
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    private fun cacheGooglePlayProductsFetch(products: List<Product>) {
        allProductsCache = products
    }

    /**
     * The request is stored under the user id before backend registration.
     * handleSuccessfulSubscription clears it, so an entry remains whenever registration fails or
     * never completes.
     */
    internal suspend fun cachePurchaseCreationRequest(request: PurchaseCreationRequest, userId: Long) {
        billingRepository.storeUnregisteredPurchase(UnregisteredPurchase(userId, request))
    }

    /**
     * Uses the same getUser-then-loadUser fallback as getBuyingUser. The view is told only when
     * the user has an on-hold subscription, with an empty product id if none is recorded.
     */
    private fun checkSubscriptionHoldStatus(): Job {
        return scopeIO.launch {
            val userModel = try {
                userRepository.getUser()
            } catch (e: Exception) {
                userRepository.loadUser().dataOrNull()?.toDomainModel()
            }

            val onHoldSub = userModel?.onHoldSubscription
            val isOnHold = onHoldSub?.isOnHold ?: false
            val productId = onHoldSub?.productId ?: ""

            if (isOnHold) {
                withContext(Dispatchers.Main) {
                    view?.notifyAccountOnHold(productId)
                }
            }
        }
    }

    /**
     * Sends a backend STARTED event first. On IO, registered users have the request stored and
     * registered under their id, while guests go through registerGuestPurchase with no id and
     * nothing stored.
     */
    private fun createNewSubscription(purchase: Purchase, product: Product, buyingUser: BuyingUserModel) {
        val request: PurchaseCreationRequest = getCreationRequest(purchase, product)

        sendConversionEvent(PurchaseState.STARTED, PurchaseDestination.BACKEND, product)
        scopeIO.launch {
            //store purchase creation request just for registered users
            if (!buyingUser.isGuestUser) cachePurchaseCreationRequest(request, buyingUser.id)
            val result = if (buyingUser.isGuestUser) {
                billingRepository.registerGuestPurchase(request)
            } else {
                billingRepository.registerPurchase(buyingUser.id, request)
            }

            when (result) {
                is Success -> {
                    val purchaseResponse = result.data
                    sendSuccessfulPurchaseEvents(product, purchase)
                    handleSuccessfulSubscription()
                    // After success, the dialog closes with the attribution flag set when the
                    // question is needed, otherwise through the normal close path.
                    if (needToShowAttributeQuestion(buyingUser.surveyAnswer)) {
                        view?.closeSalesPage(true)
                    } else {
                        view?.onCloseButtonClicked()
                    }
                }
                is Failure -> {
                    // A failure with a null error sends nothing and shows nothing. A failure with
                    // an error but no localized message skips the failure event but still shows
                    // the error message.
                    result.error?.let { error ->
                        error.localizedMessage?.let {
                            sendFailedPurchaseEvents(product, it)
                        }
                        handleFailedSubscription()
                    }
                }
            }
        }
    }

    /**
     * Fills the request from fixed screen and placement strings, the purchase's first product id,
     * token and order id, the product's type, price micros and currency, and the default locale's
     * country as region.
     */
    private fun getCreationRequest(purchase: Purchase, product: Product): PurchaseCreationRequest {
        return PurchaseCreationRequest(
            "long_sales_page",
            "popup",
            purchase.products.first(),
            purchase.purchaseToken,
            product.type,
            purchase.orderId,
            product.priceAmountMicros,
            product.priceCurrencyCode,
            regionCode = Locale.getDefault().country,
        )
    }

    private fun handleFailedSubscription() {
        scope.launch {
            view?.hideProgress()
            view?.showPurchaseErrorMessage()
        }
    }

    /**
     * The paywall is marked open right away. The stored unregistered purchase is then cleared and
     * billing is disposed on Main, so a later attach sees isOpen and sends the user home.
     */
    private suspend fun handleSuccessfulSubscription() {
        payWall.setOpen(true)
        scope.launch {
            billingRepository.cleanUnregisteredPurchase()
            billingRepository.dispose()
            view?.hideProgress()
        }
    }

    /**
     * Fetches every subscription, caches the raw list, drops unused products, then adjusts the
     * rest according to the ShowOfferPrices flag.
     */
    private suspend fun loadSubscriptions(): List<Product> {
        val skuDetails = billingRepository.fetchAllSubscriptions()
        cacheGooglePlayProductsFetch(skuDetails)
        val filteredProducts = filterUnusedProducts(skuDetails.asSequence())
        return applyFeatureFlag(filteredProducts, featureFlagManager.resolve(Features.ShowOfferPrices))
    }

    /**
     * True only when the TvAttributionQuestion flag is on and the user has no survey answer yet.
     */
    internal fun needToShowAttributeQuestion(answer: String?) = featureFlagManager.resolve(Features.TvAttributionQuestion) && answer == null

    /**
     * isBillingPossible turns true only after a non-empty list reaches the view. An empty list
     * shows an error and leaves buying disabled, because onContinueClicked returns on empty
     * subscriptions. Any throwable hides progress, logs and sends the user home.
     */
    private fun onBillingAvailable() {
        scopeIO.launch {
            try {
                subscriptions = loadSubscriptions()
                if (subscriptions.isNotEmpty()) {
                    skuDetails = subscriptions
                    withContext(Dispatchers.Main) {
                        view?.hideProgress()
                        view?.setupProducts(subscriptions)
                    }
                    isBillingPossible = true
                } else {
                    withContext(Dispatchers.Main) {
                        view?.showPurchaseErrorMessage()
                    }
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    view?.hideProgress()
                    Timber.e(throwable.localizedMessage)
                    view?.goHome()
                }
            }
        }
    }

    /**
     * Each of the three setup outcomes has its own handler; only Success goes on to load products.
     */
    private fun onBillingRepositorySetupFinished(billingResult: BillingSystemSetupResult) {
        when (billingResult) {
            BillingSystemSetupResult.Success -> onBillingAvailable()
            BillingSystemSetupResult.Unavailable -> onBillingUnavailable()
            BillingSystemSetupResult.Unreachable -> onBillingServiceUnreachable()
        }
    }

    private fun onBillingServiceUnreachable() {
        view?.showNoNetworkError()
        Timber.e(BillingServerUnreachable)
    }

    private fun onBillingUnavailable() {
        view?.showBillingUnavailableError()
        Timber.e(BillingUnavailable)
    }

    /**
     * Builds the Snowplow conversion map from positional arguments. The trailing values are sku,
     * converted price, currency, a TrialTwelveMonths flag, whether an old price exists, the state
     * and the destination. A null product yields null product fields and "false" for both flags.
     */
    private fun sendConversionEvent(
        purchaseState: PurchaseState,
        destination: PurchaseDestination,
        product: Product?,
        eventValue: String = "unknown",
        shouldSendSurveyResponse: Boolean = false
    ) {
        // With shouldSendSurveyResponse the content id is pinned to "16" whatever setContentId
        // stored.
        val contentId = if (shouldSendSurveyResponse) "16" else this.contentId

        val propertiesMap: MutableMap<String, String> = sendEvent.createSNPLPropertiesMap(
            "conversion",
            "salesPage",
            "salesPage",
            contentId,
            null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
            product?.sku,
            product?.priceAmountMicros.convertPriceForEvent(),
            product?.priceCurrencyCode,
            (product is Product.TrialTwelveMonths).toString(),
            (product?.oldPrice != null).toString(),
                purchaseState.state,
                destination.destination
        ).toMutableMap()

        // Only FAILED events carry the error text as eventValue, plus an "error" action.
        if (purchaseState == PurchaseState.FAILED) {
            propertiesMap["eventValue"] = eventValue
            propertiesMap["eventAction"] = "error"
        }

        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    /**
     * Logs the full message, but the event receives only the result of safeSubString(0, 999).
     */
    internal fun sendFailedPurchaseEvents(
        product: Product?,
        eventValue: String
    ) {
        Timber.e(PurchaseRegistrationFailed(eventValue))
        sendConversionEvent(PurchaseState.FAILED, PurchaseDestination.BACKEND, product, eventValue.safeSubString(0, 999))
    }

    fun attach(view: SaleDialogView, activity: AppCompatActivity, parent: String?) {
        this.view = view
        this.activity = activity
        this.parent = parent

        // When the paywall is already open the view is sent home, yet setup below still runs.
        if (payWall.isOpen()) {
            view.goHome()
        }

        this.view?.showProgressbar()
        // Callbacks in order: setup result, consume finished, purchases (passed through the
        // one-shot gate), an empty handler, and store failure, which reports productToBuy with the
        // failure text.
        billingRepository.build(
            activity,
            { onBillingRepositorySetupFinished(it) },
            { Timber.d("onConsumeFinished") },
            { purchases -> if (successFlagSubscription.getAndSet(false)) onPurchaseUpdated(purchases) },
            { },
            { eventValue -> sendConversionEvent(PurchaseState.FAILED, PurchaseDestination.PLAYSTORE, productToBuy, eventValue) }
        )
        sendEvent.screen(activity, SCREEN_NAME)

        checkSubscriptionHoldStatus()
    }

    /**
     * Coroutines already running keep going after this and find a null view, so their UI calls do
     * nothing.
     */
    fun detach() {
        view = null
        activity = null
        billingRepository.dispose()
    }

    fun loadHeaderPlayerContent() {
        view?.setupHeaderPlayer()
    }

    /**
     * Returns until products have loaded. Re-arming the gate lets the coming purchase update
     * through, even if an earlier one already closed the gate.
     */
    fun onContinueClicked(product: Product) {
        if (subscriptions.isEmpty()) return

        successFlagSubscription.set(true)
        if (isBillingPossible) {
            view?.releasePlayer()
            Timber.d("Buying $product")
            // Recorded before buy so a store failure callback can report this product.
            productToBuy = product
            sendPurchaseStarted(product)
            billingRepository.buy(product)
        } else {
            view?.showBillingUnavailableError()
        }
    }

    fun sendConversionViewEvents(products: List<Product>) {
        // Only ThreeMonths and TwelveMonths products get a "view" conversion event, each sent
        // separately.
        products.filter { it is Product.ThreeMonths || it is Product.TwelveMonths }
        .forEach {
            val propertiesMap: MutableMap<String, String> = sendEvent.createSNPLPropertiesMap(
                    "conversion",
                    "salesPage",
                    "salesPage",
                    this.contentId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    it.sku,
                    it.priceAmountMicros.convertPriceForEvent(),
                    it.priceCurrencyCode,
                    (it is Product.TrialTwelveMonths).toString(),
                    (it is Product.TrialTwelveMonths).toString(),
                    "view",
                    PurchaseDestination.PLAYSTORE.destination
            ).toMutableMap()

            sendEvent.sendSnowplowEvent(propertiesMap)
        }
    }

    /**
     * Only events sent after this call pick up the new id.
     */
    fun setContentId(contentId: String) {
        this.contentId = contentId
    }
}
