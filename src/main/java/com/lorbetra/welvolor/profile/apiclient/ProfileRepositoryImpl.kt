/*
 * Fetches the user's profile and session history over GraphQL, each call first getting a token
 * from the TokenProvider. Both methods take the same path: load the token, store it on the shared
 * ApolloService, run the query and await it, then map the response data to a domain model. A token
 * failure that carries an error is logged and returned unchanged. A 401 HTTP error becomes an
 * InvalidTokenException, so callers can tell a rejected token apart, and every other failure
 * collapses into a generic "unknownError" Throwable.
 */
package com.lorbetra.welvolor.profile.apiclient

import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.ProfileQuery
import com.welvolor.lorbetra.apolloqraphql.query.SessionHistoryQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.profile.apiclient.model.ProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.SessionHistoryDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.toDomainModel
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import apollo.awaitResult
import timber.log.Timber

class ProfileRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val apolloService: ApolloService,
    private val gson:Gson
) : ProfileRepository {

    override suspend fun loadProfile(): Result<ProfileDomainModel> {
        // A Failure whose error is null yields a null token, which skips the query and ends at the
        // generic failure at the bottom.
        val token = when (val result = tokenProvider.loadToken()) {
            is Success -> result.data.get()
            is Failure -> {
                result.error?.let {
                    Timber.e(it)
                    return Failure(it)
                }
                null
            }
            else -> null
        }
        token?.let {
            Timber.d("Fetching profile response from network...")
            // The token goes on the shared service rather than into the query, so it has to be set
            // before the query runs, and every call on that service sees the last value written.
            apolloService.authToken = it
            return when (val apolloResult = apolloService.apolloClient.query(ProfileQuery()).awaitResult()) {
                is Success -> {
                    // A successful response can still carry null data, which is reported as "data
                    // is null" rather than mapped.
                    apolloResult.data.data?.let {
                        return Success(it.toDomainModel())
                    }
                    Failure(Throwable("data is null"))
                }
                is Failure -> {
                    apolloResult.error?.let {
                        // Only a 401 is singled out; any other exception, HTTP or not, is replaced
                        // by a generic error and its details are dropped.
                        if(it is ApolloHttpException && it.code() == 401) {
                            Timber.e("Not Authenticated")
                            return Failure(InvalidTokenException("Invalid Token"))
                        }
                        return Failure(Throwable("unknownError"))
                    }
                    Failure(Throwable("unknownError"))
                }
                else -> Failure(Throwable("unknownError"))
            }
        }
        // Reached when no token was obtained and there was no error to return.
        return Failure(Throwable("unknownError"))
    }

    override suspend fun loadSessionHistoryDetails(categoryName: String): Result<SessionHistoryDomainModel> {
        val token = when (val result = tokenProvider.loadToken()) {
            is Success -> result.data.get()
            is Failure -> {
                result.error?.let {
                    Timber.e(it)
                    return Failure(it)
                }
                null
            }
            else -> null
        }
        token?.let {
            Timber.d("Fetching search response from network...")
            apolloService.authToken = it
            // A category name that matches no enum value falls back to Enums.Category.NULL, and
            // that value's name is sent in the query instead of the caller's string.
            val category = Enums.Category.values().firstOrNull { cat -> cat.categoryName() == categoryName }
                ?: Enums.Category.NULL

            return when (val apolloResult = apolloService.apolloClient.query(SessionHistoryQuery(category.categoryName())).awaitResult()) {
                is Success -> {
                    apolloResult.data.data?.let {
                        // Unlike the profile mapping, converting session history needs the
                        // injected Gson instance.
                        return Success(it.toDomainModel(gson))
                    }
                    Failure(Throwable("data is null"))
                }
                is Failure -> {
                    apolloResult.error?.let {
                        if(it is ApolloHttpException && it.code() == 401) {
                            Timber.e("Not Athenticated")
                            return Failure(InvalidTokenException("Invalid Token"))
                        }
                        return Failure(Throwable("unknownError"))
                    }
                    Failure(Throwable("unknownError"))
                }
                else -> Failure(Throwable("unknownError"))
            }
        }
        return Failure(Throwable("unknownError"))
    }
}
