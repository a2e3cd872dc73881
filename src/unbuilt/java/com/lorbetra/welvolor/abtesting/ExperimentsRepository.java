/*
 * Contract for experiment data with three operations: resolving an ABTest to a Variant, caching a
 * list of Experiment rows, and loading experiments through GraphQL as a Result. Each method takes
 * a Continuation and returns Object, which is how a Kotlin suspend function appears when called
 * from Java.
 */
package com.lorbetra.welvolor.abtesting;

import com.lorbetra.welvolor.abtesting.model.Experiment;
import com.lorbetra.welvolor.abtesting.model.Variant;
import com.lorbetra.welvolor.core.models.ABTest;
import com.lorbetra.welvolor.core.net.Result;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ExperimentsRepository {
    Object resolve(ABTest test, Continuation<? super Variant> continuation);

    Object cacheTests(List<Experiment> tests, Continuation<? super Unit> continuation);

    Object loadExperimentsGraphQL(ExperimentAttributes options,
                                  Continuation<? super Result<? extends List<Experiment>>> continuation);

}
