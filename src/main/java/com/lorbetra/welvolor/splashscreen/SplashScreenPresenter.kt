/*
 * Decides where the app goes on launch and prepares the user session on the way. bootstrap checks
 * connectivity and app version on the calling thread. It then runs one coroutine on the IO scope
 * that fetches remote config, loads the login status, starts timing traces, settles unacknowledged
 * store purchases and branches on logged-in, logged-out or guest users. Each branch ends in a view
 * navigation or an app restart. Navigation goes through the view that attach and detach set and
 * clear, so results arriving with no view attached are dropped.
 */
package com.lorbetra.welvolor.splashscreen

import android.content.Context
import android.net.Uri
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.LogoutUseCase
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase
import com.lorbetra.welvolor.abtesting.ReservoirManager
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.appupdater.AppUpdateState
import com.lorbetra.welvolor.core.extentions.keepDecimalPlacesWithoutRounding
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider
import com.lorbetra.welvolor.deeplinksmanager.DeepLink
import com.lorbetra.welvolor.deeplinksmanager.DeepLinkMainManager
import com.lorbetra.welvolor.deeplinksmanager.Screen
import com.lorbetra.welvolor.iap.BillingRepository
import com.lorbetra.welvolor.iap.BillingSystemSetupResult
import com.lorbetra.welvolor.iap.PurchaseCreationRequest
import com.lorbetra.welvolor.iap.ReRunResult
import com.lorbetra.welvolor.loginstatus.LoadUserLoginStatusUseCase
import com.lorbetra.welvolor.loginstatus.LoginStatus
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.playback.net.PlaybacksRepository
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.user.ChangeUserUseCase
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.usercore.UserCore
import com.lorbetra.welvolor.util.config.ConfigurationManager
import com.lorbetra.welvolor.util.tracking.FacebookTracker
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

class SplashScreenPresenter @Inject constructor(
    private val loadUserLoginStatus: LoadUserLoginStatusUseCase,
    private val loadUserExperimentsUseCase: LoadUserExperimentsUseCase,
    private val payWall: PayWall,
    private val deepLinkMainManager: DeepLinkMainManager,
    private val networkDetailsProvider: NetworkDetailsProvider,
    private val userManager: UserManager,
    private val billingRepository: BillingRepository,
    private val sendEvent: SendEvent,
    private val userCore: UserCore,
    private val changeUserUseCase: ChangeUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val dayPartingStatus: DayPartingStatus,
    private val appUpdateManager: AppUpdateManager,
    private val playbacksRepository: PlaybacksRepository,
    private val reservoirManager: ReservoirManager,
    private val startupRepository: StartupRepositoryImpl,
    private val tracingOfTimeTracker: TracingOfTimeTracker,
    private val facebookTracker: FacebookTracker
) {

    /**
     * True from successful billing setup until the purchase callback closes the connection;
     * dispose uses it to close a connection that is still open.
     */
    private var isBillinRepositoryInitialized = false
    /**
     * Set only as the last step of the bootstrap coroutine, so the maintenance, network-failure
     * and 401 returns leave it false and a later bootstrap call runs the whole sequence again.
     */
    private var isBootstrapped = false
    /**
     * Assigned before startTracings runs, because that method reads this field instead of taking a
     * parameter.
     */
    private var loginUserStatus: LoginStatus? = null

    /**
     * Parent job of the bootstrap coroutine; view calls made inside it run on the IO dispatcher
     * unless wrapped in withContext, as the maintenance dialog is.
     */
    private var job: Job = Job()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    private var view: SplashScreenContract.View? = null

    /**
     * Returns true when the freshly fetched config turns on maintenance mode, after showing the
     * dialog on the main thread; bootstrap stops on that result without loading the user.
     */
    private suspend fun fetchRemoteConfig(): Boolean {
        startupRepository.fetchRemoteConfig()
        if (ConfigurationManager.getBlocking("maintenance_mode", false)) {
            val message =
                ConfigurationManager.getBlocking("maintenance_message", "")
            withContext(Dispatchers.Main) {
                view?.showMaintenanceDialog(message)
            }
            return true
        }
        return false
    }

    /**
     * Suspends until the billing connection either fails to set up or delivers its purchases,
     * turning the callback API into one suspend call. Bootstrap waits here before user-specific
     * work, but each purchase registration runs in GlobalScope and is not awaited, so
     * payWall.isOpen may flip to true after bootstrap has moved on.
     */
    private suspend fun findAndAcknowledgePurchases(context: Context, status: LoginStatus) {
        suspendCancellableCoroutine<Unit> { continuation ->
            billingRepository.build(context, {
                if (it == BillingSystemSetupResult.Success) {
                    isBillinRepositoryInitialized = true
                    // On success the continuation is not resumed here but in the purchase callback
                    // below, so bootstrap stays suspended until that callback runs.
                    billingRepository.queryPurchases()
                } else {
                    // The isActive check keeps a second resume, or a resume after cancellation,
                    // from happening when more than one callback fires.
                    if (continuation.isActive) {
                        continuation.resume(Unit)
                    }
                }
            }, {

            }, {

            }, {
                // Only purchases not yet acknowledged are handled; an empty result skips the loop
                // and goes straight to closing the connection.
                val purches = it.filterNot { purchase -> purchase.isAcknowledged }
                for (purchase in purches) {
                    val sku = purchase.products.first()
                    val purchaseToken = purchase.purchaseToken
                    val orderId = purchase.orderId
                    // The request carries fixed page and placement labels, empty strings and zero
                    // for fields not known here, and the device locale's country as region, e.g.
                    // "DE" for Locale.GERMANY.
                    val request = PurchaseCreationRequest(
                        "long_sales_page",
                        "popup",
                        sku,
                        purchaseToken,
                        "",
                        orderId,
                        0L,
                        "",
                        regionCode = Locale.getDefault().country
                    )
                    // Acknowledging comes before registering. A status other than logged-in or
                    // guest gets a Failure without any server call, only a Success opens the
                    // paywall, and failures are only logged.
                    GlobalScope.launch {
                        billingRepository.acknowledgePurchase(purchase.purchaseToken)
                        val result = when (status) {
                            is LoginStatus.LoggedInUser -> {
                                billingRepository.registerPurchase(status.user.id, request)
                            }
                            is LoginStatus.GuestUser -> {
                                billingRepository.registerGuestPurchase(request)
                            }
                            else -> {
                                Failure(RuntimeException("User is logged out"))
                            }
                        }

                        if (result is Success) {
                            payWall.isOpen = true
                        }

                        if (result is Failure) {
                            result.error?.let {
                                Timber.e(it)
                            }
                        }
                    }
                }
                // Runs right after the launches, not after they finish, and clears the flag so the
                // presenter's dispose does not close the connection a second time.
                billingRepository.dispose()
                isBillinRepositoryInitialized = false
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }, {

            })
        }
    }

    /**
     * The network and app-update checks run synchronously and redirect before any coroutine
     * starts; an earlier completed run makes the call return at once.
     */
    fun bootstrap(context: Context, uri: Uri?) {
        if (isBootstrapped) return

        if (!networkDetailsProvider.isConnected) {
            view?.goToNoInternetConnection()
            return
        }

        val appUpdateState = appUpdateManager.checkAppUpdateStatus(7137L)

        if (appUpdateState is AppUpdateState.Outdated) {
            view?.goToAppUpdater()
            return
        }

        scope.launch {
            // Maintenance mode ends the run here and leaves isBootstrapped false.
            if (fetchRemoteConfig()) return@launch

            val status = loadUserLoginStatus.load()
            loginUserStatus = status

            // Must follow the assignment above. It also runs before purchases and the user load,
            // so the logged-in trace choice sees the paywall state from before this launch updates
            // it.
            startTracings()

            // Purchase handling sees the status just loaded, so guests register as guests and a
            // logged-out status only acknowledges.
            findAndAcknowledgePurchases(context, status)

            if (status is LoginStatus.LoggedInUser) {
                changeUserUseCase.updateUserTokenAndAnalyticsIDs(status.user.id, status.user.token)
                restoreUnpublishedPlayback()
                // A null result means nothing was re-run and no events are sent.
                val result = billingRepository.rerunFailedRegistration()
                result?.let {
                    sendEventsAfterRerunFailedRegistration(it)
                }
                val userResult = userManager.loadUser()
                if (userResult is Success) {
                    val user = userResult.data
                    val isEnglish = user.language.equals("en", false)
                    // Subscribed means a current subscription exists and is not canceled, e.g. a
                    // canceled subscription sets the paywall closed.
                    val isSubscribed = user.currentSubscription != null && !user.currentSubscription!!.canceled
                    sendLaunchEvent()
                    facebookTracker.setUserData(user.id)
                    payWall.isOpen = isSubscribed
                    billingRepository.cleanUnregisteredPurchase()
                    dayPartingStatus.isAvailable = isEnglish
                }

                // Failures are split by whether the error message contains "401": "HTTP 401
                // Unauthorized" logs out and restarts, while any other message leads to the
                // no-connection screen. A Failure whose error is null fits neither test and falls
                // through to normal navigation, as a Success does.
                if (userResult is Failure && userResult.error != null && userResult.error?.localizedMessage?.contains("401", false) != true
                ) {
                    view?.goToNoInternetConnection()
                    return@launch
                } else if (userResult is Failure && userResult.error != null && userResult.error?.localizedMessage?.contains("401", false) == true
                ) {
                    // Logout runs on the Default dispatcher and finishes before restartApp is
                    // called.
                    withContext(Dispatchers.Default) {
                        logoutUseCase.logout()
                    }
                    view?.restartApp()
                    return@launch
                } else {
                    // A deep link wins over the paywall; without one, a closed paywall leads to
                    // the sales page and an open one leads home.
                    if (uri != null) {
                        navigateAccordingToDeepLink(uri)
                    } else {
                        if (payWall.isClosed) {
                            view?.goToSalesPage()
                        } else {
                            goHome()
                        }
                    }
                }

            } else if (status is LoginStatus.LoggedOutUser) {
                Timber.d("User is logged out")
                // A logged-out user gets a fresh guest account, saved as the current user before
                // the user and experiments are loaded, so those loads run for the guest.
                val userResult = userCore.loadGuestUser()

                if (userResult is Success) {
                    val guestModel = userResult.data
                    changeUserUseCase.saveNewUser(
                        guestModel.user.id,
                        guestModel.user.abToken,
                        guestModel.token,
                        true,
                        guestModel.user.language
                    )
                    // Its result is not used here.
                    userManager.loadUser()
                    // Here the language must equal "en" exactly, the same case-sensitive test the
                    // other branches make with equals("en", false).
                    dayPartingStatus.isAvailable = guestModel.user.language == "en"
                    loadUserExperimentsUseCase.fetchAndStoreExperiments()
                    view?.goToLoginGetStarted()
                    sendLaunchEvent()
                    facebookTracker.setUserData(guestModel.user.id)
                }

                // Only a failure with a non-null error navigates; with a null error the splash
                // screen stays and the run still marks itself bootstrapped.
                if (userResult is Failure) {
                    userResult.error?.let {
                        Timber.e(it)
                        view?.goToNoInternetConnection()
                    }
                }
            } else if (status is LoginStatus.GuestUser) {
                Timber.d("User is guest")
                val userResult = userManager.loadUser()

                if (userResult is Success) {
                    val user = userResult.data
                    val isSubscribed = user.currentSubscription != null && !user.currentSubscription!!.canceled
                    val isEnglish = user.language.equals("en", false)
                    dayPartingStatus.isAvailable = isEnglish
                    payWall.isOpen = isSubscribed
                    view?.goToLoginGetStarted()
                    sendLaunchEvent()
                    facebookTracker.setUserData(user.id)
                }
                // A guest whose user cannot be loaded is logged out and the app restarted; unlike
                // the logged-in branch there is no early return, so isBootstrapped is still set
                // afterwards.
                if (userResult is Failure && userResult.error != null) {
                    userResult.error?.let { genericFailure ->
                        withContext(Dispatchers.Default) {
                            logoutUseCase.logout()
                        }
                        view?.restartApp()
                    }
                }
            }

            // Reached after every branch that does not return early, including a login status that
            // matches none of the three checks.
            isBootstrapped = true
        }
    }

    fun attach(view: SplashScreenContract.View) {
        this.view = view
        // A push-status event is sent on every attach, that is once per resume and bootstrap.
        sendPushNotificationsStatusEvent(view.getNotificationsStatusMap())
    }

    /**
     * Only clears the view; a running bootstrap coroutine keeps going and its later view?. calls
     * do nothing.
     */
    fun detach() {
        view = null
    }

    /**
     * Closes the billing connection only if setup succeeded and the purchase callback has not
     * closed it yet. The coroutine scope is not cancelled here.
     */
    fun dispose() {
        if (isBillinRepositoryInitialized) {
            billingRepository.dispose()
        }
    }

    private fun goHome() {
        view?.goHome()
    }

    /**
     * Maps a resolved deep link to at most one view navigation. Known links switch on the landing
     * screen, unknown links go home, and any other resolution result navigates nowhere.
     */
    private fun navigateAccordingToDeepLink(uri: Uri) {
        val deepLink = deepLinkMainManager.resolve(uri)
        when (deepLink) {
            is DeepLink.KnownDeepLink -> {
                Timber.d("DeepLink is: $deepLink")
                when (deepLink.landingScreen) {
                    Screen.Home -> {
                        goHome()
                    }
                    Screen.Sales -> {
                        view?.goToSalesPage()
                    }
                    // Explore, Today and Profile pass the link's own name as source and the id as
                    // text, so a missing id arrives as the string "null".
                    Screen.Explore -> {
                        val source = deepLink.name
                        val nonNullDateString = deepLink.landingScreenPayload["id"].toString()
                        view?.goHomeTo(source, nonNullDateString)
                    }
                    Screen.Collection -> {
                        // A missing ("null") or non-numeric id leads home. The Sandwich case
                        // below uses toLongOrNull and passes null instead.
                        val id = deepLink.landingScreenPayload["id"].toString().toLongOrNull() ?: return goHome()
                        val source = deepLink.parentScreen.name
                        view?.goToCollectionDetail(id, source)
                    }
                    // The type string selects the sandwich page; any type outside the five listed
                    // returns without navigating, so the splash screen stays.
                    Screen.Sandwich -> {
                        val type = deepLink.landingScreenPayload["type"].toString()
                        val id = deepLink.landingScreenPayload["id"].toString().toLongOrNull()
                        val source = deepLink.parentScreen.name
                        val sandwichType = when (type) {
                            "musicForFocus" -> SandwichPage.MusicForFocus.id
                            "nutrition" -> SandwichPage.Nutrition.id
                            "sleepMusicAndMeditation" -> SandwichPage.SleepPage.id
                            "exercise" -> SandwichPage.ExercisePage.id
                            "meditation" -> SandwichPage.MeditationPage.id
                            else -> return
                        }
                        view?.goToSandwich(sandwichType, id, source)
                    }
                    Screen.Workout -> {
                        val id = deepLink.landingScreenPayload["id"].toString().toLongOrNull() ?: return goHome()
                        val source = deepLink.parentScreen.name
                        view?.goToWorkoutDetail(id, source)
                    }
                    Screen.Today -> {
                        val source = deepLink.name
                        val nonNullDateString = deepLink.landingScreenPayload["id"].toString()
                        view?.goHomeTo(source, nonNullDateString)
                    }
                    Screen.Profile -> {
                        val source = deepLink.name
                        val nonNullDateString = deepLink.landingScreenPayload["id"].toString()
                        view?.goHomeTo(source, nonNullDateString)
                    }
                    Screen.YogaStories -> {
                        view?.goToYogaStories()
                    }
                    Screen.Meditation -> {
                        val source = deepLink.parentScreen.name
                        // With an open paywall, only a String id navigates; a non-numeric one
                        // leads home. Any other payload type leaves the screen as it is.
                        if (payWall.isOpen) {
                            val sandwichId = deepLink.landingScreenPayload["id"]
                            if (sandwichId is String) {
                                sandwichId.toLongOrNull()?.let { view?.goToMusic(it, source) } ?: goHome()
                            }
                        } else {
                            // A closed paywall sends the user to the meditation sandwich page with
                            // -1 as id, as the Sandwich screens below always do.
                            view?.goToSandwich(SandwichPage.MeditationPage.id, -1, source)
                        }
                    }
                    // Same rule as Meditation, with recipe details for an open paywall and the
                    // nutrition sandwich page otherwise.
                    Screen.Nutrition -> {
                        val source = deepLink.parentScreen.name
                        if (payWall.isOpen) {
                            val sandwichId = deepLink.landingScreenPayload["id"]
                            if (sandwichId is String) {
                                sandwichId.toLongOrNull()?.let { view?.goToRecipeDetails(it, source) } ?: goHome()
                            }
                        } else {
                            view?.goToSandwich(SandwichPage.Nutrition.id, -1, source)
                        }
                    }
                    Screen.SandwichExercise -> {
                        val source = deepLink.parentScreen.name
                        view?.goToSandwich(SandwichPage.ExercisePage.id, -1, source)
                    }
                    Screen.SandwichSleepMusic -> {
                        val source = deepLink.parentScreen.name
                        view?.goToSandwich(SandwichPage.SleepPage.id, -1, source)
                    }
                    Screen.SandwichMeditation -> {
                        val source = deepLink.parentScreen.name
                        view?.goToSandwich(SandwichPage.MeditationPage.id, -1, source)
                    }
                    Screen.SandwichMusicForFocus -> {
                        val source = deepLink.parentScreen.name
                        view?.goToSandwich(SandwichPage.MusicForFocus.id, -1, source)
                    }
                    Screen.SandwichNutrition -> {
                        val source = deepLink.parentScreen.name
                        view?.goToSandwich(SandwichPage.Nutrition.id, -1, source)
                    }
                    else -> {
                        view?.goHome()
                    }
                }
            }
            is DeepLink.UnknownDeepLink -> {
                view?.goHome()
            }
            else -> {

            }
        }
    }

    private fun restoreUnpublishedPlayback() {
        playbacksRepository.restoreUnpublishedPlaybacks()
    }

    /**
     * Sends one generic event and then, through sendRerunToSnowplow, two Snowplow events for a
     * re-run registration. The category follows result.success, and the purchase fields are copied
     * into the parameters as text.
     */
    private fun sendEventsAfterRerunFailedRegistration(result: ReRunResult) {
        val purchase = result.storedValue.purchase
        val eventCategory = if (result.success) {
            "succesful_rerun_registration"
        } else "failed_rerun_registration"
        val params = sendEvent.createPropertiesMap(
            "registration_fallback",
            "splash_screen_activity",
            purchase.orderId
        ).toMutableMap()
        params["UserId"] = result.storedValue.userId.toString()
        // The token is passed through safeSubString(0, 100) before it is sent.
        params["token"] = purchase.token.safeSubString(0, 100)
        params["sku"] = purchase.sku
        params["currencyCode"] = purchase.currencyCode
        params["priceAmountMicros"] = purchase.priceAmountMicros.toString()
        params["paymentOrigin"] = purchase.paymentOrigin
        params["regionCode"] = purchase.regionCode
        params["salesConfiguration"] = purchase.salesConfiguration

        sendEvent.send(eventCategory, params)

        sendRerunToSnowplow(result)
    }

    /**
     * Called once per run on a successful user load or guest creation, in each of the three login
     * branches.
     */
    private fun sendLaunchEvent() {
        val launchProperties = sendEvent.createSNPLPropertiesMap("view", "launch")
        sendEvent.sendSnowplowEvent(launchProperties)
    }

    /**
     * Adds the derived status name as "valueTitle" and the fixed "valueBtn" of "status" to the
     * base properties.
     */
    private fun sendPushNotificationsStatusEvent(map: Map<CharSequence, Boolean>) {
        val launchProperties = sendEvent.createSNPLPropertiesMap(
            "universal",
            eventAction = "pushStatus"
        ) + ("valueTitle" to toNotificationsStatus(map).statusName) + ("valueBtn" to "status")
        sendEvent.sendSnowplowEvent(launchProperties)
    }

    private fun sendRerunToSnowplow(result: ReRunResult) {
        val purchase = result.storedValue.purchase
        // Micros are divided by one million before keeping two decimals, e.g. 2990000 micros
        // become 2.99.
        val friendlyPriceString = (purchase.priceAmountMicros / 1000000.0).keepDecimalPlacesWithoutRounding(2).toString()
        val properties = sendEvent.createSNPLPropertiesMap(
            "conversion",
            "salesPage",
            "salesPage",
            "3",
            product = purchase.sku,
            price = friendlyPriceString,
            currency = purchase.currencyCode,
        ).toMutableMap().apply {
            // The first event sent from this map always reports status "started".
            putAll(mapOf("alternateSalesOn" to "false", "conversionToPro" to "false", "status" to "started", "origin" to "backend"))
        }
        sendEvent.sendSnowplowEvent(properties)
        // The same map is then changed and sent again, so each re-run produces a started event
        // followed by success or failed; the failed version also sets eventAction to "error" and
        // adds an eventValue.
        if (result.success) {
            properties["status"] = "success"
        } else {
            properties["status"] = "failed"
            properties["eventValue"] = "failed re run registration from splash sceen"
            properties["eventAction"] = "error"
        }
        sendEvent.sendSnowplowEvent(properties)
    }

    /**
     * Chooses the launch trace from the stored login status. Logged-in users get the today or
     * sales trace by paywall state; logged-out and guest users get the first- or other-launch
     * landing trace, and a null status starts nothing.
     */
    private fun startTracings() {
        when (loginUserStatus) {
            is LoginStatus.LoggedInUser -> {
                val tnTracing =
                    if (payWall.isOpen) TracingOfTimeNamingEnum.APP_OPEN_TO_TODAY else TracingOfTimeNamingEnum.APP_OPEN_TO_SALES
                tracingOfTimeTracker.startTracing(tnTracing)
            }
            is LoginStatus.LoggedOutUser -> {
                val tnTracing =
                    if (!userManager.getFirstAppStartFlag()) TracingOfTimeNamingEnum.OTHER_LAUNCH_APP_OPEN_TO_LANDING else TracingOfTimeNamingEnum.FIRST_LAUNCH_APP_OPEN_TO_LANDING
                tracingOfTimeTracker.startTracing(tnTracing)
            }
            is LoginStatus.GuestUser -> {
                val tnTracing =
                    if (!userManager.getFirstAppStartFlag()) TracingOfTimeNamingEnum.OTHER_LAUNCH_APP_OPEN_TO_LANDING else TracingOfTimeNamingEnum.FIRST_LAUNCH_APP_OPEN_TO_LANDING
                tracingOfTimeTracker.startTracing(tnTracing)
            }
            null -> {}
        }
        // Cleared on every call, including a null status, so later calls pick
        // OTHER_LAUNCH_APP_OPEN_TO_LANDING while the flag stays false.
        userManager.setFirstAppStartFlag(false)
    }

    /**
     * The "All" key must be true, otherwise the result is DENIED. After that the General key and
     * the key read by toNotificationsStatusWelvoLor pick one of four values, with a missing key
     * counting as enabled, e.g. {All=true, General=false} gives ONLY_REMINDERS.
     */
    private fun toNotificationsStatus(map: Map<CharSequence, Boolean>): NotificationsStatus {
        return if (toNotificationsStatusAll(map)) {
            when {
                !toNotificationsStatusGeneral(map) && !toNotificationsStatusWelvoLor(map) -> NotificationsStatus.DENIED
                toNotificationsStatusGeneral(map) && !toNotificationsStatusWelvoLor(map) -> NotificationsStatus.ONLY_BRAZE
                !toNotificationsStatusGeneral(map) && toNotificationsStatusWelvoLor(map) -> NotificationsStatus.ONLY_REMINDERS
                else -> NotificationsStatus.ALLOWED
            }
        } else NotificationsStatus.DENIED
    }

    private fun toNotificationsStatusAll(map: Map<CharSequence, Boolean>): Boolean {
        // A missing "All" key counts as disabled, unlike the two keys below.
        return map["All"] == true
    }

    private fun toNotificationsStatusWelvoLor(map: Map<CharSequence, Boolean>): Boolean {
        // Only an explicit false disables this key; an absent key counts as enabled.
        return map["Asana Rebel"] != false
    }

    private fun toNotificationsStatusGeneral(map: Map<CharSequence, Boolean>): Boolean {
        return map["General"] != false
    }

}
