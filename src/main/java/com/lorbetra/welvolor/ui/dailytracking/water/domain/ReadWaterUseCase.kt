/*
 * Builds the water data on the IO dispatcher: it chooses a goal, saved or recommended, reads the
 * weekly water records from the repository, and packs both into a WaterEntity wrapped in a Result.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.WaterEntity
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.roundMillisToFifty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ReadWaterUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {
    suspend operator fun invoke(): Result<WaterEntity> = runCatching {
        withContext(Dispatchers.IO) {
            // Starts from LiquidValue.default() with only goalValueInMillis replaced by the
            // recommended figure, so the other fields keep their default values.
            var waterGoal = LiquidValue.default().copy(
                goalValueInMillis = dailyRoutineRepository.getRecommendedWaterGoalInMillis()
            )
            // A goal saved by the user overrides the recommended one
            val savedWaterGoalValue = dailyRoutineRepository.getSavedWaterGoalValue()
            if (savedWaterGoalValue != null)
                waterGoal = savedWaterGoalValue
            val weeklyWaterData = dailyRoutineRepository.readWeeklyWaterData()
            // Rounding is applied to whichever goal was chosen, so a saved goal is rounded as
            // well.
            val roundMillisToFifty = waterGoal.roundMillisToFifty()
            WaterEntity(weeklyWaterData, roundMillisToFifty)
        }
    }
}
