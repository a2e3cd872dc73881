/*
 * Declares a suspending loader that returns legacy workouts inside a Result.
 */
package com.lorbetra.welvolor.legacyworkouts

import com.lorbetra.welvolor.core.net.Result

interface LegacyWorkoutRepository {
   suspend fun loadLegacyWorkouts(): Result<List<LegacyWorkout>>
}
