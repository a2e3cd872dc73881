/*
 * Submits a rating through three asynchronous steps: reading the user id, loading a token, then
 * enqueueing the NpsService POST. A failure at any step resumes the caller at once with Failure
 * and skips the later steps. The Retrofit callback turns the HTTP response into Success(true) or
 * Failure. send bridges this callback chain back to a suspending caller through suspendCoroutine.
 * userSeenRatingsScreen only forwards a flag to UserManager and does no network work.
 */
package com.lorbetra.welvolor.npsrating.service

import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.net.AppToken
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.npsrating.models.NpsData
import com.lorbetra.welvolor.npsrating.models.NpsPost
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.user.apiclient.UserManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NpsRepositoryImpl constructor(
    private val service: NpsService,
    private val userManager: UserManager,
    private val deviceData: DeviceData,
    private val tokenProvider: TokenProvider
) : NpsRepository {


    /**
     * Sends the NPS score and feedback of the current user.
     * The request is started in the global scope and the result is resumed from its callback.
     */
    override suspend fun send(ratingScore: Int, feedback: String): Result<Boolean> {
        // The caller stays suspended until one branch below resumes the continuation. Each path
        // resumes it exactly once, because a second resume on a suspendCoroutine continuation
        // throws IllegalStateException. The work runs in a launched coroutine because the
        // suspendCoroutine block itself is not a suspending lambda.
        return suspendCoroutine { continuation ->
            GlobalScope.launch {

            when(val userId = userManager.getUserId()){
                is Success -> {

                    when (val token = tokenProvider.loadToken()) {

                        is Success -> {
                            // A null credential resumes with a "no token provided" failure, so no
                            // request goes out without an Authorization value.
                            val credentials = token.data.get()
                            if (credentials != null) {
                                // For example, appBuildNumber 412 yields app_version
                                // "android-412". The user id is turned into a string with toString
                                // whatever its type.
                                val npsPost = NpsPost(
                                    NpsData(
                                        userId.data.toString(),
                                        ratingScore,
                                        "android-" + deviceData.appBuildNumber,
                                        "android",
                                        feedback
                                    )
                                )

                                // enqueue returns at once and the launched coroutine ends there;
                                // the continuation is resumed later, from the Retrofit callback.
                                service.send(credentials, npsPost).enqueue(object :
                                    Callback<Any> {
                                    override fun onFailure(call: Call<Any>, t: Throwable) {
                                        // Network and conversion errors reach the caller as
                                        // Failure holding the original throwable.
                                        continuation.resume(Failure(t))
                                    }

                                    override fun onResponse(
                                        call: Call<Any>,
                                        response: Response<Any>?
                                    ) {
                                        // Branch order decides the outcome. A 500 with an error
                                        // body fails through HttpException, and any non-null body
                                        // counts as success. A 204 with neither body nor error
                                        // body still succeeds through isSuccessful.
                                        when {
                                            response == null -> {
                                                continuation.resume(Failure(Throwable("Response is null")))
                                            }
                                            response.body() == null && response.errorBody() != null -> {
                                                continuation.resume(Failure(HttpException(response)))
                                            }
                                            response.body() != null -> {
                                                continuation.resume(Success(true))
                                            }
                                            response.isSuccessful -> {
                                                continuation.resume(Success(true))
                                            }
                                            else -> {
                                                continuation.resume(Failure(HttpException(response)))
                                            }
                                        }
                                    }
                                })
                            } else {
                                continuation.resume(Failure(Throwable("no token provided")))
                            }
                        }
                        is Failure -> {
                            // The Failure's own error is used when there is one, otherwise a
                            // generic throwable, so the caller always receives a cause.
                            token.error?.let {
                                continuation.resume(Failure(it))
                            } ?: continuation.resume(Failure(Throwable("token could not be loaded")))
                        }
                    }
                }
                is Failure -> {
                    // Same fallback as for the token, here when the user id cannot be read.
                    userId.error?.let {
                        continuation.resume(Failure(it))
                    } ?: continuation.resume(Failure(Throwable("user id could not be loaded")))
                }
            }
            }
        }
    }


    /**
     * Only marks the user as rated in UserManager; it makes no request and does not depend on send
     * having succeeded.
     */
    override fun userSeenRatingsScreen() {
        userManager.updateNPSRated(true)
    }
}
