/*
 * Suspending source of the workout history list, wrapped in a Result.
 */
package com.lorbetra.welvolor.workoutshistory

import com.lorbetra.welvolor.core.net.Result

interface WorkoutsHistoryRepository {
    suspend fun load(): Result<List<WorkoutsHistoryDomainModel>>
}
