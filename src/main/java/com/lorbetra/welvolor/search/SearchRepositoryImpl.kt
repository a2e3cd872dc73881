/*
 * Loads an auth token, sets it on the ApolloService, then runs the GraphQL search query and turns
 * each outcome into the Result type. The order matters: the token must be set before the query is
 * sent. Token, HTTP and empty-payload problems each end as a Failure.
 */
package com.lorbetra.welvolor.search

import apollo.awaitResult
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.SearchQuery
import com.apollographql.apollo.exception.ApolloHttpException
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import timber.log.Timber

class SearchRepositoryImpl(private val tokenProvider: TokenProvider, private val apolloService: ApolloService) : SearchRepository {
  override suspend fun searchFor(query: String): Result<SearchQuery.Data> {
    return when (val tokenResult = tokenProvider.loadToken()) {
      is Success -> {
        // If the token Success yields null from get(), no query is sent and the result is
        // Failure("unknownError").
        tokenResult.data.get()?.let { token ->
          Timber.d("Token loaded")
          Timber.d("Fetching search response from network...")
          apolloService.setAuthToken(token)
          return when (val responseData = apolloService.apolloClient.query(SearchQuery(query)).awaitResult()) {
            is Failure -> {
              responseData.error?.let { error ->
                if (error is ApolloHttpException && error.code() == 401) {
                  Timber.e("Not Athenticated")
                  Failure(InvalidTokenException("Invalid Token"))
                } else {
                  Failure(Throwable("unknownError"))
                }
              } ?: Failure(Throwable("unknownError"))
            }
            is Success -> {
              // A response with no data payload becomes Failure("data is null") even though the
              // request itself completed.
              responseData.data.data?.let {
                Success(it)
              } ?: Failure(Throwable("data is null"))

            }
          }
        } ?: Failure(Throwable("unknownError"))
      }
      is Failure -> {
        // A token failure is logged and passed through with its own error; a null error becomes
        // "unknownError".
        tokenResult.error?.let {
          Timber.e(it, "Cannot obtain token")
          return Failure(it)
        } ?: Failure(Throwable("unknownError"))
      }
    }
  }
}
