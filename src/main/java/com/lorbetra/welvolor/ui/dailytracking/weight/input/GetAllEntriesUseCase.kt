/*
 * Fetches every stored weight entry from the daily-routine repository and wraps the list, or any
 * thrown error, in a Result.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.weight.entity.EntryDomainEntity
import javax.inject.Inject

class GetAllEntriesUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {
    /**
     * As an operator, it runs as useCase() from a coroutine.
     */
    suspend operator fun invoke(): Result<List<EntryDomainEntity>> {
        return try {
            val result = dailyRoutineRepository.readAllWeightEntities()
            Result.success(result)
        } catch (ex: Throwable) {
            Result.failure<List<EntryDomainEntity>>(ex)
        }
    }
}
