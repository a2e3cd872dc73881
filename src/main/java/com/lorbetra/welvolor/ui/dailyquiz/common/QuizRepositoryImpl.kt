/*
 * Stores the date the quiz notification was last opened and loads the next quiz from the GraphQL
 * backend. markOpenQuizNotificationDate writes today's date as Gson JSON under one storage key,
 * and lastDateOpenQuizNotifications reads it back for StopShowQuizNotificationsUseCase.
 * loadNextQuiz first obtains a token and hands it to the shared ApolloService. It then runs
 * NextQuizzesQuery and maps the response to a Quiz, so the token step must succeed before any
 * query is sent.
 */
package com.lorbetra.welvolor.ui.dailyquiz.common

import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.query.NextQuizzesQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.google.gson.Gson
import timber.log.Timber as Logger
import apollo.awaitResult
import java.time.LocalDate
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuizRepositoryImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService,
    private val storage: KeyValueStorage,
    private val gson: Gson,
) : QuizRepository {

    companion object {
        private const val LAST_DATE_OPEN_QUIZ_NOTIFICATION = "last_date_open_quiz_notification"
    }

    override suspend fun markOpenQuizNotificationDate() {
        withContext(Dispatchers.IO) {
            // The date is serialised with the injected Gson, and the getter parses it with the
            // same instance, so both must agree on the LocalDate format.
            val jsonDate = gson.toJson(LocalDate.now())
            storage.putString(LAST_DATE_OPEN_QUIZ_NOTIFICATION, jsonDate)
        }
    }

    override fun lastDateOpenQuizNotifications(): LocalDate {
        val lastDateStr = storage.getString(LAST_DATE_OPEN_QUIZ_NOTIFICATION, null)
        return if (lastDateStr != null) {
            gson.fromJson(
                lastDateStr,
                LocalDate::class.java
            )
        } else {
            // With no stored date today is returned, so a user who never opened a notification
            // counts as zero days away.
            LocalDate.now()
        }
    }

    // The request runs in the global scope; the caller is resumed only when a result or an error is available.
    override suspend fun loadNextQuiz(): Result<Quiz> = suspendCoroutine { continuation ->
        GlobalScope.launch {
            // Token loading runs on the IO dispatcher, and its Result decides whether a query is
            // made at all.
            when (val tokenResult = withContext(Dispatchers.IO) {
                tokenProvider.loadToken()
            }) {
                is Failure -> (tokenResult.error ?: Throwable("Cannot obtain token")).let {
                    Logger.e(it, "Cannot obtain token")
                    continuation.resume(Failure(it))
                }
                is Success -> tokenResult.data.get()?.let { token ->
                    apolloService.setAuthToken(token)

                    // The query goes through the client only after the token has been set on the
                    // same ApolloService.
                    val response = apolloService.apolloClient.query(NextQuizzesQuery())
                    when (val result = response.awaitResult()) {
                        is Failure ->
                            result.error?.let { error ->
                                continuation.resume(
                                    when {
                                        // An HTTP 401 becomes InvalidTokenException so callers can
                                        // tell a rejected token from other errors; a 500, for
                                        // example, passes through as the raw exception.
                                        error is ApolloHttpException && error.code() == 401 -> {
                                            Failure(InvalidTokenException("Invalid Token"))
                                        }
                                        else -> {
                                            Failure(error)
                                        }
                                    }
                                )
                            }
                        is Success -> {
                            // Null response data, or data holding no quiz, is reported as a
                            // Failure rather than a Success.
                            continuation.resume(
                                result.data.data?.let { DomainMapperKt.toDomainEntity(it as NextQuizzesQuery.Data)?.let { quiz -> Success(quiz) } }
                                    ?: Failure(Throwable("Response is null"))
                            )
                        }
                    }
                } ?: continuation.resume(Failure(Throwable("Token is null")))
            }
        }
    }
}
