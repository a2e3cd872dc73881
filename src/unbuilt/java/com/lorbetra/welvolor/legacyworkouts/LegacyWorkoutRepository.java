/*
 * Suspend-style contract: through the Continuation, callers receive a Result wrapping the list of
 * legacy workouts asynchronously.
 */
package com.lorbetra.welvolor.legacyworkouts;

import com.lorbetra.welvolor.core.net.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface LegacyWorkoutRepository {
    Object loadLegacyWorkouts(Continuation<? super Result<? extends List<LegacyWorkout>>> continuation);
}
