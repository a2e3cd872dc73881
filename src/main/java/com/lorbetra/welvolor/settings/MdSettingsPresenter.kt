/*
 * Presenter behind a settings screen: it receives an MdSettingsView in onAttach, turns menu clicks
 * into view navigation and sends Snowplow click events for several of them. On attach it builds a
 * Zendesk request config from the stored user, and logs out when there is none. Restoring
 * purchases builds the billing repository with callbacks. On successful setup it caches all
 * subscriptions and then queries purchases; each returned purchase whose sku matches a cached
 * product goes to onPurchaseFound in a coroutine. Coroutines run on IO, and some view calls are
 * wrapped in launch(Dispatchers.Main).
 */
package com.lorbetra.welvolor.settings

import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.annotations.DefaultSharedPreferences
import com.lorbetra.welvolor.core.extentions.convertPriceForEvent
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.iap.PurchaseRegistrationFailed
import com.lorbetra.welvolor.iap.BillingManagerKt.getDuration
import com.lorbetra.welvolor.logout.LogoutUseCase
import com.lorbetra.welvolor.model.iab.PurchaseDestination
import com.lorbetra.welvolor.model.iab.PurchaseState
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager
import com.lorbetra.welvolor.user.ChangeUserUseCase
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserDomainModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.util.ZendeskUtils
import com.lorbetra.welvolor.util.tracking.FacebookTracker
import com.google.gson.Gson

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Currency

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

import zendesk.commonui.UiConfig
import zendesk.support.request.RequestUiConfig

/**
 * Implements CoroutineScope itself, so every bare launch in this class runs on Dispatchers.IO as a
 * child of job.
 */
class MdSettingsPresenter @Inject constructor(
  internal val profileManager: UserProfileManager,
  internal val dayPartingStatus: DayPartingStatus,
  @DefaultSharedPreferences private val prefs: SharedPreferences,
  internal val userRepository: UserRepository,
  internal val userManager: UserManager,
  private val sendEvent: SendEvent,
  private val payWall: PayWall,
  internal val gson: Gson,
  internal val billingRepository: BillingRepository,
  private val logoutUseCase: LogoutUseCase,
  internal val changeUserUseCase: ChangeUserUseCase,
  private val reservoirManager: ReservoirManager,
  private val facebookTracker: FacebookTracker
) : CoroutineScope {

  private val SCREEN_NAME = "settingsMenu"
  /**
   * The getter reads job at each access rather than at construction, so it can refer to job even
   * though job is declared further down.
   */
  override val coroutineContext: CoroutineContext
    get() = job + Dispatchers.IO

  /**
   * Sends three events in order: a Snowplow SUCCESS/BACKEND conversion, a "conversion" event, then
   * a Facebook purchase log. The "conversion" event has eventValue "trial" only for
   * Product.TrialTwelveMonths and "paid_subscription" for every other product. Its price is micros
   * divided by 1,000,000, e.g. 4990000 becomes "4.99".
   */
  internal fun sendSuccessfulPurchaseEvents(product: Product, purchase: Purchase) {
    sendConversionEvent(PurchaseState.SUCCESS, PurchaseDestination.BACKEND, product)
    val subscriptionDuration = getDuration(product)
    if (product is Product.TrialTwelveMonths) {
      sendEvent.send("conversion", mapOf(
        "eventType" to "conversion",
        "screenName" to SCREEN_NAME,
        "eventValue" to "trial",
        "subscriptionDuration" to subscriptionDuration,
        "subscriptionPrice" to (product.priceAmountMicros / 1000000.00).toString(),
        "subscriptionCurrency" to product.priceCurrencyCode
      ))
    } else {
      sendEvent.send("conversion", mapOf(
        "eventType" to "conversion",
        "screenName" to SCREEN_NAME,
        "eventValue" to "paid_subscription",
        "subscriptionDuration" to subscriptionDuration,
        "subscriptionPrice" to (product.priceAmountMicros / 1000000.00).toString(),
        "subscriptionCurrency" to product.priceCurrencyCode
      ))
    }

    // purchaseTime is epoch milliseconds, rendered in the device's default zone with a numeric
    // offset. For example, a purchase at noon in a +01:00 zone gives "yyyy-MM-dd 12:00:00+0100".
    facebookTracker.logPurchase(
      purchase.orderId, product.name, product.title, product.description, product.priceAmount, product.billingPeriod,
      Instant.ofEpochMilli(purchase.purchaseTime).atZone(ZoneId.systemDefault()).toOffsetDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssZ")),
      purchase.products.size,
      purchase.sku,
      Currency.getInstance(product.priceCurrencyCode),
      "long_sales_page"
    )
  }

  /**
   * Assigned only in onAttach; any call that touches view before that throws
   * UninitializedPropertyAccessException.
   */
  internal lateinit var view: MdSettingsView
    /**
     * While this is null, updateLanguage does nothing.
     */
    internal var profileDomainModel: UserProfileDomainModel? = null

  private val job = Job()

  /**
   * Stays null if setupZenDesk failed, and onHelpCenterClicked passes it to the view unchanged.
   */
  private var configuration: UiConfig? = null

  /**
   * Identifies the user to Zendesk by email and name, then builds the request UI config with the
   * default subject and custom fields derived from the user id.
   */
  private fun createZendeskConfiguration(user: UserDomainModel) {
    ZendeskUtils.identifyUser(user.email, user.name)
    configuration = RequestUiConfig.Builder()
      .withRequestSubject(ZendeskUtils.defaultSubject)
      .withCustomFields(ZendeskUtils.createZendeskPayload(user.id))
      .config()
  }

  /**
   * Any result other than Success is ignored. In the success case the cache is assigned before
   * queryPurchases is called, so purchases reported afterwards can be matched by sku.
   */
  private fun onBillingRepositorySetupFinished(result: BillingSystemSetupResult) {
    if (result == BillingSystemSetupResult.Success) {
      launch {
        allProductsCache = billingRepository.fetchAllSubscriptions()
        billingRepository.queryPurchases()
      }
    }
  }

  /**
   * Setup and purchase-query results come back to this presenter through method references; the
   * other three handlers are passed as objects.
   */
  private fun launchRestoreProcess(activity: AppCompatActivity) {
    billingRepository.build(
            activity,
            ::onBillingRepositorySetupFinished,
            RestoreConsumeFinished,
            RestorePurchasesReceived,
            ::onPurchasesQueryUpdated,
            RestoreMessageReceived)
  }

  /**
   * Empty until billing setup succeeds; while empty, no purchase can be matched in
   * onPurchasesQueryUpdated.
   */
  private var allProductsCache: List<Product> = emptyList()
  /**
   * Each purchase is matched to the first cached product with the same sku, and unmatched
   * purchases are skipped. An empty list tells the view there is nothing to restore. An exception
   * thrown directly in this block is shown as a message and hides the progress bar, both on the
   * main thread.
   */
  private fun onPurchasesQueryUpdated(purchases: List<Purchase>) {
    try {
      if (purchases.isNotEmpty()) {

        purchases.forEach { purchaseItem ->
          val foundPruduct = allProductsCache.firstOrNull { it.sku == purchaseItem.sku }
          foundPruduct?.let {
            Timber.d(purchaseItem.originalJson)
            launch {
              onPurchaseFound(purchaseItem, it)
            }
          }
        }
      } else {
        launch(Dispatchers.Main) { view.onUserHasNoSubsToRestore() }
      }
    } catch (e: Exception) {
      val msg = "Not able to query old purchases: ${e.localizedMessage}"
      Timber.d(msg)
      launch(Dispatchers.Main) {
        view.showMessage(msg)
        view.hideProgressbar()
      }
    }
  }

  /**
   * The STARTED conversion event is sent synchronously, before the recreation work is launched on
   * IO with this presenter passed in.
   */
  internal fun recreateFoundSubscription(
          purchase: Purchase,
          product: Product
  ) {
    sendConversionEvent(PurchaseState.STARTED, PurchaseDestination.BACKEND, product)
    launch {
      RecreateFoundSubscription(this@MdSettingsPresenter, purchase, product).run()
    }
  }

  /**
   * Builds one Snowplow conversion event with fixed element values "salesPage" and "16". is_trial
   * and is_introductory_price both come from the same check, so both are "true" only for
   * Product.TrialTwelveMonths. With a null product, sku and currency are null.
   */
  private fun sendConversionEvent(
    purchaseState: PurchaseState,
    purchaseDestination: PurchaseDestination,
    product: Product?,
    failureReason: String = "unknown"
  ) {
    val purchaseStateValue = purchaseState.state
    val purchaseDestinationValue = purchaseDestination.destination
    val isTrialValue = (product is Product.TrialTwelveMonths)
    val trial = isTrialValue.toString()
    val orderContainsFreeTrial = isTrialValue.toString()
    val productName = product?.sku
    val currencyValue = product?.priceCurrencyCode
    val priceValue = product?.priceAmountMicros.convertPriceForEvent()
    val eventProperties = sendEvent.createSNPLPropertiesMap(
      "conversion",
      SCREEN_NAME,
      "salesPage",
      "16",
      is_introductory_price = orderContainsFreeTrial,
      is_trial = trial,
      price = priceValue,
      currency = currencyValue,
      product = productName,
      ConversionStatus = purchaseStateValue,
      destination = purchaseDestinationValue).toMutableMap()
    // Only FAILED events carry the failure reason and the "error" action; the map was made mutable
    // above so these keys can be set.
    if (purchaseState == PurchaseState.FAILED) {
      eventProperties["eventValue"] = failureReason
      eventProperties["eventAction"] = "error"
    }
    sendEvent.sendSnowplowEvent(eventProperties)
  }

  /**
   * The full reason is logged through Timber.e, while the event receives only safeSubString(0,
   * 999) of it.
   */
  internal fun sendFailedPurchaseEvents(product: Product, failureReason: String) {
    Timber.e(PurchaseRegistrationFailed(failureReason))
    sendConversionEvent(
      PurchaseState.FAILED,
      PurchaseDestination.BACKEND,
      product,
      failureReason.safeSubString(0, 999)
    )
  }

  /**
   * The view is stored first because setupZenDesk can call onLogoutClicked, which later uses view
   * to navigate.
   */
  fun onAttach(view: MdSettingsView) {
    this.view = view
    setupZenDesk()
    view.loadUi()
  }

  /**
   * checkNotNull turns a missing stored user into IllegalStateException, which leads to logout;
   * other exception types are not caught here.
   */
  private fun setupZenDesk() {
    try {
      createZendeskConfiguration(checkNotNull(userRepository.getUser()))
    } catch (e: IllegalStateException) {
      Timber.d(e.localizedMessage)
      onLogoutClicked()
    }
  }

  fun onPrivacyPolicyClicked() {
    view.goToPP()
  }

  /**
   * An open paywall leads to subscription management; otherwise the user is sent to the sales
   * page. The click event is sent in both cases.
   */
  fun onSubscriptionManagementClicked() {
    val eventProperties = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = "subscriptions",
            elementType = "listed_card",
            clickType = "navigationClick")
    sendEvent.sendSnowplowEvent(eventProperties)
    if (payWall.isOpen) view.goToSubscriptionManagement()
    else view.goToSalesPage()
  }

  /**
   * Uses the same paywall check as subscription management but sends no click event.
   */
  fun onDownloadsClicked() {
    if (isUserPro()) view.goToDownloads()
    else view.goToSalesPage()
  }

  fun isUserPro(): Boolean = payWall.isOpen

  fun onWorkoutMusicClicked() {
    val eventProperties = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = "workout_music",
            elementType = "listed_card",
            clickType = "navigationClick")
    sendEvent.sendSnowplowEvent(eventProperties)
    view.goToWorkoutMusicSettings()
  }

  /**
   * The language work runs in a coroutine on Dispatchers.IO.
   */
  fun onLanguageClicked() {
    launch {
      languageClickedCoroutine()
    }
  }

  fun onTermsAndConditionsClicked() {
    view.goToToC()
  }

  fun onImprintClicked() {
    view.goToImprint()
  }

  fun onHelpCenterClicked() {
    view.goToHelpCenter(configuration)
  }

  fun onCreditsClicked() {
    view.goToCredits()
  }

  fun onPastWorkoutsClicked() {
    val eventProperties = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = "past_workouts",
            elementType = "listed_card",
            clickType = "navigationClick")
    sendEvent.sendSnowplowEvent(eventProperties)
    view.goToPastWorkouts()
  }

  fun onInviteAfriendClicked() {
    view.share()
  }

  /**
   * The steps run in sequence inside one IO coroutine: click event, logout, clearing unregistered
   * purchases, and finally navigation to the welcome screen.
   */
  fun onLogoutClicked() {
    launch {
      val eventProperties = sendEvent.createSNPLPropertiesMap(
              eventType = "click",
              screenName = SCREEN_NAME,
              elementName = "logout",
              elementType = "listed_card",
              clickType = "navigationClick"
      )
      sendEvent.sendSnowplowEvent(eventProperties)
      logoutUseCase.logout()
      billingRepository.cleanUnregisteredPurchase()
      view.goToWelcomeScreen()
    }
  }

  /**
   * The profile is read once at call time; the coroutine keeps working with that instance.
   */
  fun updateLanguage(newLang: String) {
    profileDomainModel?.let { profile -> launch {
      UpdateLanguageProfile(profile, this@MdSettingsPresenter, newLang).run()
    } }
  }

  fun onRestorePurchaseClicked(activity: AppCompatActivity) {
    val eventProperties = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = SCREEN_NAME,
            elementName = "restore_purchase",
            elementType = "listed_card",
            clickType = "navigationClick"
    )
    sendEvent.sendSnowplowEvent(eventProperties)

    launchRestoreProcess(activity)
  }

  /**
   * The menuOpened flag lets the debug menu open only once, as long as the flag stays true.
   */
  fun onShowDebugMenuClicked() {
    if (!reservoirManager.menuOpened) {
      reservoirManager.menuOpened = true
      view.goToDebugMenu()
    }
  }

  /**
   * A tag that was never stored reads as false.
   */
  suspend fun loadSwitchState(tag: String): Boolean {
    return prefs.getBoolean(tag, false)
  }
}
