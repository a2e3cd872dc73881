/*
 * Runs the signup screen for three routes: Facebook, Google, and email with a password. Each route
 * writes identity data into the one User created in init. The social routes first ask the backend
 * which login providers already exist for the email, and the account is then created through the
 * user repository. On success the token is persisted, paywall state is refreshed, analytics fire,
 * and processUserCreation writes the user to the database, loads experiments and the profile, and
 * notifies the view. Rx subscriptions go into compositeDisposable and coroutines run on a
 * Main-dispatcher scope built on job, both torn down by detach.
 */
package com.lorbetra.welvolor.signup

import android.os.Bundle
import com.lorbetra.welvolor.abtesting.LoadUserExperimentsUseCase
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.CalendarUtils
import com.lorbetra.welvolor.core.extentions.safeSubString
import com.lorbetra.welvolor.core.models.OnboardingInfo
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider
import com.lorbetra.welvolor.db.Database
import com.lorbetra.welvolor.db.DatabaseUserFactory
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel
import com.lorbetra.welvolor.rx.repository.SuperRepository
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker
import com.lorbetra.welvolor.profile.toProfileUiModel
import com.lorbetra.welvolor.user.ChangeUserUseCase
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserApiModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.googlesignin.GoogleSignInUseCase
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SignupPresenter @Inject constructor(
    private val sendEvent: SendEvent,
    private val database: Database,
    private val networkDetailsProvider: NetworkDetailsProvider,
    superRepository: SuperRepository,
    private val userManager: UserManager,
    private val googleSignInUseCase: GoogleSignInUseCase,
    private val payWall: PayWall,
    private val profileManager: ProfileManager,
    private val loadUserExperimentsUseCase: LoadUserExperimentsUseCase,
    private val changeUserUseCase: ChangeUserUseCase,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : SignupContract.Presenter {

    /**
     * Null while detached. Every view call uses a safe call, so results that arrive after detach
     * reach no screen.
     */
    private var view: SignupContract.View? = null

    /**
     * One User shared by all routes and by setOnboardingInfo, setGDPRStatus and setAID. The
     * Facebook route clears its Google fields and the Google route clears its Facebook fields, so
     * an earlier attempt's identity is not sent with the next one.
     */
    private var user: User? = null
    private var onboardingInfo: OnboardingInfo? = null
    private var googleSignInCreateUserSubscription: CompositeSubscription? = null

    /**
     * Resolved on first use rather than at construction.
     */
    private val userRepository: UserRepository by lazy { superRepository.getUserRepository() }

    /**
     * Parent of every coroutine launched on scope. It is never replaced, so once detach has
     * cancelled it, any later scope.launch is cancelled at once.
     */
    private var job: Job = Job()

    /**
     * The Main dispatcher lets launched blocks call the view directly after each suspension.
     */
    private val scope: CoroutineScope = CoroutineScope(job + Dispatchers.Main)

    /**
     * Gives the many user?. calls a real object to write into from the start.
     */
    init {
        this.user = User()
    }

    override fun attach(view: SignupContract.View) {
        this.view = view

    }

    /**
     * Holds every Rx subscription made here. After dispose, RxJava disposes any subscription added
     * later as soon as it is added.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Cancels coroutines before disposing subscriptions and dropping the view, so no pending work
     * finishes into a live view.
     */
    override fun detach() {
        job.cancel()
        compositeDisposable.dispose()
        this.view = null
    }


    /**
     * Fetches the Facebook profile, then picks a path by email. With no email the account is
     * created straight away. With an email the providers are looked up. Example: [Email] shows the
     * link prompt and stops tracing. [Facebook, Email] creates the user with true as the second
     * argument. A null or empty list creates the user with false.
     */
    override fun doSignUpWithFacebook(loginResult: LoginResult, isTrialParameterSet: Boolean) {
        analyticsSignupEvent("started", "facebook")
        scope.launch {
            when (val result = getFacebookUserDetails(loginResult)) {

                is Success<User> -> {
                    val availableDataUser = result.data
                    if (availableDataUser.getEmail().isNullOrEmpty()) {
                        createNewFbUser(availableDataUser, false)
                    } else {
                        val availableLoginMethods = getAvailableLoginProviders(availableDataUser.getEmail()!!)
                        if (availableLoginMethods.dataOrNull()?.isNotEmpty() == true && !availableLoginMethods.dataOrNull()!!.contains(LoginProvider.Facebook)) {
                            handleDifferentLoginProviders(availableDataUser.getEmail()!!, LoginProvider.Facebook, availableLoginMethods.dataOrNull()!!)
                            stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK)
                        } else {
                            createNewFbUser(availableDataUser, availableLoginMethods.dataOrNull()?.isNotEmpty() == true)
                        }
                    }
                }
                is Failure -> {
                    // Only clears Facebook data and stops tracing here. This path shows no message
                    // on the view.
                    onFbSignupFailed()
                    return@launch
                }
            }
        }
    }

    /**
     * Turns the Graph "me" callback into a suspend call that asks for id, name and email. Each
     * branch resumes the continuation exactly once, which suspendCoroutine requires.
     */
    private suspend fun getFacebookUserDetails(loginResult: LoginResult): Result<User> {
        val bundle = Bundle()
        bundle.putString("fields", "id,name,email")

        return suspendCoroutine { continuation ->
            GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->

                if (response?.error != null) {
                    Timber.e(response.error?.exception, "Facebook login failed")
                    continuation.resume(Failure(Throwable("Facebook login failed")))
                } else if (jsonObject == null) {
                    continuation.resume(Failure(Throwable("User cannot be extracted from fb")))
                } else {
                    val facebookUser = facebookJsonObjectToUser(jsonObject, loginResult)
                    if (facebookUser != null) {
                        continuation.resume(Success(facebookUser))
                    } else {
                        continuation.resume(Failure(Throwable("User cannot be extracted from fb")))
                    }
                }
            }.also {
                it.parameters = bundle
                it.executeAsync()
            }
        }
    }

    /**
     * Writes into and returns the shared user, not a new object. It only returns null if that
     * field is null.
     */
    internal fun facebookJsonObjectToUser(jsonObject: JSONObject, loginResult: LoginResult): User? {
        try {
            // get throws JSONException when the key is absent, and that case leaves the email
            // null.
            this.user?.setEmail(jsonObject.get("email") as String)
        } catch (ex: JSONException) {
            this.user?.setEmail(null)
        }

        try {
            var lastName = ""
            var firstName = ""

            if (jsonObject.has("name")) {
                val name = jsonObject.getString("name")
                val splits = name.split(" ".toRegex())
                // Splits on single spaces and drops trailing empty tokens. "A B " gives [A, B],
                // while an empty name gives nothing, so both names stay "".
                val nameArray = splits.dropLastWhile { it.isEmpty() }.toTypedArray()

                if (nameArray.size > 0) {
                    // With more than two words the last one is the last name, the rest the first name
                    if (nameArray.size > 2) {
                        lastName = nameArray[nameArray.size - 1]
                        firstName = ""
                        // Appends each word but the last, each followed by a space. "A B C" gives
                        // firstName "A B " with a trailing space and lastName "C".
                        for (i in 0..nameArray.size - 1 - 1) {
                            firstName += nameArray[i] + " "
                        }
                    } else {
                        firstName = nameArray[0]
                        lastName = nameArray.getOrElse(1) { "" }
                    }
                }
            }

            this.user?.setFirstName(firstName)
            this.user?.setLastName(lastName)
        } catch (ex: JSONException) {
            // On this path lastName keeps whatever the shared user already held.
            this.user?.setFirstName("")
        }

        this.user?.setFacebookId(loginResult.accessToken.userId)
        this.user?.setFacebookAccessToken(loginResult.accessToken.token)
        val connectionType = networkDetailsProvider.getConnectionTypeAsString()
        Timber.d("Connection type is %s", connectionType)
        this.user?.setConnectionType(connectionType)
        // Removes any Google id and token left from an earlier Google attempt.
        clearGoogleAccountData(user)

        return user
    }

    /**
     * Copies the Google account into the shared user and then looks up providers for the email.
     * Example: [Facebook] shows the prompt and returns. [Google] sets createWithGoogle, which only
     * affects the error log. An empty or missing list goes straight to creation.
     */
    override fun doSignUpWithGoogle(googleSignInAccountTask: Task<GoogleSignInAccount>, isTrialParameterSet: Boolean) {
        // Google signups are reported to analytics under the method label "other".
        analyticsSignupEvent("started", "other")
        // Unsubscribe if previous creation request is not done yet
        if (googleSignInCreateUserSubscription != null && !googleSignInCreateUserSubscription!!.isUnsubscribed) {
            googleSignInCreateUserSubscription?.unsubscribe()
        }

        val googleSignInUser = googleSignInUseCase.getUserFromGoogleSignInAccountTask(googleSignInAccountTask)
        view?.disableUserInteraction()

        if (googleSignInUser.getGoogleId() == null ||
            googleSignInUser.getGoogleIdToken() == null ||
            googleSignInUser.getEmail() == null) {
            // The failure event is sent only while a view is attached, because it sits inside let.
            view?.let {
                it.showPleaseTryAgain()
                analyticsSignupEvent("failed", "other")
            }

            return
        }

        val connectionType = networkDetailsProvider.getConnectionTypeAsString()

        this.user?.setEmail(googleSignInUser.getEmail())
        this.user?.setFirstName(googleSignInUser.getFirstName())
        this.user?.setLastName(googleSignInUser.getLastName())
        this.user?.setGoogleId(googleSignInUser.getGoogleId())
        this.user?.setGoogleIdToken(googleSignInUser.getGoogleIdToken())
        this.user?.setConnectionType(connectionType)
        this.user?.setLatestSubscription(googleSignInUser.getLatestSubscription())
        // Safe because init assigned user. Clearing the Facebook fields keeps a previous Facebook
        // attempt out of this request.
        clearFacebookAccountData(user!!)

        scope.launch {
            var createWithGoogle = false
            val availableLoginMethodsResult = getAvailableLoginProviders(googleSignInUser.getEmail()!!)

            val availableLoginMethods = availableLoginMethodsResult.dataOrNull()
            if (availableLoginMethods?.isNotEmpty() == true) {
                if (!availableLoginMethods.contains(LoginProvider.Google)) {
                    handleDifferentLoginProviders(googleSignInUser.getEmail()!!, LoginProvider.Google, availableLoginMethods)
                    stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP_WITH_GOOGLE)
                    return@launch
                } else {
                    createWithGoogle = true
                }
            }
            user?.let {
                // Subscribes on io and observes on the main thread, so the handlers below may
                // touch the view.
                val sub = userRepository
                    .createNewUser(requireNotNull(user))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { newUser ->
                            val appToken = AppToken.fromUnencodedString(newUser.getSignupToken())
                            newUser.setToken(appToken)
                            persistNewUser(newUser)
                            // Open only with a subscription whose canceled is false. A null
                            // subscription or canceled true closes the paywall until loadUser
                            // answers.
                            payWall.isOpen = newUser.getLatestSubscription() != null && newUser.getLatestSubscription()?.canceled == false
                            loadUser()
                            view?.enableUserInteraction()
                            analyticsSignupEvent("success", "other")
                            MultiTracker.getInstance().logSignup("google", true)
                            sendFirebaseEvents("google")
                            processUserCreation(newUser)
                        }, { error ->
                            sendGoogleLoginLogs(error, user?.getGoogleId() ?: "", user?.getGoogleIdToken() ?: "", createWithGoogle)
                            if (user != null){
                                // Drops the Google id and token so a retry has to supply fresh
                                // ones.
                                clearGoogleAccountData(requireNotNull(user))
                            }
                            MultiTracker.getInstance().logSignup("google", false)
                            view?.showPleaseTryAgain()
                            view?.enableUserInteraction()
                            analyticsSignupEvent("failed", "other", error.message)
                        })

                compositeDisposable.add(sub)
            }
        }
    }

    /**
     * Reads X-Request-Id only from a Retrofit HttpException response. Any other error logs an
     * empty request id. The token is cut with safeSubString(0, 999). The meaning of each argument
     * comes from its position in createSNPLPropertiesMap.
     */
    private fun sendGoogleLoginLogs(error: Throwable, googleId: String, googleIdToken: String, nextPageIsLogin: Boolean) {
        val responseHeader = (error as? HttpException)?.response()?.headers()
        val requestId = responseHeader?.get("X-Request-Id") ?: ""
        val nextPageType = if (nextPageIsLogin) "login" else "signup"
        val errorDataMap = sendEvent.createSNPLPropertiesMap(
            "universal",
            "SignupScreen",
            null,
            null,
            "google_info",
            googleId,
            googleIdToken.safeSubString(0, 999),
            null, null, null, null, null, null, null,
            requestId,
            nextPageType,
            null, null, null, null, null, null, null, null, null, null, null,
            "googleError"
        ).toMutableMap()
        // Snowplow receives the full map. A mutable copy lets elementIdType be removed before the
        // generic send.
        sendEvent.sendSnowplowEvent(errorDataMap)
        errorDataMap.remove("elementIdType")
        sendEvent.send("googleLoginError", errorDataMap)
    }

    /**
     * Status is "started", "success" or "failed". A non-null errorMessage also fills the next slot
     * with "error".
     */
    private fun analyticsSignupEvent(status: String, method: String, errorMessage: String? = null) {
        val signupDataMap = sendEvent.createSNPLPropertiesMap(
            "authentication",
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            errorMessage,
            if (errorMessage != null) "error" else null,
            null,
            status,
            "signup",
            method
        )
        sendEvent.sendSnowplowEvent(signupDataMap)
    }

    /**
     * Records a failed Facebook login, not a signup, and clears Facebook data only when the shared
     * user exists.
     */
    private fun onFbSignupFailed() {
        Timber.d("Facebook Login Failed")
            user?.let {
            clearFacebookAccountData(it)
            MultiTracker.getInstance().logLogin("facebook", false)
        }

        stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK)
    }

    private fun clearFacebookAccountData(user: User?) {
        user?.setFacebookAccessToken(null)
        user?.setFacebookId(null)
    }

    private fun clearGoogleAccountData(user: User?) {
        user?.setGoogleIdToken(null)
        user?.setGoogleId(null)
    }

    /**
     * Takes the user returned by getFacebookUserDetails, which is the shared user itself. doOnNext
     * logs the Facebook login success before the subscriber runs.
     */
    private fun createNewFbUser(availableDataUser: User, isTrialParameterSet: Boolean) {
        val sub = userRepository.createNewUser(availableDataUser)
            .doOnError { onFbSignupFailed() }
            .doOnNext { MultiTracker.getInstance().logLogin("facebook", true) }
            .subscribe(
                { newUser ->

                    this.user?.setId(newUser.getId())
                    this.user?.setLatestSubscription(newUser.getLatestSubscription())
                    val appToken = AppToken.fromUnencodedString(newUser.getSignupToken())
                    this.user?.setToken(appToken)
                    newUser.setToken(appToken)
                    persistNewUser(newUser)
                    // Uses the subscription copied from newUser just above. Example: canceled
                    // false opens the paywall, while null or true keeps it closed.
                    val isCanceled = requireNotNull(this.user).getLatestSubscription()?.canceled
                    this.payWall.isOpen = this.user?.getLatestSubscription() != null && isCanceled == false
                    loadUser()
                    analyticsSignupEvent("success", "facebook")
                    sendFirebaseEvents("facebook")
                    processUserCreation(newUser)
                },
                {
                    onFbSignupFailed()
                    view?.showPleaseTryAgain()
                    analyticsSignupEvent("failed", "facebook", it.message)
                    stopTracing("onboardingSignup", TracingOfTimeNamingEnum.SIGNUP_WITH_FACEBOOK)
                }
            )

        compositeDisposable.add(sub)
    }

    /**
     * Email wins and shows the link prompt naming the attempted provider. Otherwise the first of
     * Facebook, Google and Apple found decides. Example: [Google, Apple] on a Facebook attempt
     * shows the Google prompt. A list with none of these shows nothing.
     */
    private fun handleDifferentLoginProviders(email: String, differentProvider: LoginProvider, availableLoginMethods: List<LoginProvider>) {
        if (availableLoginMethods.contains(LoginProvider.Email)) {
            view?.showLinkWithSocial(email, differentProvider)
        } else {
            when {
                availableLoginMethods.contains(LoginProvider.Facebook) -> {
                    view?.showUserCreatedWithSocial(email, LoginProvider.Facebook)
                }
                availableLoginMethods.contains(LoginProvider.Google) -> {
                    view?.showUserCreatedWithSocial(email, LoginProvider.Google)
                }
                availableLoginMethods.contains(LoginProvider.Apple) -> {
                    view?.showUserCreatedWithUnavailableMethod(email)
                }
            }
        }
    }

    /**
     * Wraps the Rx lookup in a Result. Errors resume as Failure instead of throwing, so callers
     * branch on dataOrNull and never need a try block.
     */
    private suspend fun getAvailableLoginProviders(email: String): Result<List<LoginProvider>> {
        return suspendCoroutine { continuation ->
            val sub = userRepository
                .getAvailableLoginProviders(email)
                .subscribe(
                    { resp ->
                        continuation.resume(Success(resp.getAvailableLoginMethods()))
                    },
                    { throwable -> continuation.resume(Failure(throwable)) }
                )
            compositeDisposable.add(sub)
        }
    }

    override fun requestPassword(email: String) {
        // %b logs only whether an email was given, so the address itself is not written to the
        // log.
        Timber.d("requestPassword(mail=%b)", email.isNotEmpty())

        view?.disableUserInteraction()

        compositeDisposable.add(
            userRepository
                .requestPassword(email.toLowerCase(Locale.ROOT))
                .subscribe(
                    { response ->
                        view?.enableUserInteraction()
                        Timber.d("requestPassword.subscribe(code=%d)", response.code())
                        // Only the internal log differs between the branches. A 201 logs "ok",
                        // while a 404, for example, logs "request_password=error_404".
                        if (response.code() != 201) {
                            MultiTracker.getInstance().logInternal("user", "request_password=error_" + response.code())
                            view?.showEmailRequestSuccess()
                        } else {
                            MultiTracker.getInstance().logInternal("user", "request_password=ok")
                            view?.showEmailRequestSuccess()
                        }
                        Timber.d("requestPassword: ok")
                    },
                    {
                        view?.enableUserInteraction()
                        MultiTracker.getInstance().logInternal("user", "request_password=error_unknown")
                        view?.showPleaseTryAgain()
                    }
                ))
    }

    /**
     * Fills the shared user from the form and the device, then creates the account. The response
     * carries its own user and token, and that user, not the shared one, is persisted and
     * processed.
     */
    override fun doSignUpWithMail(mail: String, firstName: String, lastName: String, password: String) {
        analyticsSignupEvent("started", "email")
        // Logs only whether each field is non-empty, never its value.
        Timber.d("doSignupWithMail(mail=%b, firstName=%b, lastName=%b, password=%b)", mail.isNotEmpty(), firstName.isNotEmpty(), lastName.isNotEmpty(), password.isNotEmpty())
        this.user?.setEmail(mail.toLowerCase(Locale.ROOT))
        this.user?.setFirstName(firstName)
        this.user?.setLastName(lastName)
        this.user?.setPassword(password, false)
        val language = Locale.getDefault().language
        this.user?.setLanguage(language)

        view?.disableUserInteraction()
        val connectionType = networkDetailsProvider.getConnectionTypeAsString()
        Timber.d("Connection type is %s", connectionType)
        this.user?.setConnectionType(connectionType)
        this.user?.setPlatforms("android")


        this.user?.let {
            val sub = userRepository.createNewUser2(it)
                .subscribe(
                    { authResponse ->
                        Timber.d("createNewUser.subscribe(%s)", authResponse.user.toSafeString())
                        // Uses fromString, whereas the social routes build their token with
                        // fromUnencodedString from the signup token.
                        val appToken = AppToken.fromString(authResponse.token)
                        authResponse.user.setToken(appToken)
                        persistNewUser(authResponse.user)
                        loadUser()
                        MultiTracker.getInstance().logSignup("email", true)
                        sendFirebaseEvents("email")
                        processUserCreation(authResponse.user)
                        view?.enableUserInteraction()
                        analyticsSignupEvent("success", "email")
                    },
                    { throwable ->
                        if (view != null) {
                            if (throwable is HttpException) {
                                // Example: 409 falls in 400..499 and shows invalid email. 503 and
                                // any non-HTTP error show a network error.
                                when (throwable.code()) {
                                    200 -> {
                                        view?.enableUserInteraction()
                                        view?.showNetworkError()
                                    }
                                    in 400..499 -> {
                                        view?.enableUserInteraction()
                                        view?.showEmailIsInvalid()
                                    }
                                    500 -> {
                                        view?.enableUserInteraction()
                                        view?.showNetworkError()
                                    }
                                    else -> {
                                        view?.enableUserInteraction()
                                        view?.showNetworkError()
                                    }
                                }
                            } else {
                                view?.enableUserInteraction()
                                view?.showNetworkError()
                            }
                            MultiTracker.getInstance().logSignup("email", false)

                            Timber.e(throwable, "createNewUser failed ")
                            analyticsSignupEvent("failed", "email", throwable.message)
                        }
                    }
                )
            compositeDisposable.add(sub)
        }
    }

    /**
     * One flag sets both privacy and terms consent and stamps the current time. It must run before
     * a create call for the values to be sent.
     */
    override fun setGDPRStatus(allow: Boolean){
        this.user?.setCheckedPrivacyPolicy(allow)
        this.user?.setCheckedTermOfService(allow)
        this.user?.setOptInTime(CalendarUtils.getNowAsISO8601())
    }

    /**
     * Callers always set the user's token immediately before this call, because raw() is read from
     * it here.
     */
    private fun persistNewUser(user: User){
        changeUserUseCase.saveNewUser(user.getId(), user.getAbToken(), user.getToken().raw(), false, user.getLanguage())
    }

    /**
     * A null token stops here before the database write. Otherwise experiments are fetched first,
     * then the profile. profileCreated fires only on profile success, but userCreated always
     * follows, even if the profile fails.
     */
    private fun processUserCreation(user: User) {
        Timber.d("processUserCreation(%s)", user.toSafeString())

        if (user.getToken() == null) {
            view?.showPleaseTryAgain()
            return
        }

        database.writeUser(DatabaseUserFactory.from(user))
        scope.launch {
            loadUserExperimentsUseCase.fetchAndStoreExperiments()
                val result = profileManager.getUserProfile(user.getId())
                when (result) {
                    is Success<UserProfileDomainModel> -> {
                        view?.profileCreated(user.getId(), result.data.toProfileUiModel())
                    }
                    is Failure -> {
                        result.error
                    }
                }
            view?.userCreated(user)
        }

    }

    /**
     * onboardingInfo is stored even when user is null. Example normalization: gender "x" becomes
     * "other", goal "strength" becomes "lose-weight", heightType "ft" becomes "in", weightType
     * "st" becomes "lbs", and a null weightGoal becomes 0.0F.
     */
    override fun setOnboardingInfo(onboardingInfo: OnboardingInfo) {
        this.onboardingInfo = onboardingInfo
        val user = this.user ?: return
        val language = Locale.getDefault().language
        this.user?.setLanguage(language)
        val gender = if (onboardingInfo.gender == "m") "m" else if (onboardingInfo.gender == "f") "f" else "other"
        user.setGender(gender)
        val goal = if (onboardingInfo.goal == "fitness") "fitness" else "lose-weight"
        user.setGoal(goal)
        user.setDateOfBirth(onboardingInfo.birthday)
        user.setHeight(onboardingInfo.height)
        val heightType = if (onboardingInfo.heightType == "cm") "cm" else "in"
        user.setHeightType(heightType)
        user.setWeight(onboardingInfo.weight)
        val weightType = if (onboardingInfo.weightType == "kg") "kg" else "lbs"
        user.setWeightType(weightType)
        user.setGoalWeight(onboardingInfo.weightGoal?.toFloat() ?: 0.0F)
        user.setAdId(onboardingInfo.aID)
        user.setFitnessLevel(onboardingInfo.fitnessLevel)
    }

    override fun setAID(aid: String) {
        // Overwrites any ad id set by setOnboardingInfo.
        user?.setAdId(aid)
    }

    override fun checkForAIDPresent() {
        (user)?.let {
            // An empty string counts as missing, just like null.
            if (it.getAdId() == null || it.getAdId() == "") {
                view?.getGoogleAdvertisingId()
            }
        }
    }

    override fun sendLoginButtonClickedEvent(loginButtonName: String, screenName: String) {
        // The values are positional arguments of createSNPLPropertiesMap, as in the other
        // analytics helpers.
        val buttonDataMap = sendEvent.createSNPLPropertiesMap(
            "click",
            "onboardingSignUp",
            null,
            null,
            loginButtonName,
            "button",
            null, null, null, null, null, null, null, null, null, null,
            "navigationClick"
        )
        sendEvent.sendSnowplowEvent(buttonDataMap)
    }

    /**
     * The generic success event carries no properties. The enriched event follows it.
     */
    private fun sendFirebaseEvents(method: String) {
        sendEvent.send("onboardingSignup_success", emptyMap())
        sendEnrichedAdjustSignupEvent(method)
    }

    /**
     * Reads the shared user. It does nothing without one, and first() throws if getGoals() is
     * empty.
     */
    private fun sendEnrichedAdjustSignupEvent(method: String) {
        val user = this.user ?: return
        MultiTracker.getInstance().customLogSignup(
            user.getGender(),
            user.getId().toString(),
            user.getDateOfBirth(),
            user.getGoals().first(),
            method)
    }

    /**
     * Runs in GlobalScope, so detach does not cancel it. When the server answers it overwrites the
     * paywall value set by the signup handlers. A present, non-canceled subscription opens the
     * paywall, and anything else closes it.
     */
    private fun loadUser() {
        Timber.d("load user in onboarding presenter")
        GlobalScope.launch {
            val user = userManager.loadUser()
            when (user){
                is Success<UserApiModel> -> {
                    payWall.isOpen = user.data.currentSubscription?.let {
                        !it.canceled
                    } ?:  false
                }
                is Failure -> {
                    user.error?.let {
                        Timber.d(it.localizedMessage)
                    }
                }
            }
        }
    }

    override fun startTracing(tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.startTracing(tracingName)
    }

    /**
     * Also called on Facebook failure and on the provider-mismatch paths, so traces end even when
     * no account is created.
     */
    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
    }
}
