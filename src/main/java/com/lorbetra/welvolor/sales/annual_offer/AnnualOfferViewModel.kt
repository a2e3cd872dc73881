/*
 * Drives the annual renewal offer screen. It exposes the offered subscription and a
 * purchase-enabled flag as LiveData, posts one-shot error and back-navigation events, and reports
 * clicks, views and conversion steps through SendEvent. initBilling must run before
 * resubscribeAnnualOffer so that the billing callbacks are wired. A completed purchase then flows
 * from the store callback into acknowledgePurchase, which acknowledges each unacknowledged
 * purchase and registers it with the backend according to login status. Three AtomicBoolean flags
 * are re-armed at the start of each attempt, so each conversion outcome is reported at most once
 * per attempt even if callbacks repeat.
 */
package com.lorbetra.welvolor.sales.annual_offer

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.PurchaseCreationRequest
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.paywall.PayWall
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AnnualOfferViewModel(
    private val subscriptionProduct: SubscriptionProduct,
    private val billingRepository: BillingRepository,
    private val loadUserLoginStatus: LoadUserLoginStatusUseCase,
    private val payWall: PayWall,
    private val sendEvent: SendEvent
) : ViewModel() {

    sealed class UiEvent {
        object ShowError : UiEvent()
        object BackTo : UiEvent()
    }

    data class ViewState(
        val subscription: SubscriptionProduct,
        val enabledPurchase: Boolean = false
    )

    /**
     * Seeded with the constructor's product and the default enabledPurchase of false; both derived
     * streams below read from this single state object.
     */
    private val _uiState = MutableLiveData(ViewState(subscriptionProduct))
    /**
     * distinctUntilChanged makes observers fire only when the mapped value actually differs from
     * the last one emitted.
     */
    val enabledChange: LiveData<Boolean> = _uiState.map { it.enabledPurchase }.distinctUntilChanged()
    val subscriptionChange: LiveData<SubscriptionProduct> =
        _uiState.map { it.subscription }.distinctUntilChanged()

    private val _uiEvent = MutableLiveData<OneTimeEvent<UiEvent>>()
    /**
     * Each event is wrapped in OneTimeEvent so that an observer re-subscribing does not replay an
     * already handled error or navigation.
     */
    internal val uiEvent: LiveData<OneTimeEvent<UiEvent>> = _uiEvent

    /**
     * Each flag starts true so the first callback of its kind reports an event. getAndSet(false)
     * makes later callbacks skip reporting, and resubscribeAnnualOffer sets all three back to
     * true.
     */
    private var failedFlagSubscription = AtomicBoolean(true)
    private var successFlagSubscription = AtomicBoolean(true)
    private var successFlagAcknowledge = AtomicBoolean(true)

    fun closeBtnEvent() {
        sendClickEvent(EVENT_CLOSE_NAME)
    }

    fun privacyClickEvent() {
        sendClickEvent(EVENT_PRIVACY_NAME)
    }

    fun termsClickEvent() {
        sendClickEvent(EVENT_TERMS_NAME)
    }

    /**
     * linkedMapOf keeps the keys in insertion order when the map is handed to sendSnowplowEvent.
     */
    private fun sendClickEvent(name: String) {
        val values = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "offer12mRenewal",
            "elementName" to name,
            "elementType" to "button"
        )
        sendEvent.sendSnowplowEvent(values)
    }

    private fun sendConversationEvent(status: String, destination: String) {
        // Prefers the currency symbol, then falls back to the ISO code, and finally to an empty
        // string when both are null.
        val currency = subscriptionProduct.currency?.symbol
            ?: subscriptionProduct.currencyCode
            ?: ""
        val values = linkedMapOf(
            "eventType" to "conversion",
            "status" to status,
            "screenName" to "offer12mRenewal",
            "product" to "com.lorbetra.welvolor.iap.subscription.yearly",
            "price" to subscriptionProduct.offerPriceAmount.toString(),
            "currency" to currency,
            "isTrial" to "false",
            "isIntroductoryPrice" to "false",
            "is_promotional_offer" to "true",
            "promotional_offer_id" to "22_Q4_offer_15_off_for_auto_renewal_off",
            "destination" to destination
        )

        sendEvent.sendSnowplowEvent(values)
    }

    fun sendShowEvent(isSeasonalOffer: Boolean) {
        val values = linkedMapOf(
            "eventType" to "view",
            "screenName" to "offer12mRenewal",
            "eventAction" to "seasonal_design",
            "eventValue" to isSeasonalOffer.toString()
        )

        sendEvent.sendSnowplowEvent(values)
    }

    private fun sendResubscribeEvent() {
        sendClickEvent(EVENT_RESUBSCRIBE_NAME)
    }

    private fun showError() {
        _uiEvent.postValue(OneTimeEvent(UiEvent.ShowError))
    }

    /**
     * A setup result other than Success posts ShowError, while Success leaves the screen as it is.
     * Consume and query callbacks are accepted but ignored.
     */
    fun initBilling(activity: Context) {
        billingRepository.build(
            activity,
            onBillingClientSetupFinished = { result ->
                when (result) {
                    BillingSystemSetupResult.Success -> {
                        // go ahead
                    }
                    else -> {
                        showError()
                    }
                }
            },
            onConsumeFinished = {

            },
            onPurchasesUpdated = { purchaseList ->
                acknowledgePurchase(purchaseList)
            },
            onPurchasesQueryUpdated = {
            },
            onPurchaseFailed = {
                if (failedFlagSubscription.getAndSet(false)) {
                    // Only the first failure per attempt is reported, but the error is shown on
                    // every failure.
                    sendConversationEvent(CONVERSATION_EVENT_FAILED, DESTINATION_STORE)
                }
                showError()

            }
        )
    }

    private fun acknowledgePurchase(list: List<Purchase>) {
        // Only the first purchase update per attempt is processed; later lists are ignored until
        // resubscribeAnnualOffer re-arms the flag.
        if (successFlagSubscription.getAndSet(false)) {
            sendConversationEvent(CONVERSATION_EVENT_SUCCESS, DESTINATION_STORE)
            sendConversationEvent(CONVERSATION_EVENT_STARTED, DESTINATION_BACKEND)

            // Purchases that are already acknowledged are skipped, so an update with only such
            // purchases sends the events but registers nothing.
            val purchasesToAcknowledge = list.filterNot { it.isAcknowledged }
            purchasesToAcknowledge.forEach { singlePurchase ->
                val productId = singlePurchase.products.first()
                val purchaseToken = singlePurchase.purchaseToken
                val orderId = singlePurchase.orderId

                // Converts the offer price to micros: a price of 12.5 becomes 12500000. A missing
                // state or price yields 0.
                val priceMicros = _uiState.value?.subscription?.offerPriceAmount?.times(1_000000)?.toLong() ?: 0L
                val currency = _uiState.value?.subscription?.currencyCode ?: ""
                // The region comes from the device's default locale, not from the billing account.
                val location = Locale.getDefault().country
                val request = PurchaseCreationRequest(
                    paymentScreen = "long_sales_page",
                    paymentOrigin = "popup",
                    sku = productId,
                    token = purchaseToken,
                    type = "subs",
                    orderId = orderId,
                    priceAmountMicros = priceMicros,
                    currencyCode = currency,
                    regionCode = location
                )
                // Runs outside viewModelScope, so the work continues after the ViewModel is
                // cleared. Because it runs off the main thread, results are delivered with
                // postValue.
                GlobalScope.launch {
                    val userStatus = loadUserLoginStatus.load()
                    // Acknowledgement happens before registration, whatever the login status, and
                    // its result is not checked.
                    billingRepository.acknowledgePurchase(purchaseToken)
                    // A logged-in user registers under their id and a guest uses the guest
                    // endpoint. Any other status becomes a Failure without contacting the backend.
                    val result = when (userStatus) {
                        is LoginStatus.LoggedInUser -> {
                            billingRepository.registerPurchase(userStatus.user.id, request)
                        }
                        is LoginStatus.GuestUser -> {
                            billingRepository.registerGuestPurchase(request)
                        }
                        else -> {
                            Failure(RuntimeException("User is logged out"))
                        }
                    }

                    if (result is Success) {
                        // This flag is shared with the failure branch, so only the first
                        // registration outcome in a batch is reported, whether it is a success or
                        // a failure.
                        if (successFlagAcknowledge.getAndSet(false)) {
                            sendConversationEvent(CONVERSATION_EVENT_SUCCESS, DESTINATION_BACKEND)
                        }
                        // The paywall is opened only on a successful registration. A failure still
                        // navigates back, but it leaves the paywall untouched.
                        payWall.setOpen(true)
                        _uiEvent.postValue(OneTimeEvent(UiEvent.BackTo))
                    }

                    // A Failure whose error is null matches neither branch, so no event is posted
                    // and the screen stays open.
                    if (result is Failure && result.error != null) {
                        if (successFlagAcknowledge.getAndSet(false)) {
                            sendConversationEvent(CONVERSATION_EVENT_FAILED, DESTINATION_BACKEND)
                        }
                        _uiEvent.postValue(OneTimeEvent(UiEvent.BackTo))

                    }
                }
            }
        }
    }

    /**
     * Re-arms all flags before starting the purchase flow so that this attempt's callbacks can
     * report again. The store "started" event is sent only after purchaseAnnualOffer returns.
     */
    fun resubscribeAnnualOffer(activity: Activity) {
        failedFlagSubscription.set(true)
        successFlagSubscription.set(true)
        successFlagAcknowledge.set(true)
        sendResubscribeEvent()
        billingRepository.purchaseAnnualOffer(activity)
        sendConversationEvent(CONVERSATION_EVENT_STARTED, DESTINATION_STORE)
    }

    companion object {
        /**
         * These strings are sent as the status, destination and elementName values of the
         * analytics events.
         */
        const val DESTINATION_BACKEND = "backend"
        const val DESTINATION_STORE = "store"

        const val CONVERSATION_EVENT_STARTED = "started"
        const val CONVERSATION_EVENT_SUCCESS = "success"
        const val CONVERSATION_EVENT_FAILED = "failed"

        const val EVENT_CLOSE_NAME = "close"
        const val EVENT_PRIVACY_NAME = "privacy"
        const val EVENT_TERMS_NAME = "terms"
        const val EVENT_RESUBSCRIBE_NAME = "resubscribe"
    }
}
