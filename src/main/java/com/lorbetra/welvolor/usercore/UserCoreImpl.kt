/*
 * Keeps one current user record in a local database with an in-memory copy, rebuilds it from older
 * preference stores when the database has none, and fetches a guest user from the network.
 * getCoreUserInfo tries the cached field, then the DAO, then default SharedPreferences with the
 * aid provider, then a JSON "user" entry in the key-value storage. Each rebuilt record is written
 * back through persistCoreUserData. That method clears the table and the cache before inserting,
 * so each write replaces what was stored. Suspend functions bridge to coroutines and callbacks
 * with suspendCoroutine and GlobalScope launches.
 */
package com.lorbetra.welvolor.usercore

import android.content.SharedPreferences
import com.lorbetra.welvolor.aidprovider.AidProvider
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.usercore.database.UserDbCoreModel
import com.lorbetra.welvolor.usercore.database.UserDbDAO
import com.lorbetra.welvolor.usercore.guestUser.GuestUserRequest
import com.lorbetra.welvolor.usercore.guestUser.GuestUserResponseModel
import com.lorbetra.welvolor.usercore.guestUser.GuestUserService
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserCoreImpl(
    private val service: GuestUserService,
    private val deviceData: DeviceData,
    private val userDbDAO: UserDbDAO,
    private val defaultSharedPreferences: SharedPreferences,
    private val storage: KeyValueStorage,
    private val gson: Gson,
    private val aidProvider: AidProvider,
) : UserCore {

    /**
     * Returns before the write finishes. Null strings become empty and a null isGuest becomes
     * false. The write runs under the same mutex that getCoreUserInfo holds during its lookup.
     */
    override fun saveUserInfo(id: Long, abToken: String?, token: String?, isGuest: Boolean?, language: String?) {
        GlobalScope.launch {
            mutex.withLock { persistCoreUserData(UserDbCoreModel(id, abToken.orEmpty(), token.orEmpty(), language.orEmpty(), isGuest ?: false)) }
        }
    }

    /**
     * Clearing the cached model makes the next getCoreUserInfo go back to the database and its
     * fallbacks. The method returns the count of deleted rows reported by the DAO.
     */
    override suspend fun deleteUserData(): Int {
        val deletedRows = userDbDAO.deleteAll()
        userCoreInfo = null
        Timber.d("Deleted ${deletedRows} rows")
        return deletedRows
    }

    /**
     * This method does not take the mutex, so the rebuild helpers can call it while
     * getCoreUserInfo holds the lock. It returns true only when insert gives a positive value.
     */
    override suspend fun persistCoreUserData(model: UserDbCoreModel): Boolean {
        userDbDAO.deleteAll()
        userCoreInfo = null
        val res = userDbDAO.insert(model)
        return res > 0
    }

    /**
     * Keys in the default SharedPreferences that recreateUserFromSharedPrefs reads.
     */
    private val ID = "db_user_id"
    private val DB_USER_LANG_FIELD = "db_user_lang"
    private val TOKEN_KEY = "db_user_app_token"

    /**
     * A missing or empty value gives "". A 36-character value that encodeToken maps to null also
     * gives "". Values of any other length are returned as stored.
     */
    private fun fetchTokenFromSharedPrefs(): String {
        var token = defaultSharedPreferences.getString(TOKEN_KEY, "") ?: ""
        if (!(token.length > 0)) {
            Timber.d("token not found")
            return ""
        }

        // a raw 36-character token is stored unencoded and gets encoded here
        if (token.length == 36) {
            val encodedToken = AppToken.encodeToken(token)
            token = encodedToken ?: ""
        }
        return token
    }

    /**
     * The cache is filled only by getCoreUserInfo and set to null by every delete or persist.
     */
    private var userCoreInfo: UserDbCoreModel? = null
    private val mutex = Mutex()

    private suspend fun getCoreUserInfoFromDB(): UserDbCoreModel? {
        // Only the first row is used, and an empty result gives null.
        return userDbDAO.getUser().firstOrNull()
    }

    private suspend fun getUserFromStorage(): UserDbCoreModel? = suspendCoroutine { continuation ->
        GlobalScope.launch {
            // Any missing, unparsable or blank field, or an id of -1, ends the lookup with null.
            val userFromStorage = storage.getString("user", null) ?: return@launch continuation.resume(null)
            val user = try {
                gson.fromJson(userFromStorage, UserSharepPrefsModel::class.java)
            } catch (e: Exception) {
                null
            }
            user ?: return@launch continuation.resume(null)
            if (user.id == -1L) return@launch continuation.resume(null)
            val appToken = user.abToken ?: return@launch continuation.resume(null)
            if (appToken.isBlank()) return@launch continuation.resume(null)
            val lang = user.language ?: return@launch continuation.resume(null)
            if (lang.isBlank()) return@launch continuation.resume(null)
            val encodedToken = user.appToken ?: return@launch continuation.resume(null)
            if (encodedToken.isBlank()) return@launch continuation.resume(null)

            // The stored token loses its "Token " prefix, so "Token abc123" is saved as "abc123".
            val userRecreatedFromStorage = UserDbCoreModel(
                user.id,
                deviceData.deviceId,
                encodedToken.replace("Token ", ""),
                lang,
                false
            )
            // The rebuilt model is returned only if writing it to the database succeeded.
            val result = persistCoreUserData(userRecreatedFromStorage)
            continuation.resume(if (result) userRecreatedFromStorage else null)
        }
    }

    private suspend fun recreateUserFromSharedPrefs(): UserDbCoreModel? = suspendCoroutine { continuation ->
        GlobalScope.launch {
            // The default -1 marks a missing id. The id, aid, language and token must all be
            // present before anything is written.
            val id = defaultSharedPreferences.getLong(ID, -1L)
            val appToken = aidProvider.getAID()
            val lang = defaultSharedPreferences.getString(DB_USER_LANG_FIELD, "") ?: ""
            val encodedToken = fetchTokenFromSharedPrefs()
            if (id == -1L || !(appToken.length > 0) || !(lang.length > 0) || !(encodedToken.length > 0)) {
                return@launch continuation.resume(null)
            }

            val userRecreatedFromNonSQLite = UserDbCoreModel(
                id,
                deviceData.deviceId,
                encodedToken,
                lang,
                false
            )
            val result = persistCoreUserData(userRecreatedFromNonSQLite)
            continuation.resume(if (result) userRecreatedFromNonSQLite else null)
        }
    }

    /**
     * Each source is tried only when the ones before it left the cache null. The whole chain runs
     * inside the mutex, so concurrent callers don't rebuild at the same time.
     */
    override suspend fun getCoreUserInfo(): Result<UserDbCoreModel> = suspendCoroutine { continuation ->
        GlobalScope.launch { mutex.withLock {

            if (userCoreInfo == null) {
                userCoreInfo = getCoreUserInfoFromDB()
            }

            // if we don't have userInfo we try to recreate it
            if (userCoreInfo == null) {
                userCoreInfo = recreateUserFromSharedPrefs()
            }

            /// last resort, try from storage
            userCoreInfo ?: kotlin.run {
                userCoreInfo = getUserFromStorage()
            }

            // only a positive id counts as a stored user
            val user = userCoreInfo
            // A cached user with id 0 still produces Failure.
            if (user != null && user.id > 0L) {
                continuation.resume(Success(user))
            } else {
                continuation.resume(Failure(Throwable("we don't have stored user")))
            }
        } }
    }

    /**
     * The request is built from the aid and device data. An empty aid fails before any network
     * call is made.
     */
    override suspend fun loadGuestUser(): Result<GuestUserResponseModel> = suspendCoroutine { continuation ->
        GlobalScope.launch {
            val appToken = aidProvider.getAID()
            if (appToken.length <= 0) return@launch continuation.resume(Failure(Throwable("Failed to get aid")))
            val lang = deviceData.language
            val deviceId = deviceData.deviceId
            val country = deviceData.country
            val data = GuestUserRequest(deviceId, appToken, lang, country)

            service.fetchGuestUser(guestRequest = data)
                .enqueue(object : Callback<GuestUserResponseModel> {
                    override fun onFailure(call: Call<GuestUserResponseModel>, error: Throwable) {
                        continuation.resume(Failure(error))
                    }

                    override fun onResponse(
                        call: Call<GuestUserResponseModel>,
                        response: Response<GuestUserResponseModel>
                    ) {
                        // A missing body with an error body becomes an HttpException that wraps
                        // the response. A missing body with no error body becomes the generic
                        // failure below.
                        if (response.body() == null && response.errorBody() != null) {
                            continuation.resume(Failure(HttpException(response)))
                            return
                        }
                        response.body()?.let { continuation.resume(Success(it)) }
                            ?: continuation.resume(Failure(Throwable("Response body is null")))
                    }
                })
        }
    }

}
