package com.welvolor.lorbetra.apolloqraphql

import apollo.awaitResult
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.lorbetra.welvolor.core.net.Result

/** The call's response as Success, or its ApolloException as Failure (the form awaitResult gives). */
suspend fun <T> ApolloCall<T>.execute(): Result<Response<T>> = awaitResult()
