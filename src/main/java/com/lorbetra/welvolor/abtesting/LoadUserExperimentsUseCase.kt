/*
 * Fetches the device's A/B test assignments, keeps only the Android ones, caches them and reports
 * them as analytics user properties. The one suspend function launches a GlobalScope coroutine and
 * hands its result back through suspendCoroutine. On success, the caller gets a test-to-variant
 * map. When loading throws, the caller gets an empty map.
 */
package com.lorbetra.welvolor.abtesting

import com.lorbetra.welvolor.abtesting.model.Experiment
import com.lorbetra.welvolor.analytics.AnalyticsExperimentsModel
import com.lorbetra.welvolor.analytics.SetUserPropertyUseCase
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.models.ListOfExperiments
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success

import timber.log.Timber

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoadUserExperimentsUseCase @Inject constructor(
    private val experimentsRepository: ExperimentsRepository,
    private val setUserProperty: SetUserPropertyUseCase,
    /** Set language, country from device information. **/
    private val deviceData: DeviceData,
    private val reservoirManager: ReservoirManager
) {
    /**
     * Loads Android user experiments, caches them and reports them as user properties.
     * Actual Android experiments always start with a_
     */
    suspend fun fetchAndStoreExperiments(): Map<String, String> = suspendCoroutine { continuation ->
        GlobalScope.launch {
            // Any exception from building the attributes, the repository call or caching is logged
            // at debug level and becomes an empty map, so the caller resumes instead of seeing the
            // error.
            try {
                val userAttributes =
                    ExperimentAttributes(
                        language = deviceData.language,
                        platform = "android",
                        country = deviceData.country,
                        experiments = ListOfExperiments.getAllActiveExperimentNames()
                    )

                // The request sends every active experiment name from ListOfExperiments, not only
                // Android ones; the Android filter is applied to the response.
                when (val result = experimentsRepository.loadExperimentsGraphQL(userAttributes)) {
                    is Success -> {
                        val experimentNames =
                            combineWithDebugExperiments(keepOnlyAndroidExperiments(result.data))
                        // Caching runs before the map is built, so the stored list and the
                        // returned map hold the same filtered experiments.
                        experimentsRepository.cacheTests(tests = experimentNames)

                        val map = toExperimentsMap(experimentNames)
                        setUserProperty.setExperiments(
                            toSnowplowExperimentsList(experimentNames)
                        )

                        // Each path resumes the continuation at most once, so the suspended caller
                        // continues with exactly one result.
                        continuation.resume(map)
                    }
                    is Failure -> {
                        result.error?.let {
                            Timber.e(it)
                            continuation.resume(emptyMap())
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d(e.localizedMessage)
                continuation.resume(emptyMap())
            }
        }
    }

    private fun keepOnlyAndroidExperiments(experiments: List<Experiment>): List<Experiment> {
        // The prefix match is case-sensitive: "a_home" is kept, while "A_home" and "i_home" are
        // dropped.
        return experiments.filter { it.test.startsWith("a_") }
    }

    private fun combineWithDebugExperiments(experiments: List<Experiment>): List<Experiment> {
        return experiments.toList()
    }

    private fun toExperimentsMap(experiments: List<Experiment>): Map<String, String> {
        // If two experiments share a test name, the later variant wins: [a_x→baseline,
        // a_x→Variant-1] gives {a_x=Variant-1}.
        return experiments.associate { it.test to it.variant }
    }

    private fun toSnowplowExperimentsList(experiments: List<Experiment>): List<AnalyticsExperimentsModel> {
        // The analytics model also carries the version, which the returned map drops.
        return experiments.map { experiment ->
            AnalyticsExperimentsModel(experiment.test, experiment.variant, experiment.version)
        }
    }
}
