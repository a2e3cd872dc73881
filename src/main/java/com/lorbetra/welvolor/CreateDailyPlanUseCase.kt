/*
 * Returns the repository's result of creating the default daily plan, as a Result carrying a
 * String.
 */
package com.lorbetra.welvolor

import com.lorbetra.welvolor.core.net.Result

import javax.inject.Inject

class CreateDailyPlanUseCase @Inject constructor(
    private val daypartRepository: DaypartRepository
) {
    suspend fun createDailyPlan(): Result<String> {
        return daypartRepository.createDefaultDailyPlan()
    }
}
