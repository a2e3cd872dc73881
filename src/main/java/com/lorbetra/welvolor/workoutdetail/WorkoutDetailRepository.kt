/*
 * Declares how workout details and binges are loaded, either as suspending calls wrapped in Result
 * or as an RxJava Single.
 */
package com.lorbetra.welvolor.workoutdetail

import com.lorbetra.welvolor.core.net.Result
import io.reactivex.Single

interface WorkoutDetailRepository {
    /**
     * Returns several detail responses for a single workout ID.
     */
    suspend fun loadBingesFor(workoutID: Long): Result<Array<WorkoutDetailApiResponse>>
    suspend fun loadWorkoutDetail(workoutId: Long): Result<WorkoutDetailApiResponse>
    suspend fun loadWorkoutDetailGraphQL(workoutId: Long): Result<WorkoutDetailApiResponse>

    fun loadWorkoutDetailRx(workoutId: Long): Single<WorkoutDetailApiResponse>
}
