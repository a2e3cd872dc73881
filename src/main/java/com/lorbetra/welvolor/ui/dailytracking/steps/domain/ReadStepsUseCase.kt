/*
 * Builds a StepsUiEntity from the repository's stored goal and week of records, off the main
 * thread. Any exception from either read comes back as a failed Result instead of being thrown.
 */
package com.lorbetra.welvolor.ui.dailytracking.steps.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadStepsUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {
    suspend operator fun invoke(): Result<StepsUiEntity> {
        return kotlin.runCatching {
            // The goal is read first, then the records, one after the other.
            withContext(Dispatchers.IO) {
                val stepsGoal = dailyRoutineRepository.getStepsGoal()
                val weeksRecords = dailyRoutineRepository.readWeekStepsData()

                StepsUiEntity(
                    weeklyRecords = weeksRecords,
                    weeklyGoalValue = stepsGoal
                )
            }
        }
    }
}
