/*
 * Handles the app's user-account traffic. It implements the user web-service interface by
 * forwarding each call to the injected service, adding error logging and switching threads on the
 * way. Cached-user and reset queries are delegated to the user manager. Before create and update
 * requests, device details from DeviceData are copied onto the outgoing User. Playbacks, weights
 * and workout history each pass through their own relay, so a held value can be emitted ahead of
 * the network result, and each result is fed back into the relay. showUser does the most work: it
 * filters the fetched user, reports it to analytics, sends device data when the AB token is
 * missing, writes it to the database and passes it to UserModule.setUser.
 */
package com.lorbetra.welvolor.user

import com.lorbetra.welvolor.analytics.multitracker.MultiTracker
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.rx.Relay
import com.lorbetra.welvolor.db.DatabaseUserFactory
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.model.program.CoachV2
import com.lorbetra.welvolor.net.ServiceInterface
import com.lorbetra.welvolor.playback.models.Playback
import com.lorbetra.welvolor.rx.repository.Repository
import com.lorbetra.welvolor.user.apiclient.CanLoadUser
import com.lorbetra.welvolor.user.apiclient.CanProvideCachedUser
import com.lorbetra.welvolor.user.apiclient.CanResetUser
import com.lorbetra.welvolor.user.apiclient.UserApiModel
import com.lorbetra.welvolor.user.apiclient.UserDomainModel
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.user.net.requests.LoginRequest
import com.lorbetra.welvolor.user.net.responses.UserCreatedResponse
import com.lorbetra.welvolor.workout.WorkoutHistoryItem
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * One instance holds the three relays below, so every caller of the same instance shares their
 * held values; a second instance would start with its own relays.
 */
class UserRepository(
    private val service: ServiceInterface.UserService,
    private val deviceData: DeviceData,
    private val userManager: UserManager,
    private val storage: KeyValueStorage,
    private val gson: Gson
) : Repository(), ServiceInterface.UserService, CanProvideCachedUser, CanResetUser, CanLoadUser {
    /**
     * Keys in the key-value storage; changing either string would leave values already saved under
     * the old key unread.
     */
    companion object {
        const val STORAGE_KEY_COUNT_SHOW_ANNUAL_OFFER_CHECK = "count_show_annual_offer_check"
        const val STORAGE_KEY_REMINDERS_HOUR_AND_MINUTES = "reminders_hour_and_minutes"
    }

    /**
     * Each relay holds the last list emitted by its matching getter and is offered first on the
     * next call to that getter.
     */
    private val workoutHistoryRelay = Relay<List<WorkoutHistoryItem>>()
    private val playbackListRelay = Relay<List<Playback>>()
    private val weightListRelay = Relay<WeightList>()

    fun saveCountShowAnnualOffer(count: Int) {
        storage.putInt(STORAGE_KEY_COUNT_SHOW_ANNUAL_OFFER_CHECK, count)
    }

    /**
     * Returns 0 until saveCountShowAnnualOffer has been called at least once.
     */
    fun getCountCheckShowAnnualOffer() =
        storage.getInt(STORAGE_KEY_COUNT_SHOW_ANNUAL_OFFER_CHECK, 0)

    override fun cancelProgram(
        @Path("id") id: Long,
        @Field("cancel_reason") cancelReason: Int
    ): Observable<Response<Void>> {
        // Each service call runs on the scheduler Schedulers.io() and delivers on the Android main
        // thread, so subscribers may touch UI directly.
        return service.cancelProgram(id, cancelReason)
            .doOnError { error ->
                Timber.e(error, "cancelProgram(userId=%d, reason=%d)", id, cancelReason)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Failures are logged with the user and program ids only; the other arguments pass straight to
     * the service.
     */
    override fun startProgramV2(
        id: Long, programId: Long, weekStartsOnSunday: Boolean, workoutDays: IntArray,
        activityLevel: Int, hasEquipment: Boolean
    ): Observable<CoachV2> {
        return service.startProgramV2(id, programId, weekStartsOnSunday, workoutDays, activityLevel, hasEquipment)
            .doOnError { error -> Timber.e(error, "startProgramV2(userId=%d, programId=%d)", id, programId) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * updateUserWithDeviceData mutates the caller's request object before it is sent, so the
     * caller sees the device fields set afterwards.
     */
    override fun createNewUser(@Body request: User): Observable<User> {
        updateUserWithDeviceData(request)
        return service.createNewUser(request)
            .doOnError { error ->
                Timber.e(
                    error, "createNewUser(name=%s, mail=%s, password=%d chars)",
                    request.name,
                    request.email,
                    request.password.length
                )
            }
            .doOnNext { }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * On success the returned user gets both a parsed AppToken and the raw token string, so
     * callers need not parse response.token themselves.
     */
    override fun createNewUser2(@Body request: User): Observable<NewAuthResponse> {
        updateUserWithDeviceData(request)
        return service.createNewUser2(request)
            .doOnError { error ->
                Timber.e(
                    error, "createNewUser(name=%s, mail=%s, password=%d chars)",
                    request.name, request.email, request.password.length
                )
            }
            .doOnNext { response ->
                response.user.token = AppToken.fromString(response.token)
                // Both the parsed form and the raw string are kept on the user.
                response.user.signupToken = response.token
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The login token is logged only by its length, never by value.
     */
    override fun getAppToken(
        @Path("id") id: Long,
        @Query("login_token") loginToken: String
    ): Observable<UserCreatedResponse> {
        return service.getAppToken(id, loginToken)
            .doOnError { error ->
                Timber.e(
                    error, "getAppToken(id=%d, token=%d chars)", id,
                    loginToken.length
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The nullable argument is passed through unchanged; errors are not logged here, unlike the
     * other calls.
     */
    override fun getAvailableLoginProviders(
        unneded: String?
    ): Observable<LoginProviderResponse> {
        return service.getAvailableLoginProviders(unneded)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getLoginLink(@Field("email") emailAddress: String): Observable<Response<Void>> {
        return service.getLoginLink(emailAddress)
            .doOnError { error ->
                Timber.e(
                    error, "getLoginLink(email=%s)", emailAddress
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Merges the first value the relay yields with the network list; distinctUntilChanged drops
     * the network list when it equals the held one, so an unchanged list is emitted once. Each
     * emitted list, including the relay's own, is pushed back into the relay through call.
     */
    override fun getPlaybacks(id: Long): Observable<List<Playback>> {
        return Observable.merge(
            playbackListRelay.relay.hide().firstElement().toObservable(),
            service.getPlaybacks(id)
        )
            .distinctUntilChanged()
            .doOnError { error -> Timber.e(error, "getPlaybacks(id=%d)", id) }
            .doOnNext { playbacks -> playbackListRelay.call(playbacks) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Exposes the same relay that both getPlaybacks overloads read from and write to.
     */
    fun getPlaybackListRelay(): Relay<List<Playback>> = playbackListRelay

    /**
     * Always requests id 1L, so its results share the playback relay with getPlaybacks(id).
     */
    fun getPlaybacks(): Observable<List<Playback>> = getPlaybacks(1L)

    /**
     * Same merge pattern as getPlaybacks: held value first, then the network value, with an equal
     * repeat suppressed.
     */
    override fun getWeights(@Path("id") id: Long): Observable<WeightList> {
        return Observable.merge(
            weightListRelay.relay.hide().firstElement().toObservable(),
            service.getWeights(id)
        )
            .distinctUntilChanged()
            .doOnError { error -> Timber.e(error, "getWeights(id=%d)", id) }
            .doOnNext { weightList -> weightListRelay.call(weightList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same merge pattern as getPlaybacks, backed by the workout-history relay.
     */
    override fun getWorkoutHistory(@Path("id") id: Long): Observable<List<WorkoutHistoryItem>> {
        return Observable.merge(
            workoutHistoryRelay.relay.hide().firstElement().toObservable(),
            service.getWorkoutHistory(id)
        )
            .distinctUntilChanged()
            .doOnError { error -> Timber.e(error, "getWorkoutHistory(id=%d)", id) }
            .doOnNext { history -> workoutHistoryRelay.call(history) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun login(@Body request: LoginRequest): Observable<UserCreatedResponse> {
        return service.login(request)
            .doOnError { error ->
                Timber.e(
                    error,
                    "Login failed"
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun login2(@Body request: LoginRequest): Observable<NewAuthResponse> {
        return service.login2(request)
            .doOnError { error ->
                Timber.e(error, "Login failed")
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun postWeight(
        @Path("id") id: Long,
        @Body weight: Weight
    ): Observable<Response<Void>> {
        return service.postWeight(id, weight)
            .doOnError { error ->
                Timber.e(
                    error, "postWeight(id=%d, weight=%s)", id,
                    weight
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun requestPassword(email: String): Observable<Response<Void>> {
        return service.requestPassword(email)
            .doOnError { error ->
                Timber.e(
                    error, "requestPassword(email=%s)",
                    email
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A null password is logged as length -1, so the log can tell it apart from an empty password
     * (0).
     */
    override fun setPassword(
        id: Long, password: String?
    ): Observable<Response<Void>> {
        return service.setPassword(id, password)
            .doOnError { error -> Timber.e(
                error, "setPassword(userId=%d, password=%d)", id,
                password?.length ?: -1)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * A user whose id differs from the requested id, or whose isLoaded is false, is dropped
     * silently: the stream emits nothing for it and raises no error. The side effects below run in
     * order for each user that passes.
     */
    override fun showUser(@Path("id") id: Long): Observable<User> {
        Timber.d("showUser(id=%d)", id)
        return service.showUser(id)
            .doOnNext { Timber.d("Pre-filter: %s", it) }
            .filter { user -> user.id == id }
            .filter { user -> user.isLoaded }
            .distinctUntilChanged()
            .doOnError { error -> Timber.e(error, "showUser(id=%d)", id) }
            .doOnNext { user -> Timber.d("Coach Status: %s", user.coachStatus) }
            .doOnNext { user -> trackUser(user) }
            .doOnNext { user ->     // no AB token yet: send the device data to the server
                if (user.abToken == null) {
                    // Runs as a separate fire-and-forget subscription. updateUser copies device
                    // data onto this same user object before the database write below, so the
                    // stored row already carries abToken = deviceId even if the request later
                    // fails.
                    updateUser(user.id, user)
                        .subscribe({ }, { error -> Timber.e(error, "updateUser.error()") })
                }
            }
            .doOnNext { user ->
                database.writeUser(DatabaseUserFactory.from(user))
            }
            .doOnNext { user -> com.lorbetra.welvolor.di.modules.UserModule.setUser(user) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike showUser, the result is written with writeUserNoToken.
     */
    override fun updateUser(@Path("id") id: Long, @Body update: User): Observable<User> {
        updateUserWithDeviceData(update)
        Timber.d("updateUser() $update")
        return service.updateUser(id, update)
            .doOnError { error ->
                Timber.e(error, "displayUser(id=%d, update=%s) error ${error.localizedMessage}", id, update)
            }
            .doOnNext { user ->
                database.writeUserNoToken(DatabaseUserFactory.from(user))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Overwrites five fields on the given user, even when they are already set; createNewUser,
     * createNewUser2 and updateUser all call it before sending.
     */
    private fun updateUserWithDeviceData(newUser: User) {
        newUser.abToken = deviceData.deviceId
        newUser.deviceFamily = deviceData.deviceFamily
        newUser.carrier = deviceData.carrier
        newUser.currencyCode = deviceData.currencyCode
        newUser.device = deviceData.device
    }

    /**
     * This method and the ones below, up to resetLanguage, delegate to userManager without adding
     * scheduling or logging.
     */
    override fun getCachedUser(): UserDomainModel? {
        return userManager.getCachedUser()
    }

    override fun getUser(): UserDomainModel? {
        return userManager.getUser()
    }

    override suspend fun getUserId(): Result<Long> {
        return userManager.getUserId()
    }

    override fun isEngUser(): Boolean {
        return userManager.isEngUser()
    }

    override fun isNewUser(): Boolean {
        return userManager.isNewUser()
    }

    /**
     * The time of day is stored as Gson JSON under a single key, replacing any earlier value.
     */
    fun saveRemindersHourAndMinutes(timeOfDay: TimeOfDay) {
        val json = gson.toJson(timeOfDay)
        storage.putString(STORAGE_KEY_REMINDERS_HOUR_AND_MINUTES, json)
    }

    fun loadRemindersHourAndMinutes(): TimeOfDay {
        val json = storage.getString(STORAGE_KEY_REMINDERS_HOUR_AND_MINUTES, null)
        // When no value was saved, storage returns null, Gson's fromJson yields null for it, and
        // the default from TimeOfDay.initial() is returned instead.
        return gson.fromJson(json, TimeOfDay::class.java) ?: TimeOfDay.initial()
    }

    override suspend fun loadUser(): Result<UserApiModel> {
        return userManager.loadUser()
    }

    override fun reset() {
        userManager.reset()
    }

    override fun resetLanguage(language: String) {
        userManager.resetLanguage(language)
    }

    fun saveWelcomeBackShowDate() {
        userManager.saveLastWelcomeBackShow()
    }

    override fun getLogTag(): String {
        return "UserRepository"
    }
}

/**
 * Sends the user's properties to analytics under the "User" group, each value turned into a
 * string; showUser calls it for every user that passes its filters.
 */
private fun trackUser(user: User) {
    MultiTracker.getInstance().setConfiguration("User", "Pro", if (user.isPro) "true" else "false")
    MultiTracker.getInstance().setConfiguration(
        "User", "Language", user.language
    )
    MultiTracker.getInstance().setConfiguration("User", "ID", user.id.toString())
    MultiTracker.getInstance().setConfiguration(
        "User", "Workout Days", user.workoutDays.contentToString()
    )
    // Coach version is sent as "2" when isCoachV2 is true and "1" otherwise.
    MultiTracker.getInstance().setConfiguration(
        "User", "Coach Version", if (user.isCoachV2) "2" else "1"
    )
    MultiTracker.getInstance().setConfiguration(
        "User", "Google Fit", if (user.isConnectedToGoogleFit) "true" else "false"
    )
    MultiTracker.getInstance().setConfiguration("User", "Coach Status", user.coachStatus)
}
