/*
 * Contract for caching experiments, loading them over GraphQL for given attributes, and resolving
 * an A/B test to a Variant. Every operation suspends.
 */
package com.lorbetra.welvolor.abtesting

import com.lorbetra.welvolor.abtesting.model.Experiment
import com.lorbetra.welvolor.abtesting.model.Variant
import com.lorbetra.welvolor.core.models.ABTest
import com.lorbetra.welvolor.core.net.Result

interface ExperimentsRepository {

    suspend fun cacheTests(tests: List<Experiment>)
    suspend fun loadExperimentsGraphQL(experimentAttributes: ExperimentAttributes): Result<List<Experiment>>

    suspend fun resolve(abTest: ABTest): Variant
}
