/*
 * Defines three suspend loads of the today-screen data, each returning a Result, plus clearCache.
 */
package com.lorbetra.welvolor.workoutlist

import com.lorbetra.welvolor.core.net.Result

interface WorkoutListRepository {
    suspend fun loadNewWorkoutList(): Result<NewTodayResponse>
    suspend fun loadNewWorkoutListQL(): Result<NewTodayResponse>
    suspend fun loadNewWorkoutListQLLight(): Result<NewTodayResponse>
    fun clearCache()
}
