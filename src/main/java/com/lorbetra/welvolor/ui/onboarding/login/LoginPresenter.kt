/*
 * Signs users in by email and password, Facebook or Google, sends password-reset requests,
 * recovers accounts from an app token, and tells the attached view which screen to show next. Each
 * sign-in path writes into or reads from the shared mutable `user`, logs in or creates the account
 * through the user repository, and stores the id and token. It then passes the user to
 * processUserCreation, which writes the user locally, fetches the profile and picks the next
 * screen in goNextSteps. Rx calls are tracked in compositeDisposable, and coroutines run on a
 * Main-dispatcher scope. detach cancels both and drops the view, so any later view calls do
 * nothing. The paywall's open flag is recomputed from the subscription at several steps, and
 * goNextSteps reads it to choose the next screen.
 */
package com.lorbetra.welvolor.ui.onboarding.login

import android.os.Bundle
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider
import com.lorbetra.welvolor.db.Database
import com.lorbetra.welvolor.db.DatabaseUser
import com.lorbetra.welvolor.db.DatabaseUserFactory
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.rx.repository.SuperRepository
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.profile.toProfileUiModel
import com.lorbetra.welvolor.ui.home.today.domain.TodayUseCase
import com.lorbetra.welvolor.user.ChangeUserUseCase
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.LoginProviderResponse
import com.lorbetra.welvolor.user.NewAuthResponse
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCase
import com.lorbetra.welvolor.user.net.requests.LoginRequest
import com.lorbetra.welvolor.user.net.responses.UserCreatedResponse
import com.lorbetra.welvolor.util.convertToLocalDate
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * superRepository is not kept as a field; only its userRepository is read, lazily, below.
 */
class LoginPresenter @Inject constructor(
    private val sendEvent: SendEvent,
    private val database: Database,
    private val todayUseCase: TodayUseCase,
    private val networkDetailsProvider: NetworkDetailsProvider,
    superRepository: SuperRepository,
    private val userManager: UserManager,
    private val googleSignInUseCase: GoogleSignInUseCase,
    private val payWall: PayWall,
    private val profileManager: ProfileManager,
    private val loadUserExperimentsUseCase: LoadUserExperimentsUseCase,
    private val changeUserUseCase: ChangeUserUseCase,
    private val tracingOfTimeTracker: TracingOfTimeTracker

) : LoginContract.Presenter {

    /**
     * Resolved on first use, so superRepository.userRepository is read only once a login, recovery
     * or provider lookup actually runs.
     */
    private val userRepository: UserRepository by lazy { superRepository.userRepository }
    private var job = Job()
    /**
     * Coroutines launched here run on the main thread, so the view calls inside them need no
     * thread switch; cancelling `job` in detach cancels every one of them.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    private var view: LoginContract.View? = null
    /**
     * Working user shared by all flows. Social sign-ins copy their account details into it,
     * createNewLoginRequest reads the social ids from it, and success handlers copy the server id,
     * token and subscription back. It starts as an empty User rather than null.
     */
    private var user: User? = User()
    /**
     * Holds only the latest email lookup; starting a new one replaces the reference without
     * cancelling the previous job.
     */
    private var checkEmailJob: Job? = null

    /**
     * If still subscribed, this is unsubscribed at the start of every Google sign-in.
     */
    private var googleSignInCreateUserSubscription: CompositeSubscription? = null

    override fun attach(view: LoginContract.View) {
        this.view = view
    }

    /**
     * Cancelling the job also cancels checkEmailJob, because that job is a child of the same
     * scope. The cancelCheckEmailJob call repeats that explicitly. Disposing the composite stops
     * pending Rx calls. The view is cleared last, so anything still running finds no view to
     * update.
     */
    override fun detach() {
        job.cancel()
        cancelCheckEmailJob()
        compositeDisposable.dispose()
        view = null
    }

    /**
     * Every Rx subscription made here is added, including the ones behind the suspended provider
     * lookups. In RxJava, a disposed CompositeDisposable immediately disposes anything added
     * later, so calls started after detach are dropped at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Reloads the user by the id currently stored in `user`. requireNotNull throws
     * IllegalArgumentException if `user` has been set to null. The returned observable is not
     * subscribed here.
     */
    override fun updateUserData(): Observable<User> {
        return userRepository.showUser(requireNotNull(user).id)
    }

    /**
     * Fetches the Graph profile first, then asks the server which providers the email is linked
     * to. Example: an email linked only to Google makes handleDifferentLoginProviders call
     * showUserCreatedWithSocial(mail, Google). A missing email, a failed lookup or a list
     * containing Facebook all lead to createNewFbUser.
     */
    override fun doLoginWithFacebook(loginResult: LoginResult, isRegistration: Boolean) {
        analyticsLoginEvent("started", "facebook", null)
        scope.launch {
            val result = getFacebookUserDetails(loginResult)
            val facebookUser = result.dataOrNull()
            if (facebookUser == null) {
                onFbLoginFailed()
            } else {
                // With no email there is nothing to look up, so account creation is attempted
                // straight away.
                if (facebookUser.email.isNullOrEmpty()) {
                    createNewFbUser(facebookUser)
                } else {
                    val possibleLoginProviders = getAvailableLoginProviders(facebookUser.email!!).dataOrNull()
                    // A failed lookup gives null. That case falls through to account creation
                    // instead of showing an error.
                    if (possibleLoginProviders != null && !possibleLoginProviders.contains(LoginProvider.Facebook)) {
                        handleDifferentLoginProviders(
                            facebookUser.email!!,
                            LoginProvider.Facebook,
                            possibleLoginProviders
                        )
                    } else {
                        createNewFbUser(facebookUser)
                    }
                }
            }
        }
    }

    override fun cancelCheckEmailJob() {
        checkEmailJob?.cancel()
    }

    override fun checkIfEmailLoginPossible(email: String, onFinished: (Boolean) -> Unit) {
        // Kept so cancelCheckEmailJob can stop it. The lookup resumes even when cancelled, so
        // isActive guards the onFinished callbacks and the view calls after them.
        checkEmailJob = scope.launch {
            // A lookup failure yields null and takes the else branch, where
            // handleDifferentLoginProviders shows the retry message.
            val possibleLoginProviders = getAvailableLoginProviders(email).dataOrNull()
            if (possibleLoginProviders != null && possibleLoginProviders.contains(LoginProvider.Email)) {
                if (isActive) {
                    onFinished.invoke(true)
                    view?.goToAskPasswordScreen(email)
                }
            } else {
                if (isActive) {
                    onFinished.invoke(false)
                    handleDifferentLoginProviders(email, LoginProvider.Email, possibleLoginProviders)
                }
            }
        }
    }

    /**
     * Maps the providers known for an email to one message, checked in this order: null (lookup
     * failed) gives a retry; an empty list gives unknown user; Email present offers to link the
     * expected provider; otherwise Facebook, then Google, then Apple. Example: [Google, Apple]
     * gives showUserCreatedWithSocial(mail, Google). A list holding none of these four providers
     * shows nothing.
     */
    fun handleDifferentLoginProviders(
        mail: String,
        expectedLoginProvider: LoginProvider,
        possibleLoginProviders: List<LoginProvider>?
    ) {
        if (possibleLoginProviders == null) {
            view?.showPleaseTryAgain()
        } else if (possibleLoginProviders.isEmpty()) {
            view?.showUnknownUser()
        } else if (possibleLoginProviders.contains(LoginProvider.Email)) {
            view?.showLinkWithSocial(mail, expectedLoginProvider)
        } else if (possibleLoginProviders.contains(LoginProvider.Facebook)) {
            view?.showUserCreatedWithSocial(mail, LoginProvider.Facebook)
        } else if (possibleLoginProviders.contains(LoginProvider.Google)) {
            view?.showUserCreatedWithSocial(mail, LoginProvider.Google)
        } else if (possibleLoginProviders.contains(LoginProvider.Apple)) {
            view?.showUserCreatedWithUnavailableMethod(mail)
        }
    }

    /**
     * onFinished is only ever called with false, on a login error or a failed user reload. A
     * successful login does not call it and instead ends in processUserCreation, which moves the
     * view on.
     */
    override fun doLoginWithPassword(
        mail: String,
        password: String,
        loginProvider: LoginProvider?,
        onFinished: (Boolean) -> Unit
    ) {
        analyticsLoginEvent("started", "email", null)
        view?.showRecoveryInProgress()
        // When loginProvider names a social provider, its ids may be attached to the request,
        // linking that account during this email login; see createNewLoginRequest.
        val req = createNewLoginRequest(mail, password, loginProvider)
        compositeDisposable.add(userRepository.login2(req).subscribe(
            { res: NewAuthResponse ->
                MultiTracker.getInstance().logLogin("password", true)
                // The server id and token are copied into both the shared user and the response
                // user. This way persistNewUser and the following updateUserData, which reads the
                // id from `user`, use the same identity.
                user?.id = res.user.id
                val token = AppToken.fromString(res.token)
                user?.token = token
                res.user.token = token
                persistNewUser(res.user)

                // Interim value taken from the shared user's subscription. It is set again from
                // the reloaded user below and, whenever its call completes, by loadUser.
                payWall.isOpen = user?.latestSubscription != null && !requireNotNull(user).latestSubscription.canceled
                // The database receives the raw token string from the response, not the AppToken
                // wrapper.
                database.setId(res.user.id)
                database.setToken(res.token)

                loadUser()
                analyticsLoginEvent("success", "email", null)
                compositeDisposable.add(
                    updateUserData().subscribe(
                        { u: User ->
                            u.token = token
                            payWall.isOpen = u.latestSubscription != null && !u.latestSubscription.canceled
                            // Exceptions thrown here are only logged, so the user sees no error
                            // message for them.
                            try {
                                processUserCreation(u)
                            } catch (ex: Exception) {
                                Timber.e(ex)
                            }
                        },
                        { e: Throwable ->
                            view?.showPleaseTryAgain()
                            onFinished.invoke(false)
                            Timber.e(e, "doLoginWithPassword.updateUserData.error()")
                        }
                    )
                )
            },
            { t: Throwable ->
                analyticsLoginEvent("failed", "email", t.message)
                MultiTracker.getInstance().logLogin("password", false)
                onFinished.invoke(false)

                // Example: a 401 or 422 shows the wrong-password message for mail, a 500 shows a
                // retry, and a non-HTTP error such as a dropped connection shows the network
                // error.
                if (t is HttpException) {
                    val statusCode: Int = t.code()
                    if (statusCode >= 400 && statusCode < 500) {
                        view?.showWrongPassword(mail)
                    } else {
                        view?.showPleaseTryAgain()
                    }
                } else {
                    view?.showNetworkError()
                }
            }
        ))
    }

    /**
     * requireNotNull runs while the call is being built, so a null mail throws
     * IllegalArgumentException to the caller after interaction has already been disabled. The
     * address is lowercased using the default locale.
     */
    override fun requestPassword(mail: String?) {
        Timber.d("requestPassword(mail=%b)", !mail.isNullOrEmpty())
        view?.disableUserInteraction()
        compositeDisposable.add(
            userRepository.requestPassword(requireNotNull(mail).lowercase(Locale.getDefault())).subscribe(
                { res: Response<*> ->
                    Timber.d("requestPassword.subscribe(code=%d)", res.code())
                    view?.enableUserInteraction()
                    // Every status code shows the same success message; only the logged string
                    // differs. For example, 201 logs "request_password=ok" and 404 logs
                    // "request_password=error_404".
                    when (res.code()) {
                        201 -> {
                            MultiTracker.getInstance().logInternal("user", "request_password=ok")
                            view?.showEmailRequestSuccess()
                        }
                        422 -> {
                            MultiTracker.getInstance().logInternal("user", "request_password=error_" + res.code())
                            view?.showEmailRequestSuccess()
                        }
                        else -> {
                            MultiTracker.getInstance().logInternal("user", "request_password=error_" + res.code())
                            view?.showEmailRequestSuccess()
                        }
                    }
                    Timber.d("requestPassword: ok")
                },
                { _: Throwable ->
                    MultiTracker.getInstance().logInternal("user", "request_password=error_unknown")
                    view?.enableUserInteraction()
                    view?.showPleaseTryAgain()
                }
            )
        )
    }

    override fun doLoginWithGoogle(
        googleSignInAccountTask: Task<GoogleSignInAccount>,
        isRegistration: Boolean
    ) {
        analyticsLoginEvent("started", "other", null)
        // A create-user subscription left over from an earlier attempt is unsubscribed before the
        // new attempt starts.
        googleSignInCreateUserSubscription?.let {
            if (!it.isUnsubscribed) {
                googleSignInCreateUserSubscription!!.unsubscribe()
            }
        }
        val userFromTask = googleSignInUseCase.getUserFromGoogleSignInAccountTask(googleSignInAccountTask)
        view?.disableUserInteraction()
        // All three of googleId, googleIdToken and email are needed: the first two are sent with
        // account creation and the email is used for the provider lookup.
        if (userFromTask.googleId == null || userFromTask.googleIdToken == null || userFromTask.email == null) {
            view?.showPleaseTryAgain()
            analyticsLoginEvent("failed", "other", null)
            return
        }
        val connectionType = networkDetailsProvider.connectionTypeAsString
        run {
            // Create user with Google details
            user?.email = userFromTask.email
            user?.firstName = userFromTask.firstName
            user?.lastName = userFromTask.lastName
            user?.googleId = userFromTask.googleId
            user?.googleIdToken = userFromTask.googleIdToken
            user?.connectionType = connectionType
            user?.latestSubscription = userFromTask.latestSubscription
            user?.gender = null
            // Clearing the Facebook fields means the user sent to createNewUser carries only
            // Google credentials.
            clearFacebookAccountData(requireNotNull(user))
        }
        scope.launch {
            val possibleLoginProviders = getAvailableLoginProviders(userFromTask.email!!).dataOrNull()
            // As in the Facebook flow, a failed lookup (null) goes on to account creation.
            if (possibleLoginProviders != null && !possibleLoginProviders.contains(LoginProvider.Google)) {
                handleDifferentLoginProviders(
                    userFromTask.email!!,
                    LoginProvider.Google,
                    possibleLoginProviders
                )
            } else {
                // This call sets its own schedulers (subscribe on IO, observe on the main thread);
                // the other repository calls in this class add none.
                compositeDisposable.add(
                    userRepository.createNewUser(requireNotNull(user))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { u: User ->
                                val token = AppToken.fromUnencodedString(u.signupToken)
                                u.token = token

                                payWall.isOpen = u.latestSubscription != null && !u.latestSubscription.canceled
                                persistNewUser(u)
                                payWall.isOpen = u.latestSubscription != null && !u.latestSubscription.canceled
                                loadUser()
                                view?.enableUserInteraction()
                                analyticsLoginEvent("success", "other", null)
                                MultiTracker.getInstance().logLogin("google", true)
                                processUserCreation(u)
                            },
                            { e ->
                                onGoogleSignInError(e)
                            }
                        )
                )
            }
        }
    }

    /**
     * Logs the failure with the Google id and token as they are at that moment, then clears them
     * from the shared user. A later email login therefore does not attach them through
     * createNewLoginRequest.
     */
    private fun onGoogleSignInError(e: Throwable) {
        run {
            sendGoogleLoginLogs(
                e,
                user?.googleId ?: "",
                user?.googleIdToken ?: ""
            )
            if (user != null) clearGoogleAccountData(requireNotNull(user))
            MultiTracker.getInstance().logLogin("google", false)
            view?.showPleaseTryAgain()
            view?.enableUserInteraction()
            analyticsLoginEvent("failed", "other", e.message)
        }
    }

    /**
     * The arguments are positional, so moving one shifts its meaning in the properties map. action
     * is "error" exactly when entityName is non-null. Failure paths pass the throwable message
     * there, so ("failed", "email", "timeout") is sent with action "error", while success calls
     * pass null and get no action.
     */
    @Suppress("LongParameterList")
    private fun analyticsLoginEvent(
        result: String,
        loginProvider: String,
        entityName: String? = null
    ) {
        val action: String? = entityName?.let {
            "error"
        }
        val map = sendEvent.createSNPLPropertiesMap(
            "authentication",
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            entityName,
            action,
            null,
            result,
            "login",
            loginProvider
        )
        sendEvent.sendSnowplowEvent(map)
    }

    override fun startTracing(tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.startTracing(tracingName)
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }

    private fun clearFacebookAccountData(user: User) {
        user.facebookAccessToken = null
        user.facebookId = null
    }

    fun clearGoogleAccountData(user: User) {
        user.googleIdToken = null
        user.googleId = null
    }

    /**
     * Turns the Graph callback into a suspend result. Each branch resumes exactly once and returns
     * right away, because resuming a continuation twice throws IllegalStateException. The response
     * error is checked before the JSON. A missing JSON body and a user that cannot be extracted
     * both become Failure.
     */
    private suspend fun getFacebookUserDetails(result: LoginResult): Result<User> =
        suspendCoroutine { continuation ->
            val request = GraphRequest.newMeRequest(result.accessToken) {
                    jsonObject: JSONObject?,
                    response: GraphResponse? ->
                if (response != null) {
                    // A response error wins even when a JSON object was also delivered.
                    response.error?.let { facebookRequestError ->
                        val exception = facebookRequestError.exception
                        Timber.e(exception, "Facebook login failed")
                        continuation.resume(Failure(Throwable("Facebook login failed")))
                        return@newMeRequest
                    }
                }

                jsonObject?.let {
                    val facebookUser = facebookJsonObjectToUser(it, result)
                    if (facebookUser != null) {
                        continuation.resume(Success(facebookUser))
                    } else {
                        val error = Throwable("User cannot be extracted from fb")
                        continuation.resume(Failure(error))
                    }

                    return@newMeRequest
                }
                val error = Throwable("User cannot be extracted from fb")
                continuation.resume(Failure(error))
            }

            val parameters = Bundle()
            // Requests only the fields listed in the companion constants; facebookJsonObjectToUser
            // reads "email" and "name" from the result.
            parameters.putString(GRAPH_REQUEST_PARAM_NAME, GRAPH_REQUEST_PARAM_VALUE)
            request.parameters = parameters
            request.executeAsync()
        }

    /**
     * Fills in and returns the shared `user` itself, not a copy. If "email" is missing,
     * JSONObject.get throws JSONException and the email is set to null. A non-string value makes
     * the cast throw ClassCastException, which is not caught here.
     */
    fun facebookJsonObjectToUser(jsonObject: JSONObject, result: LoginResult): User? {
        try {
            user?.run {
                email = jsonObject["email"] as String
            }
        } catch (e: JSONException) {
            user?.email = null
        }
        var firstName = ""
        var lastName = ""
        try {
            if (jsonObject.has("name")) {
                val trimmedName = jsonObject.getString("name")
                // Splits on single spaces and drops only trailing empty parts. Example: "Anna
                // Maria Lopez" gives firstName "Anna Maria " (with a trailing space) and lastName
                // "Lopez". "Cher" gives "Cher" and "". An empty name gives no parts and leaves
                // both names "".
                val names = trimmedName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }

                if (names.isNotEmpty()) {
                    if (names.size > 2) {
                        lastName = names[names.size - 1]
                        firstName = ""
                        for (i in 0 until names.size - 1) {
                            firstName += names[i] + " "
                        }
                    } else {
                        firstName = names[0]
                        lastName = names.getOrElse(1) { "" }
                    }
                }
            }
            user!!.firstName = firstName
            user!!.lastName = lastName
        } catch (e: JSONException) {
            // Only firstName is reset here; lastName keeps whatever value it had before.
            user!!.firstName = ""
        }
        // The Facebook id and token come from the login's access token, not the Graph JSON. Google
        // data is then cleared, so only Facebook credentials travel with the new user.
        user?.facebookId = result.accessToken.userId
        user?.facebookAccessToken = result.accessToken.token
        val connectionType = networkDetailsProvider.connectionTypeAsString
        Timber.d("Connection type is %s", connectionType)
        user?.connectionType = connectionType
        user?.gender = null
        clearGoogleAccountData(requireNotNull(user))
        return user
    }

    /**
     * Trades the user id and app token for a fresh app token; a null appToken is sent as an empty
     * string. The new id and token are stored, the full user is reloaded, and processUserCreation
     * runs as in the other flows.
     */
    override fun requestRecovery(userId: Long, appToken: String?) {
        Timber.d("requestRecovery(userId=%d, token=%b)", userId, appToken?.isNotEmpty() == true)
        view?.showRecoveryInProgress()
        view?.disableUserInteraction()
        compositeDisposable.add(
            userRepository.getAppToken(userId, appToken?: "").subscribe(
                { res: UserCreatedResponse ->
                    Timber.d("requestRecovery.getAppToken.subscribe()")

                    user?: User().let {
                        user = it
                    }

                    user?.let {
                        it.id = res.id
                        val token = AppToken.fromUnencodedString(res.appToken)
                        it.token = token
                        // Analytics ids and the stored token are updated before the user is
                        // reloaded, using the raw string from the AppToken.
                        changeUserUseCase.updateUserTokenAndAnalyticsIDs(it.id, it.token.raw())
                        payWall.isOpen = it.latestSubscription != null && !it.latestSubscription.canceled

                        // Only the id and app token are written here. processUserCreation later
                        // writes the full record through DatabaseUserFactory.
                        database.writeUser(
                            DatabaseUser().apply {
                                id = res.id
                                this.appToken = res.appToken
                            }
                        )

                        loadUser()
                        compositeDisposable.add(
                            updateUserData().subscribe(
                                { u: User ->
                                    Timber.d("requestRecovery.getAppToken.updateUserData.subscribe()")
                                    u.token = token
                                    payWall.isOpen = u.latestSubscription != null && !u.latestSubscription.canceled
                                    persistNewUser(u)
                                    processUserCreation(u)
                                },
                                { t: Throwable ->
                                    Timber.d(t, "requestRecovery.getAppToken.updateUserData.error()")
                                    view?.showPleaseTryAgain()
                                    view?.enableUserInteraction()
                                }
                            )
                        )
                    }
                },
                { t: Throwable ->
                    Timber.e(t, "requestRecovery.getAppToken.error()")
                    view?.enableUserInteraction()
                    view?.showPleaseTryAgain()
                }
            )
        )
    }

    /**
     * Only clears the Facebook fields and logs the failure; nothing is shown on the view here.
     * createNewFbUser's error handler shows the retry message itself.
     */
    private fun onFbLoginFailed() {
        Timber.d("Facebook Login Failed")

        user?.run {
            clearFacebookAccountData(this)
            MultiTracker.getInstance().logLogin("facebook", false)
        }
    }

    /**
     * Callers do not wait for this: they carry on at once, and the paywall update lands whenever
     * the load completes. It reads currentSubscription from the domain user, while the other
     * paywall updates in this class read latestSubscription.
     */
    private fun loadUser() {
        scope.launch {
            val result = userManager.loadUser()
            if (result is Success) {
                val domainUser = result.data
                payWall.isOpen = domainUser.currentSubscription != null &&
                    !domainUser.currentSubscription!!.canceled
            }
            if (result is Failure) {
                result.error?.let {
                    Timber.d(it.localizedMessage)
                }
            }
        }
    }

    /**
     * doOnNext logs the Facebook success before the subscriber runs. On error, doOnError and the
     * error handler both call onFbLoginFailed.
     */
    private fun createNewFbUser(u: User) {
        compositeDisposable.add(
            userRepository.createNewUser(u)
                .doOnError {
                    onFbLoginFailed()
                }
                .doOnNext {
                    MultiTracker.getInstance().logLogin("facebook", true)
                }
                .subscribe(
                    { u1: User ->
                        user?.id = u1.id
                        user?.latestSubscription = u1.latestSubscription
                        val token = AppToken.fromUnencodedString(u1.signupToken)
                        user?.token = token
                        u1.token = token
                        persistNewUser(u1)
                        // Uses the subscription just copied from the created user into the shared
                        // user.
                        payWall.isOpen = user?.latestSubscription != null &&
                            !requireNotNull(user).latestSubscription.canceled
                        loadUser()
                        analyticsLoginEvent("success", "facebook", null)
                        processUserCreation(u1)
                    },
                    { t: Throwable ->
                        onFbLoginFailed()
                        view?.showPleaseTryAgain()
                        analyticsLoginEvent("failed", "facebook", t.message)
                    }
                )
        )
    }

    /**
     * A user without a token shows a retry and stops before anything is written. Otherwise the
     * user is stored and reported to the view before the profile fetch starts. If the fetch fails
     * with a non-null error, the next screen is still chosen but profileCreated and experiment
     * loading are skipped. A Failure with a null error goes no further.
     */
    private fun processUserCreation(u: User) {
        if (u.token == null) {
            view?.showPleaseTryAgain()
            return
        }
        database.writeUser(DatabaseUserFactory.from(u))
        view?.userCreated(u)

        scope.launch {
            val result = profileManager.getUserProfile(u.id)
            if (result is Success) {
                val domainUserProfileModel = result.data
                payWall.isOpen = u.latestSubscription != null && !u.latestSubscription.canceled
                loadUserExperimentsUseCase.fetchAndStoreExperiments()
                view?.profileCreated(u.id, domainUserProfileModel.toProfileUiModel())
                goNextSteps(
                    u,
                    todayUseCase.challengesStarted(),
                    todayUseCase.programStarted()
                )
            }
            if (result is Failure) {
                result.error?.let {
                    goNextSteps(u, todayUseCase.challengesStarted(), todayUseCase.programStarted())
                }
            }
        }
    }

    /**
     * Social credentials are attached only when the provider matches and both its id and token in
     * the shared user are non-empty. Example: Google with googleId "g1" but an empty token builds
     * the plain two-argument request. The Google pair goes in the third and fourth positions, the
     * Facebook pair in the fifth and sixth.
     */
    @Suppress("ReturnCount")
    private fun createNewLoginRequest(
        mail: String,
        password: String,
        loginProvider: LoginProvider?
    ): LoginRequest {
        if (loginProvider == LoginProvider.Facebook) {
            if (user?.facebookId.isNullOrEmpty()) {
                return LoginRequest(mail, password)
            }
            if (user?.facebookAccessToken.isNullOrEmpty()) {
                return LoginRequest(mail, password)
            }
            return LoginRequest(mail, password, null, null, user?.facebookId, user?.facebookAccessToken)
        } else if (loginProvider == LoginProvider.Google) {
            if (user?.googleId.isNullOrEmpty()) {
                return LoginRequest(mail, password)
            }
            if (user?.googleIdToken.isNullOrEmpty()) {
                return LoginRequest(mail, password)
            }
            return LoginRequest(mail, password, user?.googleId, user?.googleIdToken, null, null)
        } else {
            return LoginRequest(mail, password)
        }
    }

    /**
     * Wraps the Rx lookup in a suspend call that resumes once with Success or Failure.
     * suspendCoroutine is not cancellable, so cancelling the caller does not interrupt the wait.
     */
    private suspend fun getAvailableLoginProviders(mail: String): Result<List<LoginProvider>> {
        return suspendCoroutine { continuation ->
            val disposable = userRepository.getAvailableLoginProviders(mail)
                .subscribe(
                    { possibleLoginProviders: LoginProviderResponse ->
                        continuation.resume(Success(possibleLoginProviders.getAvailableLoginMethods()))
                    },
                    { e: Throwable ->
                        continuation.resume(Failure(e))
                    }
                )
            // Registered so that detach disposes a lookup that is still pending.
            compositeDisposable.add(disposable)
        }
    }

    /**
     * token.raw() needs the token to be set already; every caller in this class assigns it just
     * before calling.
     */
    fun persistNewUser(user: User) {
        changeUserUseCase.saveNewUser(
            user.id,
            user.abToken,
            user.token.raw(),
            false,
            user.language
        )
    }

    /**
     * A user with no sex set goes to onboarding. Otherwise the reference date is lastWorkoutDate,
     * parsed as an ISO date, then createdAt, then today. Two or more whole months from the
     * reference date to today counts as in discount. Example: a last workout three months ago
     * gives 3 and, with the paywall open, goHome. With the paywall closed, weekly goal and then
     * the sales page are both requested.
     */
    private fun goNextSteps(user: User, challengeStarted: Boolean, programStarted: Boolean) {
        view?.enableUserInteraction()

        when {
            user.sex != null -> {
                var futureUserDate = user.createdAt?.convertToLocalDate()
                // LocalDate.parse throws DateTimeParseException if lastWorkoutDate is not in ISO
                // yyyy-MM-dd form.
                user.lastWorkoutDate?.let { futureUserDate = LocalDate.parse(it) }
                if (futureUserDate == null) futureUserDate = LocalDate.now()

                val monthsForDiscount = ChronoUnit.MONTHS.between(futureUserDate, LocalDate.now())
                val isInDiscount = monthsForDiscount >= 2

                if (payWall.isOpen) {
                    checkAndNextScreen(isInDiscount, user, challengeStarted, programStarted)
                } else {
                    view?.goToWeeklyGoal(user, challengeStarted, programStarted)
                    view?.goToSalesPage()
                }
            }
            else -> {
                view?.goToOnboarding()
            }
        }
    }

    /**
     * firstSubscription receives goNextSteps' isInDiscount: true goes home, and false opens the
     * weekly goal screen.
     */
    private fun checkAndNextScreen(firstSubscription: Boolean, user: User, challengeStarted: Boolean, programStarted: Boolean) {
        if (firstSubscription) {
            view?.goHome()
        } else {
            view?.goToWeeklyGoal(user, challengeStarted, programStarted)
        }
    }

    /**
     * Sends a Snowplow view event carrying only the screen name.
     */
    fun sendScreenViewEvent(screenName: String) {
        val map = sendEvent.createSNPLPropertiesMap("view", screenName)
        sendEvent.sendSnowplowEvent(map)
    }

    /**
     * requestId is the X-Request-Id header from an HttpException response, and otherwise "". The
     * arguments are positional, as in analyticsLoginEvent. The same map is sent to Snowplow, then
     * sent again under "googleLoginError" with "elementIdType" removed, which is why it is copied
     * into a mutable map.
     */
    fun sendGoogleLoginLogs(throwable: Throwable, userId: String, idToken: String) {
        val requestId = (throwable as? HttpException)?.response()?.headers()?.get("X-Request-Id") ?: ""
        val props = sendEvent.createSNPLPropertiesMap(
            "universal",
            "LoginScreen",
            null,
            null,
            "google_info",
            userId,
            idToken.safeSubString(0, 999),
            null, null, null, null, null, null, null,
            requestId,
            "login",
            null, null, null, null, null, null, null, null, null, null, null,
            "googleError"
        ).toMutableMap()

        sendEvent.sendSnowplowEvent(props)
        props.remove("elementIdType")
        sendEvent.send("googleLoginError", props)
    }

    /**
     * The Graph fields asked for in getFacebookUserDetails.
     */
    companion object {
        private const val GRAPH_REQUEST_PARAM_NAME = "fields"
        private const val GRAPH_REQUEST_PARAM_VALUE = "id,name,email"
    }
}
