/*
 * Runs the subscription management screen: attach loads the user in a coroutine, keeps the active
 * and current subscriptions, and hands the view either a one-subscription or a multi-subscription
 * layout. Loading runs on the IO dispatcher, and every view update inside the coroutine switches
 * to Main first. Click handlers read the state that loading left behind (activeSubscriptions,
 * currentSubscription, productSKU), send a Snowplow event and then navigate to the Play Store or a
 * web page. attach must be called before any handler because view is lateinit. detach cancels the
 * shared job, which also cancels a load that is still running.
 */
package com.lorbetra.welvolor.subscriptionManagement

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.sales.ProductUiType
import com.lorbetra.welvolor.sales.resolveProduct
import com.lorbetra.welvolor.sales.toPlanString
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.user.apiclient.UserApiModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.domain.Platform
import com.lorbetra.welvolor.user.domain.Subscription
import com.lorbetra.welvolor.user.domain.getDuration
import com.lorbetra.welvolor.user.domain.isCancelAndroid
import com.lorbetra.welvolor.user.domain.isCancelIos
import com.lorbetra.welvolor.user.domain.isCancelWeb
import com.lorbetra.welvolor.user.domain.toDomainEntity
import com.google.gson.Gson
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class SubscriptionManagementPresenter @Inject constructor(
        private val userManager: UserManager,
        private val sendEvent: SendEvent,
        val resourceProvider: ResourceProvider,
        private val tracingOfTimeTracker: TracingOfTimeTracker
) : CoroutineScope {
    companion object {
        private const val SCREEN_NAME = "subscriptionManager"

        // cancel events
        private const val ELEMENT_NAME_CANCEL_ONE = "cancel"
        private const val ELEMENT_NAME_CANCEL_BOTH = "cancel_both"
    }

    /**
     * Set only by attach; calling any handler that touches view before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: SubscriptionManagementView
    /**
     * Assigned only in renderCurrentSubscription, so it stays empty when more than one
     * subscription is active or when the user has no current subscription.
     */
    var productSKU: String = ""
    /**
     * Holds an empty list until a successful load, so the cancel handlers see no platforms before
     * then.
     */
    private var activeSubscriptions = emptyList<Subscription>()
    private var currentSubscription: Subscription? = null

    /**
     * Every coroutine launched here is a child of this Job. Once detach cancels it, any coroutine
     * launched later in this scope is cancelled straight away.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    fun attach(view: SubscriptionManagementView) {
        this.view = view
        // Runs on the caller's thread, before the load coroutine starts.
        this.view.showLoading()
        launch {
                when (val user = userManager.loadUser()) {
                    is Success -> {
                        getUserSuccess(user.data, view)
                    }
                    is Failure -> {
                        // On failure the error message appears only when error is non-null.
                        // Otherwise nothing is shown and the loading state stays on screen.
                        user.error?.let {
                            withContext(Dispatchers.Main) {
                                view.showErrorMessage()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Chooses the layout by count: two or more active subscriptions go to the list view; zero or
     * one falls back to the user's current subscription, which may be null.
     */
    private suspend fun getUserSuccess(user: UserApiModel, view: SubscriptionManagementView) {
        val currentSub = user.currentSubscription?.toDomainEntity()
        val subscriptions = user.activeSubscriptions?.map { it.toDomainEntity() } ?: listOf()
        activeSubscriptions = subscriptions
        if (activeSubscriptions.size > 1) renderActiveSubscriptions(subscriptions, view)
        else renderCurrentSubscription(currentSub, view)
    }

    /**
     * With a null subscription nothing happens and loading is never hidden. The state fields are
     * written on IO before switching to Main for the view calls.
     */
    private suspend fun renderCurrentSubscription(subscription: Subscription?, view: SubscriptionManagementView) {
        if (subscription != null) {
            this.currentSubscription = subscription
            this.productSKU = subscription.productId
            withContext(Dispatchers.Main) {
                view.hideLoading()
                // MONTHLY as well as QUARTERLY sets isQuarterly to true, and the same pair of
                // types is what enables onManagePlanClicked.
                val productType = resolveProduct(productSKU)
                // A null date conversion becomes an empty renewal text.
                view.displayInformationOneSubscription(
                        renewalDateText = subscription.expiresDate.convertISOTimeToDate() ?: "",
                        planNameText = productType.toPlanString(subscription.durationInWeeks, resourceProvider),
                        isQuarterly = productType == ProductUiType.QUARTERLY || productType == ProductUiType.MONTHLY,
                        isAutoRenew = subscription.isAutoRenewing,
                        forWeb = subscription.platform == Platform.WEB
                )
            }
        }
    }

    private suspend fun renderActiveSubscriptions(subscriptions: List<Subscription>, view: SubscriptionManagementView) {
        // The UI mapping runs on IO, so only the finished list is passed to Main.
        val subscriptionsList = subscriptions.map { it.toUiEntity(resourceProvider) }
        withContext(Dispatchers.Main) {
            view.hideLoading()
            view.displayInformationTwoSubscription(subscriptionsList)
        }
    }

    fun onManagePlanClicked() {
        val productType = resolveProduct(productSKU)
        // For any other product type the click does nothing: no event and no navigation.
        if (productType == ProductUiType.QUARTERLY || productType == ProductUiType.MONTHLY) {
            manageClickEvent()
            view.goToUpgrade(productSKU)
        }
    }

    fun onReactivateClicked() {
        view.goToPlayStore(productSKU)
        // The event action is "1" when the current subscription auto-renews and "2" when it does
        // not or when there is none. The same encoding is used by the other card events.
        val autoRenewedAndroid = if (currentSubscription?.isAutoRenewing == true) "1" else "2"

        val snplPropertiesMap = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                clickType = "navigationClick",
                screenName = "subscriptionManager",
                elementName = "reactivate",
                elementType = "listed_card",
                eventAction = autoRenewedAndroid
        ) + ("screenNameLabeled" to "subscriptionManager")

        sendEvent.sendSnowplowEvent(properties = snplPropertiesMap)
    }

    fun onCancelClicked() {
        sendCancelEvent()
        // Web subscriptions open a fixed cancellation URI from resources; every other platform,
        // including a null current subscription, goes to the Play Store with productSKU.
        if (currentSubscription?.platform == Platform.WEB)
            view.goToCancelWebSubscriptionPage(resourceProvider.getString(R.string.cancel_web_subscription_uri))
        else view.goToPlayStore(productSKU)
    }

    /**
     * The analytics event is sent first, so it fires even when none of the platform checks below
     * match and no navigation follows.
     */
    fun cancelOneSubscription() {
        sendCancelSubscriptionEvent(ELEMENT_NAME_CANCEL_ONE)
        // Only the first two active subscriptions decide the branch. The checks run in the order
        // Android, iOS, web, and the first match wins.
        val platformList = activeSubscriptions.take(2).map { it.platform }
        if (platformList.isCancelAndroid()) {
            // first throws NoSuchElementException when no active subscription has the ANDROID
            // platform.
            val subscription = activeSubscriptions.first { it.platform == Platform.ANDROID }
            view.goToPlayStore(subscription.productId)
        } else if (platformList.isCancelIos()) {
            view.goToCancelWebSubscriptionPage(resourceProvider.getString(R.string.cancellation_link))

        } else if (platformList.isCancelWeb())
            view.goToCancelWebSubscriptionPage(resourceProvider.getString(R.string.how_to_subscription_link))
    }

    fun cancelBothSubscription() {
        sendCancelSubscriptionEvent(ELEMENT_NAME_CANCEL_BOTH)
        val platformList = activeSubscriptions.take(2).map { it.platform }
        // The Android and iOS cases open the same cancellation link; only the web case uses the
        // how-to link.
        if (platformList.isCancelAndroid()) {
            view.goToCancelWebSubscriptionPage(resourceProvider.getString(R.string.cancellation_link))
        } else if (platformList.isCancelIos()) {
            view.goToCancelWebSubscriptionPage(resourceProvider.getString(R.string.cancellation_link))
        } else if (platformList.isCancelWeb())
            view.goToCancelWebSubscriptionPage(resourceProvider.getString(R.string.how_to_subscription_link))
    }

    /**
     * Delegates directly to the tracker with the caller's screen name.
     */
    fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }

    private fun sendCancelEvent() {
        // Reads currentSubscription, so with several active subscriptions the action is always
        // "2".
        val autoRenewedAndroid = if (currentSubscription?.isAutoRenewing == true) "1" else "2"
        val snplPropertiesMap = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                clickType = "navigationClick",
                screenName = "subscriptionManager",
                elementName = "cancel_plan",
                elementType = "listed_card",
                eventAction = autoRenewedAndroid
                ) + ("screenNameLabeled" to "subscriptionManager")
        sendEvent.sendSnowplowEvent(properties = snplPropertiesMap)
    }

    private fun manageClickEvent() {
        val autoRenewedAndroid = if (currentSubscription?.isAutoRenewing == true) "1" else "2"
        val snplPropertiesMap = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                clickType = "navigationClick",
                screenName = "subscriptionManager",
                elementName = "upgrade_plan",
                elementType = "listed_card",
                eventAction = autoRenewedAndroid
        ) + ("screenNameLabeled" to "subscriptionManager")
        sendEvent.sendSnowplowEvent(properties = snplPropertiesMap)
    }

    fun detach() {
        // A cancelled Job cannot be reused, so attaching this same instance again would launch
        // nothing.
        job.cancel()
    }

    /**
     * Builds the eventValue JSON string. For cancel_both, every active subscription is folded in:
     * with an auto-renewing Android plan and a non-renewing web plan, autoRenewal is "true, false"
     * and platform is "android, web" (joinToString's default ", " separator), while duration stays
     * a JSON array.
     */
    private fun getAnalyticsCancelSubscriptionText(clickedElement: String): String {
        var jsonElement = ""
        if (clickedElement == ELEMENT_NAME_CANCEL_BOTH) {
            val subscriptionsRenewal: String = activeSubscriptions.map { it.isAutoRenewing }.joinToString()
            val platform: String = activeSubscriptions.joinToString { it.platform.name.lowercase() }
            val duration = activeSubscriptions.map { getDuration(it) }
            // mapOf keeps insertion order, so Gson writes the keys as autoRenewal, platform,
            // duration.
            jsonElement = Gson().toJson(
                    mapOf("autoRenewal" to subscriptionsRenewal,
                            "platform" to platform,
                            "duration" to duration)
            ).toString()
        } else {
            // For a single cancel the platform is chosen by the same ordered checks as
            // cancelOneSubscription. Any result that is neither Android nor iOS is reported as
            // web.
            val platformList = activeSubscriptions.take(2).map { it.platform }
            if (platformList.isCancelAndroid()) {
                // With no matching subscription the JSON falls back to autoRenewal false and
                // duration 1.
                val subscription = activeSubscriptions.firstOrNull { it.platform == Platform.ANDROID }
                jsonElement = Gson().toJson(
                        mapOf("autoRenewal" to (subscription?.isAutoRenewing ?: false),
                                "platform" to "android",
                                "duration" to (subscription?.let { getDuration(it) } ?: 1))
                ).toString()
            } else if (platformList.isCancelIos()) {
                val subscription = activeSubscriptions.firstOrNull { it.platform == Platform.IOS }
                jsonElement = Gson().toJson(
                        mapOf("autoRenewal" to (subscription?.isAutoRenewing ?: false),
                                "platform" to "ios",
                                "duration" to (subscription?.let { getDuration(it) } ?: 1))
                ).toString()
            } else {
                val subscription = activeSubscriptions.find { it.platform == Platform.WEB }
                jsonElement = Gson().toJson(
                        mapOf("autoRenewal" to (subscription?.isAutoRenewing ?: false),
                                "platform" to "web",
                                "duration" to (subscription?.let { getDuration(it) } ?: 1))
                ).toString()
            }
        }
        return jsonElement
    }

    private fun sendCancelSubscriptionEvent(elementName: String) {
        // linkedMapOf keeps the property order. Unlike the card events, this map is built directly
        // rather than through createSNPLPropertiesMap.
        val snplPropertiesMap = linkedMapOf(
                "eventType" to "click",
                "clickType" to "navigationClick",
                "screenName" to SCREEN_NAME,
                "elementName" to elementName,
                "elementType" to "button",
                "eventAction" to "state",
                "eventValue" to getAnalyticsCancelSubscriptionText(elementName)
        )
        sendEvent.sendSnowplowEvent(properties = snplPropertiesMap)
    }
}
