/*
 * Loads one workout's details by id through the repository's GraphQL path, runs the call on the
 * Default dispatcher and returns its Result unchanged.
 */
package com.lorbetra.welvolor.workoutdetail

import com.lorbetra.welvolor.core.net.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class LoadWorkoutDetailsUseCase @Inject constructor(
    private val repository: WorkoutDetailRepository
) {
    suspend fun loadDetailForId(id: Long): Result<WorkoutDetailApiResponse> = withContext(
        Dispatchers.Default) { repository.loadWorkoutDetailGraphQL(id)
    }
}
