/*
 * Fetches experiment assignments through a GraphQL query and keeps them in an in-memory list
 * backed by the Room DAO. loadExperimentsGraphQL first obtains a token, then runs the query and
 * parses its JSON string. A 401 is reported as a failure; other errors and unusable payloads fall
 * back to the cached list. resolve later maps a test name to a Variant from the same list that
 * cacheTests fills.
 */
package com.lorbetra.welvolor.abtesting

import app.today.ExperimentsQuery
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import com.lorbetra.welvolor.abtesting.model.Experiment
import com.lorbetra.welvolor.abtesting.model.ExperimentDao
import com.lorbetra.welvolor.abtesting.model.Variant
import com.lorbetra.welvolor.core.models.ABTest
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.InvalidTokenException
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ExperimentsRepositoryImpl(
        private var experimentDao: ExperimentDao,
        private val tokenProvider: TokenProvider,
        private val apolloService: ApolloService
): ExperimentsRepository {


    /**
     * Language, platform and country are wrapped with Input.fromNullable; the experiments list is
     * passed through unchanged.
     */
    private fun createExperimentAttributes(attributes: ExperimentAttributes): com.welvolor.lorbetra.apolloqraphql.type.ExperimentAttributes {
        return com.welvolor.lorbetra.apolloqraphql.type.ExperimentAttributes(
                Input.fromNullable(attributes.language),
                Input.fromNullable(attributes.platform),
                Input.fromNullable(attributes.country),
                attributes.experiments

        )
    }

    /**
     * In-memory copy of the experiments. An empty list counts as not loaded, so readers go through
     * to the DAO.
     */
    private var experiments: List<Experiment> = emptyList()

    /**
     * Returns the memory list when it has entries; otherwise it returns every DAO row without
     * copying those rows into memory.
     */
    internal fun getCachedExperiments(): List<Experiment> {
        return if (experiments.isNotEmpty()){
            experiments
        } else {
            experimentDao.getAll()
        }
    }


    internal fun invalidateCache() {
        experiments = emptyList()
        experimentDao.deleteAll()
    }

    internal fun parseExperiments(rawExperiments: String): List<Experiment> {
        return try {
            // Gson returns null for empty input and leaves experimentsList null when the key is
            // missing. Either case throws a NullPointerException here, which is turned into an
            // empty list.
            val gsonResult = Gson().fromJson(rawExperiments, ExperimentsListParseModel::class.java)
            gsonResult.experimentsList.map {
                model: ExperimentsListParseModel.ExperimentParseModel -> model.toExperiment()
            }
        } catch (e: NullPointerException) {
            emptyList()
        } catch (e: JsonParseException) {
            // Malformed JSON becomes an IllegalArgumentException, a RuntimeException that
            // onResponse catches so it can fall back to the cache.
            throw IllegalArgumentException("Error parsing experiments string")
        }
    }

    override suspend fun cacheTests(experiments: List<Experiment>) {
        this.experiments = experiments
        experimentDao.insert(experiments)
    }


    override suspend fun loadExperimentsGraphQL(attributes: ExperimentAttributes): Result<List<Experiment>> {


        // suspendCoroutine bridges the callback API, so every path below must call resume exactly
        // once. A second resume throws, and a missing one leaves the caller suspended. GlobalScope
        // runs the token load outside the caller's scope, so cancelling the caller does not stop
        // it.
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                tokenProvider.loadToken().run {
                    when (this) {
                        is Success -> {
                            // A Success that holds no token resolves to a Failure with
                            // IllegalStateException, and no query is sent.
                            data.get()?.let { token: String ->
                                Timber.d("Token is present")
                                Timber.d("Fetching Today response from network...")
                                apolloService.setAuthToken(token)


                                apolloService.client.query(ExperimentsQuery(
                                        createExperimentAttributes(attributes)
                                )).enqueue(object : ApolloCall.Callback<ExperimentsQuery.ExperimentsData>() {

                                    override fun onFailure(e: ApolloException) {

                                        // Only HTTP 401 becomes a Failure, as
                                        // InvalidTokenException. Any other error returns Success
                                        // with the cached experiments, which callers cannot tell
                                        // apart from a fresh fetch.
                                        if (e is ApolloHttpException && e.code() == 401) {
                                            val e = InvalidTokenException("Invalid Token")

                                            continuation.resume(Failure(e))
                                        } else {
                                            Timber.e(e.localizedMessage)
                                            val cachedResponse = getCachedExperiments()
                                            continuation.resume(Success(cachedResponse))
                                        }

                                    }

                                    override fun onResponse(response: Response<ExperimentsQuery.ExperimentsData>) {
                                       response.data?.let {
                                           Timber.d(it.toString())
                                           try {
                                               // The caches are cleared only after parsing
                                               // succeeds, so a bad payload keeps the old cache for
                                               // the fallback below. The new list is not stored
                                               // here; it reaches the cache only through
                                               // cacheTests.
                                               val experiments = parseExperiments(it.experiments())
                                               invalidateCache()
                                               continuation.resume(Success(experiments))
                                           } catch (excpetion: RuntimeException) {
                                               Timber.e(excpetion.localizedMessage)
                                               val cachedResponse = getCachedExperiments()
                                               continuation.resume(Success(cachedResponse))
                                           }
                                       }?: run {
                                           Timber.e("response is null")
                                           val cachedResponse = getCachedExperiments()
                                           continuation.resume(Success(cachedResponse))
                                       }

                                    }
                                })

                            } ?: continuation.resume(Failure(IllegalStateException("Token is absent")))

                        }
                        is Failure -> {
                            // A token Failure is passed on with its own error, or with a generic
                            // Throwable when that error is null.
                            this.error?.let {
                                val err = it
                                val errorDescription = "Cannot obtain token"
                                Timber.e(err, errorDescription)
                                continuation.resume(Failure(err))
                            } ?: continuation.resume(Failure(Throwable("Cannot obtain token")))

                        }

                    }
                }
            }

        }
    }

    /**
     * Returns the variant of the first experiment whose test equals test.name, loading DAO rows
     * into memory when the list is empty. No match, or a variant string that Variant.getVariant
     * maps to null, gives Baseline. For example, with rows (checkout, B) and (checkout, C), a test
     * named checkout resolves through getVariant("B").
     */
    override suspend fun resolve(test:ABTest): Variant {

        if (experiments.isEmpty()) {
            experiments = experimentDao.getAll()
        }
        experiments.forEach { experiment ->
            if (experiment.test == test.name) {
                return Variant.getVariant(experiment.variant) ?: Variant.Baseline
            }
        }
        return Variant.Baseline

    }

}
