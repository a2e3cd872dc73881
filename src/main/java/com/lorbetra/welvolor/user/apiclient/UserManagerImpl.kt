/*
 * Keeps the signed-in user's profile both in memory and as JSON in a key-value store, and records
 * usage data: app-active and welcome-back dates, a first-start flag, a chosen language and NPS
 * session counts. loadUser gets a token, fetches the user with it, and on success passes the model
 * to cacheResult and storeResult, which put the token in appToken. getUser and getCachedUser read
 * the in-memory copy first and fall back to storage, and reset clears both. Dates are stored as
 * Gson JSON of LocalDate, while session data and language go to defaultSharedPreferences.
 */
package com.lorbetra.welvolor.user.apiclient

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.usercore.UserCore
import com.google.gson.Gson
import timber.log.Timber as Logger2
import java.time.LocalDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import android.content.SharedPreferences

class UserManagerImpl(
    private val service: UserApiClient,
    private val tokenProvider: TokenProvider,
    private val storage: KeyValueStorage,
    private val gson: Gson,
    private val userCore: UserCore,
    private val defaultSharedPreferences: SharedPreferences
) : UserManager {

    /**
     * In-memory user. It is filled by a successful load, by updateLocalUserAndToken or by getUser
     * reading storage, and reset sets it back to null.
     */
    private var userApiModel: UserApiModel? = null

    /**
     * On success, writes the model as JSON under "user" with appToken replaced by id. A failure
     * leaves the stored user untouched.
     */
    private fun storeResult(result: Result<UserApiModel>, id: String) {
        when (result) {
            is Success -> {
                val json = gson.toJson(result.data.copy(appToken = id))
                Logger2.d("Storing new user: $json")
                val putResult = storage.putString("user", json)
                Success(putResult)
            }
            is Failure -> {
                // not storing anything
            }
        }
    }

    /**
     * Turns the callback-based fetch into a suspend call. A failed token load resumes with its
     * error or a fallback message, and a successful load that yields a null token resumes with
     * "Token is null". A network failure in onFailure resumes with an exception, so callers get a
     * thrown Throwable rather than a Failure.
     */
    override suspend fun loadUser(): Result<UserApiModel> {
        val tokenResult = tokenProvider.loadToken()
        return suspendCoroutine { cont ->
            if (tokenResult is Success) {
                tokenResult.data.get()?.let { token ->
                    val call = service.fetchUser(token)
                    // Runs before the continuation resumes, so the fetched user is already cached
                    // and stored when loadUser returns.
                    val handleResult: (Result<UserApiModel>) -> Unit = {
                        if (it is Success) {
                            Logger2.d("Fetching user object successful")
                        } else {
                            Logger2.d("Fetching user object failed")
                        }
                        cacheResult(it, token)
                        storeResult(it, token)
                    }
                    call.enqueue(object : Callback<UserApiModel> {
                        override fun onFailure(call: Call<UserApiModel>, t: Throwable) {
                            cont.resumeWithException(t)
                        }

                        override fun onResponse(
                            call: Call<UserApiModel>,
                            response: Response<UserApiModel>
                        ) {
                            // An error response with no body leads to a Failure wrapping
                            // HttpException. cacheResult and storeResult ignore a Failure, so the
                            // previous user stays in place.
                            if (response.body() == null && response.errorBody() != null) {
                                handleResult(Failure(HttpException(response)))
                                cont.resume(Failure(HttpException(response)))
                                return
                            }
                            // If both body and errorBody are null, the call resumes with "Response
                            // body is null" and handleResult is not called.
                            response.body()?.let {
                                user ->
                                handleResult(Success(user))
                                cont.resume(Success(user))
                            } ?: cont.resume(Failure(Throwable("Response body is null")))
                        }
                    })
                } ?: cont.resume(Failure(Throwable("Token is null")))
            }

            if (tokenResult is Failure) {
                val error = tokenResult.error ?: Throwable("Cannot obtain token")
                Logger2.e(error, "Loading user token failed: ${error.localizedMessage}")
                cont.resume(Failure(error))
            }
        }
    }


    private fun cacheResult(result: Result<UserApiModel>, id: String) {
        when (result) {
            is Success -> {
                userApiModel = result.data.copy(appToken = id)
                Success(Unit)
            }
            is Failure -> {
                // not caching anything
            }
        }
    }

    /**
     * Returns null when no user was ever stored. Parsing happens here, so malformed JSON throws to
     * the caller.
     */
    private fun getUserFromStorage(): UserApiModel? {
        val userJson = storage.getString("user", null)
        return if (userJson == null) {
            null
        } else {
            gson.fromJson(userJson, UserApiModel::class.java)
        }
    }

    /**
     * Returns today when nothing was saved, so a fresh install counts as active today.
     */
    override fun getAppLastActive(): LocalDate {
        val dateJson = storage.getString(LAST_ACTIVE_DATE_APP, null)
        return if (dateJson != null)
            gson.fromJson(dateJson, LocalDate::class.java)
        else
            LocalDate.now()
    }

    /**
     * Unlike getUser, this does not assign the stored user to userApiModel, so storage is read
     * again on every call until something caches. Its try also covers the storage parse, which
     * turns a parse error into null.
     */
    override fun getCachedUser(): UserDomainModel? = try {
        val existingApiUser = userApiModel
            ?: getUserFromStorage()
        existingApiUser?.let { user ->
            user.toDomainModel()
        }
    } catch (exception: Exception) {
        null
    }

    /**
     * Defaults to true when the flag was never written.
     */
    override fun getFirstAppStartFlag() = storage.getBoolean(FIRST_APP_START_FLAG, true)

    /**
     * Returns null if the welcome-back screen date was never saved.
     */
    override fun getLastWelcomeBackShow(): LocalDate? {
        val dateJson = storage.getString(LAST_DATE_WELCOME_BACK, null)
        return if (dateJson != null)
            gson.fromJson(dateJson, LocalDate::class.java)
        else
            null
    }

    override fun getUser(): UserDomainModel? {
        if (userApiModel == null) {
            userApiModel = getUserFromStorage()
        }
        return try {
            userApiModel?.let { user ->
                user.toDomainModel()
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Runs the core lookup in a GlobalScope coroutine and resumes from there. Only an id greater
     * than 0 succeeds, while an id of 0 or less and a Failure give the same message.
     */
    override suspend fun getUserId(): Result<Long> = suspendCoroutine { continuation ->
        GlobalScope.launch {
            val userResult = userCore.getCoreUserInfo()
            if (userResult is Success) {
                if (userResult.data.id > 0) continuation.resume(Success(userResult.data.id))
                else continuation.resume(Failure(Throwable("we don't have stored id")))
            }
            if (userResult is Failure) {
                continuation.resume(Failure(Throwable("we don't have stored id")))
            }
        }
    }


    /**
     * Returns false when there is no user and true only for the exact code "en".
     */
    override fun isEngUser(): Boolean = getUser()?.language == "en"

    /**
     * Parses START_DATE_FOR_NEW_USER as midnight in the default time zone. A user created on
     * 2022-09-02 is new and one created on 2022-08-31 is not. With no user or no createdAt the
     * value compared is 0, which gives false.
     */
    override fun isNewUser(): Boolean {
        val startDate =
            SimpleDateFormat("yyy-MM-dd", Locale.forLanguageTag(getUser()?.language ?: "en")).parse(
                START_DATE_FOR_NEW_USER
            )?.time ?: Date().time
        return startDate < (getUser()?.createdAt?.time ?: 0L)
    }

    override fun reset() {
        // The stored user and the in-memory cache are both cleared at once.
        storage.putString("user", "")
        userApiModel = null
    }

    /**
     * apply updates the preferences in memory at once. The user is then fetched again in the
     * background, and any exception, including one from onFailure, is only logged.
     */
    override fun resetLanguage(language: String) {
        defaultSharedPreferences.edit().putString(DB_USER_LANG_FIELD, language).apply()
        GlobalScope.launch {
            try {
                loadUser()
            } catch (exception: Exception) {
                Logger2.e(exception, "Reloading user failed")
            }
        }
    }

    /**
     * Stored as Gson JSON so that getAppLastActive can parse it back into a LocalDate.
     */
    override fun saveAppLastActive() {
        storage.putString(
            LAST_ACTIVE_DATE_APP,
            gson.toJson(LocalDate.now())
        )
    }

    /**
     * Read back by getLastWelcomeBackShow in the same JSON form.
     */
    override fun saveLastWelcomeBackShow() {
        storage.putString(
            LAST_DATE_WELCOME_BACK,
            gson.toJson(LocalDate.now())
        )
    }

    override fun setFirstAppStartFlag(flag: Boolean) {
        storage.putBoolean(FIRST_APP_START_FLAG, flag)
    }

    /**
     * Does nothing if no user is in memory or storage. The existing appToken is kept as the token.
     */
    override fun resetUserDailyPlan(hasDailyPlan: Boolean) {
        val user = userApiModel ?: getUserFromStorage() ?: return
        updateLocalUserAndToken(user.copy(hasDailyPlan = hasDailyPlan), user.appToken)
    }

    /**
     * Writes the token into appToken in both the cache and the stored JSON.
     */
    override fun updateLocalUserAndToken(user: UserApiModel, token: String) {
        val success = Success(user)
        cacheResult(success, token)
        storeResult(success, token)
    }

    /**
     * Counts a new session when more than sessionTimeDifference has passed since the last recorded
     * timestamp. With a last record at 10:00, a call at 10:31 raises the count, while a call at
     * 10:20 only moves the timestamp, so a session lasts as long as gaps stay under 30 minutes.
     * The first call ever sees 0 as the last timestamp and sets the count to 1.
     */
    override fun updateSession() {
        val currentTimeStamp = System.currentTimeMillis()
        val lastSessionCount = defaultSharedPreferences.getInt(NPS_SESSION_COUNT, 0)
        val lastSessionTimeStamp = defaultSharedPreferences.getLong(NPS_SESSION_RECORD, 0)
        if (currentTimeStamp - sessionTimeDifference > lastSessionTimeStamp) { // new session
            defaultSharedPreferences.edit().putLong(NPS_SESSION_RECORD, currentTimeStamp)
                .putInt(NPS_SESSION_COUNT, lastSessionCount + 1).apply()

        } else { // same session
            updateSessionTimestamp()
        }
    }

    override fun updateNPSRated(result: Boolean) {
        defaultSharedPreferences.edit().putBoolean(NPS_RATED, result).apply()
    }

    override fun updateSessionTimestamp() {
        val currentTimeStamp = System.currentTimeMillis()
        defaultSharedPreferences.edit().putLong(NPS_SESSION_RECORD, currentTimeStamp)
            .apply()
    }

    companion object {
        private const val LAST_ACTIVE_DATE_APP = "last_active_date_app"
        private const val LAST_DATE_WELCOME_BACK = "last_time_welcome_back"
    }

    private val DB_USER_LANG_FIELD = "db_user_lang"
    private val FIRST_APP_START_FLAG = "com.lorbetra.welvolor.user.apiclient.UserManagerImpl.getFIRST_APP_START_FLAG"
    private val NPS_SESSION_RECORD = "nps_session_record"
    private val NPS_SESSION_COUNT = "nps_session_count"
    private val NPS_RATED = "nps_rated"
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, which fits in Int before widening to Long.
     */
    private val sessionTimeDifference: Long = 1000 * 60 * 30 // 30 minutes
    private val START_DATE_FOR_NEW_USER = "2022-09-01"
}
