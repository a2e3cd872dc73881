/*
 * Loads one collection's details for an authenticated user, either as GraphQL data through Apollo
 * or as a REST model through the Retrofit service. Both methods suspend the caller with
 * suspendCoroutine. Each then starts a GlobalScope coroutine that first loads a token from
 * TokenProvider and only then starts the network request. The request's callback hands the outcome
 * back by resuming the caller with Success or Failure. The GraphQL path also stores the token on
 * the shared ApolloService before it queries.
 */
package com.lorbetra.welvolor.collectiondetail

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Builds no network clients itself; it uses the REST service, the token source and the Apollo
 * wrapper it is given.
 */
class CollectionDetailRepositoryImpl constructor(
        private val service: CollectionDetailService,
        private val tokenProvider: TokenProvider,
        private val apolloService: ApolloService
) : CollectionDetailRepository {

    /**
     * Returns Success with the query data, or a Failure holding InvalidTokenException on HTTP 401,
     * the Apollo exception, or a Throwable for a missing token or missing data.
     */
    override suspend fun getCollectionDetailBy(id: Long)
            : Result<CollectionDetailQuery.Data> {

        // The caller stays suspended until some branch below calls continuation.resume, and a
        // Continuation may be resumed only once.
        return suspendCoroutine { continuation ->
            GlobalScope.launch {

                // The token is awaited here because the request below cannot be built without it.
                val tokenResult = async { tokenProvider.loadToken() }.await()
                if (tokenResult is Success) {
                    // A Success can still carry no token, and that case ends in the "Token is
                    // empty" failure below.
                    val token = tokenResult.data.get()
                    if (token != null) {
                        Timber.d("Token loaded")


                        Timber.d("Fetching Today response from network...")
                        // The token is stored before the query is created, so this query is sent
                        // with the token just loaded.
                        apolloService.setAuthToken(token)
                        // The query takes its id as a string, so 42L becomes "42"; the cast gives
                        // the query the type that query() expects.
                        apolloService.apolloClient.query(CollectionDetailQuery(id.toString()) as Query<CollectionDetailQuery.Data, CollectionDetailQuery.Data, Operation.Variables>)
                                .enqueue(object : ApolloCall.Callback<CollectionDetailQuery.Data>() {
                                    override fun onFailure(e: ApolloException) {
                                        // An HTTP 401 means the stored token is no longer accepted
                                        if (e is ApolloHttpException && e.code() == 401) {
                                            continuation.resume(Failure(InvalidTokenException("Invalid Token")))
                                        } else {
                                            // Errors other than a 401, such as network faults, are
                                            // passed to the caller unchanged.
                                            continuation.resume(Failure(e))
                                        }

                                    }

                                    override fun onResponse(response: com.apollographql.apollo.api.Response<CollectionDetailQuery.Data>) {
                                        if (response.data() == null) {
                                            // The return stops the let below from resuming the
                                            // continuation a second time.
                                            continuation.resume(Failure(Throwable("Response is null")))
                                            return
                                        }

                                        // Data was checked for null just above, so this block runs
                                        // on every call that gets here.
                                        response.data()?.let {
                                            Timber.d(it.toString())
                                            continuation.resume(Success(it))

                                        }
                                    }
                                })
                    } else {
                        continuation.resume(Failure(Throwable("Token is empty")))
                    }


                }
                // Any Failure resumes here. The Success path resumes from the Apollo callback.
                if (tokenResult is Failure) {
                    Timber.e(tokenResult.error, "Cannot obtain token")
                    continuation.resume(Failure(tokenResult.error ?: Throwable("Cannot obtain token")))
                }

            }
        }

    }


    /**
     * The REST form of the lookup; it resolves to the parsed CollectionDetail or to a Failure.
     */
    override suspend fun loadCollectionDetail(collectionId: Long)
            : Result<CollectionDetail> {

        return suspendCoroutine { continuation ->
            GlobalScope.launch {

                // Called directly, so the request starts only after the token is loaded.
                val tokenResult = tokenProvider.loadToken()
                if (tokenResult is Success) {
                    val token = tokenResult.data.get()
                    if (token != null) {
                        // The token is sent as the Authorization header exactly as loaded, with no
                        // prefix added.
                        service.fetchCollectionDetails(token, collectionId).enqueue(object : Callback<CollectionDetail> {

                            override fun onFailure(call: Call<CollectionDetail>?, t: Throwable) {
                                continuation.resume(Failure(t))
                            }

                            override fun onResponse(call: Call<CollectionDetail>?, response: Response<CollectionDetail>?) {
                                if (response == null) {
                                    continuation.resume(Failure(Throwable("Response is null")))
                                    return
                                }
                                // A non-2xx reply has no body but has an error body, so for
                                // example a 404 becomes an HttpException that carries code 404.
                                if (response.body() == null && response.errorBody() != null) {
                                    continuation.resume(Failure(HttpException(response)))
                                    return
                                }
                                // A 2xx reply with an empty body ends as "Response body is null".
                                response.body()?.let {
                                    continuation.resume(Success(it))
                                } ?: continuation.resume(Failure(Throwable("Response body is null")))
                            }
                        })
                    } else {
                        continuation.resume(Failure(Throwable("Token is empty")))
                    }
                }

                // Same as the GraphQL path: any Failure resumes here.
                if (tokenResult is Failure) {
                    // A Failure that carries no error is still reported, with a generic "Cannot
                    // obtain token" Throwable.
                    continuation.resume(Failure(tokenResult.error ?: Throwable("Cannot obtain token")))
                }
            }
        }

    }
}
