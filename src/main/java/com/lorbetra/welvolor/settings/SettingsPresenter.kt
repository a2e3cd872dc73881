/*
 * Drives a settings screen: it reports screen views and clicks as analytics events, sends the
 * attached SettingsView to other screens, and runs a purchase-restore flow. The restore path runs
 * onRestorePurchaseClicked, then launchRestoreProcess, onBillingRepositorySetupFinished (fills
 * allProductsCache, then queries purchases), onPurchasesQueryUpdated (matches purchases to cached
 * products) and recreateFoundSubscription (restores on the backend, stores the returned user and
 * token, sends conversion events). onAttach must run before anything that touches view, because
 * view is lateinit; it also builds the help-center configuration. Background work runs on IO under
 * one shared job, and view calls mostly switch to Main first.
 */
package com.lorbetra.welvolor.settings

import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.LogoutUseCase
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.extentions.convertPriceForEvent
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.iap.PurchaseRegistrationFailed
import com.lorbetra.welvolor.iap.BillingManagerKt.getDuration
import com.lorbetra.welvolor.model.iab.PurchaseDestination
import com.lorbetra.welvolor.model.iab.PurchaseState
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.user.ChangeUserUseCase
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserApiModel
import com.lorbetra.welvolor.user.apiclient.UserDomainModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.net.responses.UserWithTokenResponse
import com.lorbetra.welvolor.util.ZendeskUtils
import com.lorbetra.welvolor.util.tracking.FacebookTracker
import com.google.gson.Gson
import timber.log.Timber
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import zendesk.configurations.Configuration
import zendesk.support.request.RequestConfiguration

@SuppressWarnings("TooManyFunctions")
class SettingsPresenter @Inject constructor(
    private val profileManager: ProfileManager,
    private val dayPartingStatus: DayPartingStatus,
    private val userRepository: UserRepository,
    private val userManager: UserManager,
    private val sendEvent: SendEvent,
    private val payWall: PayWall,
    private val gson: Gson,
    private val billingRepository: BillingRepository,
    private val logoutUseCase: LogoutUseCase,
    private val changeUserUseCase: ChangeUserUseCase,
    private val reservoirManager: ReservoirManager,
    private val facebookTracker: FacebookTracker,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : CoroutineScope {

    /**
     * One job is the parent of every coroutine launched here. Combined with Dispatchers.IO, a
     * plain launch runs on IO, so UI work must switch with withContext(Dispatchers.Main).
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Assigned only in onAttach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var view: SettingsView

    /**
     * Stays null until setupZenDesk finds a stored user. onHelpCenterClicked passes it on as it
     * is, so the view may receive null.
     */
    private var configuration: Configuration? = null

    /**
     * Set only by a successful profile fetch in onLanguageClicked. While it is null,
     * updateLanguage sends the analytics event but makes no profile update.
     */
    private var profileDomainModel: UserProfileDomainModel? = null

    /**
     * Filled after billing setup succeeds. While it is empty, no queried purchase can match a
     * product, so nothing is restored and the user gets no message.
     */
    private var allProductsCache: List<Product> = listOf()

    /**
     * Reports the language the user picked as a button click on the settings screen.
     */
    private fun changeLanguageEvent(newLanguage: String) {
        val map = mutableMapOf<String, String>()
        map["eventType"] = "click"
        map["clickType"] = "languageChange"
        map["screenName"] = SCREEN_NAME
        map["elementName"] = newLanguage
        map["elementType"] = "button"
        sendEvent.sendSnowplowEvent(map)
    }

    @SuppressWarnings("NestedBlockDepth")
    private fun onPurchasesQueryUpdated(purchases: List<Purchase>) {
        try {
            if (purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    val foundProduct = allProductsCache.firstOrNull {
                        it.sku == purchase.products.firstOrNull()
                    }
                    foundProduct?.let {
                        Timber.d(purchase.originalJson)
                        launch {
                            withContext(Dispatchers.Main) {
                                view.showProgressbar()
                            }
                            // Runs on IO. recreateFoundSubscription launches a further coroutine,
                            // so this one returns right after starting it.
                            recreateFoundSubscription(purchase, foundProduct)
                        }
                    }
                }
            } else {
                launch(Dispatchers.Main) {
                    view.onUserHasNoSubsToRestore()
                }
            }
        } catch (e: Exception) {
            // The exception text is logged and also shown to the user. The progress bar is hidden
            // in case a restore had already shown it.
            val grunt = "Not able to query old purchases: ${e.localizedMessage}"
            Timber.d(grunt)
            launch(Dispatchers.Main) {
                view.showMessage(grunt)
                view.hideProgressbar()
            }
        }
    }

    private fun openArchiveWorkoutsEvent() {
        val map = mutableMapOf<String, String>()
        map["screenName"] = "settingsArchived"
        map["eventType"] = "view"
        sendEvent.sendSnowplowEvent(map)
    }

    private fun openDownloadsEvent() {
        val map = mutableMapOf<String, String>()
        map["screenName"] = "settingsDownload"
        map["eventType"] = "view"
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * Runs on construction, so each new presenter instance reports one settings-menu view.
     */
    init {
        openSettingsEvent()
    }

    private fun openSettingsEvent() {
        val map = mutableMapOf<String, String>()
        map["screenName"] = "settingsMenu"
        map["eventType"] = "view"
        sendEvent.sendSnowplowEvent(map)
    }

    private fun openSubscriptionEvent() {
        val map = mutableMapOf<String, String>()
        map["screenName"] = "settingsSubscription"
        map["eventType"] = "view"
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * Makes three tracking calls: a Snowplow conversion with state SUCCESS, a generic "conversion"
     * event whose eventValue is "trial" only for TrialTwelveMonths and "paid_subscription"
     * otherwise, and a Facebook purchase log. Price is micros divided by 1E6, for example 9990000
     * becomes "9.99".
     */
    private fun sendSuccessfulPurchaseEvents(subsProduct: Product, purchase: Purchase) {
        sendConversionEvent(
            PurchaseState.SUCCESS,
            PurchaseDestination.BACKEND,
            subsProduct
        )
        val properties = mutableMapOf<String, String>()
        val duration = getDuration(subsProduct)
        if (subsProduct is Product.TrialTwelveMonths) {
            properties["eventType"] = "conversion"
            properties["screenName"] = SCREEN_NAME
            properties["eventValue"] = "trial"
            properties["subscriptionDuration"] = duration
            properties["subscriptionPrice"] = (subsProduct.priceAmountMicros / 1E6).toString()
            properties["subscriptionCurrency"] = subsProduct.priceCurrencyCode
        } else {
            properties["eventType"] = "conversion"
            properties["screenName"] = SCREEN_NAME
            properties["eventValue"] = "paid_subscription"
            properties["subscriptionDuration"] = duration
            properties["subscriptionPrice"] = (subsProduct.priceAmountMicros / 1E6).toString()
            properties["subscriptionCurrency"] = subsProduct.priceCurrencyCode
        }
        sendEvent.send(
            "conversion",
            properties
        )
        // Formats the purchase time in the device's time zone with a numeric offset, for example
        // "2024-01-05 14:03:00+0100". Any formatting exception is swallowed, and the initial value
        // is sent instead.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ")
        var tmpP = ""
        try {
            tmpP = purchase.purchaseTime
                .let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toOffsetDateTime() }
                .format(formatter)
        } catch (e: Exception) {
        }
        facebookTracker.logPurchase(
            purchase.orderId,
            subsProduct.name,
            subsProduct.title,
            subsProduct.description,
            subsProduct.priceAmount,
            subsProduct.billingPeriod,
            tmpP,
            purchase.products.size,
            purchase.products.first(), // the purchased product's sku
            Currency.getInstance(subsProduct.priceCurrencyCode),
            "long_sales_page"
        )
    }

    /**
     * Logs the help-center view, then opens it with the Zendesk configuration, which may be null.
     */
    fun onHelpCenterClicked() {
        val metaMap = mutableMapOf<String, String>()
        metaMap["eventType"] = "view"
        metaMap["screenName"] = "settingsHelpcenter"
        sendEvent.sendSnowplowEvent(metaMap)
        view.goToHelpCenter(configuration)
    }

    /**
     * Logs the invite click, then asks the view to open sharing.
     */
    fun onInviteFriendClicked() {
        val metaMap = mutableMapOf<String, String>()
        metaMap["eventType"] = "click"
        metaMap["clickType"] = "navigationClick"
        metaMap["screenName"] = "inviteAFriend"
        sendEvent.sendSnowplowEvent(metaMap)
        view.share()
    }

    /**
     * Tracing starts here. stopTracing is expected to end it once the privacy page has loaded.
     */
    fun onPrivacyPolicyClicked() {
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.SETTING_LOAD_TO_POLICY_PRIVACY)
        val metaMap = mutableMapOf<String, String>()
        metaMap["eventType"] = "view"
        metaMap["screenName"] = "settingsPrivacyPolicy"
        sendEvent.sendSnowplowEvent(metaMap)
        view.goToPP()
    }

    /**
     * Logs the restore click, then starts billing setup with the given activity. The rest of the
     * flow continues through the billing callbacks.
     */
    fun onRestorePurchaseClicked(activity: AppCompatActivity) {
        val metaMap = mutableMapOf<String, String>()
        metaMap["eventType"] = "click"
        metaMap["clickType"] = "navigationClick"
        metaMap["screenName"] = SCREEN_NAME
        metaMap["elementName"] = "restore_purchase"
        metaMap["elementType"] = "listed_card"
        sendEvent.sendSnowplowEvent(metaMap)
        launchRestoreProcess(activity)
    }

    fun onTermsAndConditionsClicked() {
        // Like the privacy-policy path: the timing trace starts before the analytics event and the
        // navigation.
        tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.SETTING_LOAD_TO_TERMS_AND_CONDITIONS)
        val metaMap = mutableMapOf<String, String>()
        metaMap["eventType"] = "view"
        metaMap["screenName"] = "settingsTos"
        sendEvent.sendSnowplowEvent(metaMap)
        view.goToToC()
    }

    fun openAccountEvent() {
        val metaMap = mutableMapOf<String, String>()
        metaMap["screenName"] = "settingsAccount"
        metaMap["eventType"] = "view"
        sendEvent.sendSnowplowEvent(metaMap)
    }

    fun openHealthConnectEvent() {
        val metaMap = mutableMapOf<String, String>()
        metaMap["screenName"] = "settingsGoogleFit"
        metaMap["eventType"] = "view"
        sendEvent.sendSnowplowEvent(metaMap)
    }

    fun openPersonalizationEvent() {
        val metaMap = mutableMapOf<String, String>()
        metaMap["screenName"] = "settingsPersonalization"
        metaMap["eventType"] = "view"
        sendEvent.sendSnowplowEvent(metaMap)
    }

    fun openRemindersEvent() {
        val metaMap = mutableMapOf<String, String>()
        metaMap["screenName"] = "settingsReminder"
        metaMap["eventType"] = "view"
        sendEvent.sendSnowplowEvent(metaMap)
    }

    /**
     * Identifies the user to Zendesk by email and name, and stores a request configuration with
     * the default subject and custom fields built from the user id.
     */
    private fun createZendeskConfiguration(user: UserDomainModel) {
        ZendeskUtils.identifyUser(user.email, user.name)
        configuration = RequestConfiguration.Builder()
            .withRequestSubject(ZendeskUtils.defaultSubject)
            .withCustomFields(ZendeskUtils.createZendeskPayload(user.id))
            .config()
    }

    /**
     * Pro status means only that the paywall reports itself open.
     */
    private fun isUserPro(): Boolean {
        return payWall.isOpen()
    }

    /**
     * Only two callbacks do work: setup completion and the purchase query. Purchase updates and
     * purchase failures are ignored on this screen.
     */
    private fun launchRestoreProcess(appCompatActivity: AppCompatActivity) {
        billingRepository.build(
            activity = appCompatActivity,
            onBillingClientSetupFinished = ::onBillingRepositorySetupFinished,
            onConsumeFinished = { Timber.d("onConsumeFinished") },
            onPurchasesUpdated = {},
            onPurchasesQueryUpdated = ::onPurchasesQueryUpdated,
            onPurchaseFailed = {}
        )
    }

    /**
     * Any result other than Success ends the flow silently. The product fetch must finish before
     * queryPurchases, because the query callback reads allProductsCache.
     */
    private fun onBillingRepositorySetupFinished(b: BillingSystemSetupResult) {
        if (b == BillingSystemSetupResult.Success) {
            launch {
                allProductsCache = billingRepository.fetchAllSubscriptions()
                billingRepository.queryPurchases()
            }
        }
    }

    /**
     * A STARTED conversion event is sent before the backend call. On success, the response JSON is
     * parsed into UserWithTokenResponse, the user and token are saved both in userManager and
     * through changeUserUseCase, and success events follow. A Failure with a null error reports
     * nothing, but the progress bar is still hidden after the when in every case.
     */
    private fun recreateFoundSubscription(purchase: Purchase, subsProduct: Product) {
        sendConversionEvent(PurchaseState.STARTED, PurchaseDestination.BACKEND, subsProduct)
        launch {
            when (
                val result =
                    billingRepository.restorePurchase(purchase.purchaseToken)
            ) {
                is Success -> {
                    val data = result.data
                    val response = gson.fromJson(data, UserWithTokenResponse::class.java)
                    val user: UserApiModel = response.user
                    val tok: String = response.token
                    userManager.updateLocalUserAndToken(user, tok)
                    changeUserUseCase.saveNewUser(
                        user.id,
                        user.abToken,
                        tok,
                        false,
                        user.language
                    )
                    sendSuccessfulPurchaseEvents(subsProduct = subsProduct, purchase = purchase)
                    withContext(Dispatchers.Main) {
                        view.onUserRestoredSubscription()
                    }
                }
                is Failure -> {
                    result.error?.let {
                        // A null localized message falls back to a fixed text. The same text goes
                        // to analytics and to the on-screen message.
                        val grunt = it.localizedMessage ?: "Something get wrong"
                        sendFailedPurchaseEvents(subsProduct, grunt)
                        withContext(Dispatchers.Main) {
                            view.showMessage(grunt)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                view.hideProgressbar()
            }
        }
    }

    /**
     * Builds the shared conversion properties. is_trial and is_introductory_price are both "true"
     * only for TrialTwelveMonths and "false" for every other product, including null. Only the
     * FAILED state adds the error text as eventValue, with eventAction "error".
     */
    private fun sendConversionEvent(
        purchaseState: PurchaseState,
        purchaseDestination: PurchaseDestination,
        subsProduct: Product?,
        errorMessage: String = "unknown"
    ) {
        val map = sendEvent.createSNPLPropertiesMap(
            "conversion",
            SCREEN_NAME,
            "salesPage",
            "16",
            product = subsProduct?.sku,
            price = subsProduct?.priceAmountMicros.convertPriceForEvent(),
            currency = subsProduct?.priceCurrencyCode,
            is_trial = "${subsProduct is Product.TrialTwelveMonths}",
            is_introductory_price = "${subsProduct is Product.TrialTwelveMonths}",
            ConversionStatus = purchaseState.state,
            destination = purchaseDestination.destination
        ).toMutableMap()
        if (purchaseState == PurchaseState.FAILED) {
            map["eventValue"] = errorMessage
            map["eventAction"] = "error"
        }
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * Logs a PurchaseRegistrationFailed, then sends a FAILED conversion event with the error cut
     * to at most characters 0 to 999.
     */
    private fun sendFailedPurchaseEvents(subsProduct: Product, error: String) {
        Timber.e(PurchaseRegistrationFailed(error))
        sendConversionEvent(
            PurchaseState.FAILED,
            PurchaseDestination.BACKEND,
            subsProduct,
            errorMessage = error.safeSubString(0, 999)
        )
    }

    /**
     * If reading the stored user throws IllegalStateException, the user is logged out. A null user
     * leaves the configuration null.
     */
    private fun setupZenDesk() {
        try {
            userRepository.getUser()?.let(::createZendeskConfiguration)
        } catch (e: IllegalStateException) {
            Timber.d(e.localizedMessage)
            onLogoutClicked()
        }
    }

    // ---------------------------------------- Region Public Calls ------------------------------------------------
    fun onAttach(view: SettingsView) {
        // view must be set before setupZenDesk, because the logout fallback inside it navigates
        // through view.
        this.view = view
        setupZenDesk()
    }

    /**
     * Non-pro users go to the sales page, and no downloads event or trace is recorded for them.
     */
    fun onDownloadsClicked() {
        if (isUserPro()) {
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.DOWNLOAD_PAGE)
            view.goToDownloads()
            openDownloadsEvent()
        } else {
            view.goToSalesPage()
        }
    }

    /**
     * If getUserId fails, nothing happens. The id is read as a Number and widened to Long. A
     * successful profile fetch caches it and preselects its language. A failure with a non-null
     * error opens the dialog with no preselection.
     */
    fun onLanguageClicked() {
        launch {
            val rid = userRepository.getUserId()
            if (rid is Success) {
                val id = (rid.data as Number).toLong()
                val profileResult = profileManager.getUserProfile(id)
                if (profileResult is Success) {
                    val data: UserProfileDomainModel = profileResult.data
                    profileDomainModel = data
                    withContext(Dispatchers.Main) {
                        view.showLanguageChangeDialog(data.language)
                    }
                }
                if (profileResult is Failure) {
                    profileResult.error?.let {
                        withContext(Dispatchers.Main) {
                            view.showLanguageChangeDialog(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs in order on one IO coroutine: logout analytics, logout, clearing unregistered
     * purchases, then navigation to the welcome screen.
     */
    fun onLogoutClicked() {
        launch {
            val metaMap = sendEvent.createSNPLPropertiesMap(
                "click",
                "settingsMenu",
                elementName = "logout",
                elementType = "listed_card",
                clickType = "navigationClick"
            )
            sendEvent.sendSnowplowEvent(metaMap)

            logoutUseCase.logout()
            billingRepository.cleanUnregisteredPurchase()
            view.goToWelcomeScreen()
        }
    }

    fun onShowDebugMenuClicked() {
        // The debug menu opens only while the shared menuOpened flag is false. The flag is set
        // before navigating, so repeated taps do not open it again.
        if (!reservoirManager.menuOpened) {
            reservoirManager.menuOpened = true
            view.goToDebugMenu()
        }
    }

    /**
     * The archive view event and the navigation happen for everyone. Only pro users get the timing
     * trace.
     */
    fun onPastWorkoutsClicked() {
        openArchiveWorkoutsEvent()
        if (isUserPro()) {
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.ARCHIVED_WORKOUT)
        }
        view.goToPastWorkouts()
    }

    /**
     * Same gate as downloads, but here the subscription view event is sent before the check, so it
     * is also recorded for users sent to the sales page.
     */
    fun onSubscriptionManagementClicked() {
        openSubscriptionEvent()
        if (payWall.isOpen()) {
            tracingOfTimeTracker.startTracing(TracingOfTimeNamingEnum.SETTING_LOAD_TO_SUBSCRIPTION)
            view.goToSubscriptionManagement()
        } else {
            view.goToSalesPage()
        }
    }

    /**
     * Ends a trace started by one of the click handlers, tagged with the screen that finished
     * loading.
     */
    fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) =
        tracingOfTimeTracker.stopTracing(screenName, tracingName)

    /**
     * The analytics event is sent before any check. The method returns early if there is no stored
     * user, and it needs a profile cached by onLanguageClicked. The whole cached profile is sent
     * back with only the language changed, and its single goal is wrapped in a list.
     */
    fun updateLanguage(newLang: String) {
        changeLanguageEvent(newLang)
        val user = userRepository.getUser() ?: return
        profileDomainModel?.let {
            launch {
                val updatedProfileResult =
                    profileManager.updateUserProfile(
                        userId = user.id,
                        firstName = it.firstName,
                        lastName = it.lastName,
                        gender = it.gender,
                        language = newLang,
                        dateOfBirth = it.dateOfBirth,
                        goals = arrayListOf(it.goal),
                        height = it.height,
                        heightType = it.heightType,
                        weight = it.weight,
                        weightType = it.weightType,
                        goalWeight = it.goalWeight,
                        email = it.email
                    )
                if (updatedProfileResult is Success) {
                    userRepository.resetLanguage(newLang)
                    // The day-parting language flag is true only for exactly "en". For example,
                    // "en" gives true and "de" gives false.
                    dayPartingStatus.setLanguage(newLang == "en")
                    withContext(Dispatchers.Main) {
                        view.updateAppLocale()
                    }
                }
                // A Failure with a null error gives no feedback to the user.
                if (updatedProfileResult is Failure) {
                    updatedProfileResult.error?.let {
                        withContext(Dispatchers.Main) {
                            view.displayFailedToUpdateProfile()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Used as screenName in the restore, language and conversion events.
         */
        const val SCREEN_NAME = "settingsMenu"
    }
}
