/*
 * Builds today's tracking snapshot for the home screen from the routine repository, on the IO
 * dispatcher. The snapshot holds whether weight was recorded, the step count and goal, and the
 * water intake and goal. Step and water readings are only requested when the Google Fit connection
 * check is true; otherwise they fall back to zero. Any exception thrown along the way becomes a
 * failed Result through runCatching instead of propagating.
 */
package com.lorbetra.welvolor.ui.home.today.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.roundMillisToFifty
import com.lorbetra.welvolor.ui.home.today.entities.TrackDailyData
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackDailyDataUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {

    suspend operator fun invoke(): Result<TrackDailyData> = runCatching {

        withContext(Dispatchers.IO) {
            // Pairs the connection flag with the weight check. The weight lookup runs only when
            // connected, and the first value gates the reads below.
            val googleFitStatus =
                dailyRoutineRepository.isConnectedToGoogleFit()
                    .run { this to if (this) dailyRoutineRepository.hasWeightRecordsToday() else false }

            val stepsData =
                dailyRoutineRepository.takeIf { googleFitStatus.first }?.readTodayStepsData()?.value
                    ?: 0

            // The steps goal is read whether or not Fit is connected.
            val stepsGoal = dailyRoutineRepository.getStepsGoal()
            val waterData =
                dailyRoutineRepository.takeIf { googleFitStatus.first }?.readTodayWaterData()?.value
                    ?: 0f

            // With no saved goal, the default liquid value is used with its goal replaced by the
            // recommended millilitres, truncated to Int.
            val waterGoalData =
                dailyRoutineRepository.getSavedWaterGoalValue()
                    ?: LiquidValue.default()
                        .copy(
                            goalValueInMillis = dailyRoutineRepository.getRecommendedWaterGoalInMillis()
                                .toInt()
                        )
            // The water reading is scaled by 1000 and rounded, so 1.234f gives 1234. It takes the
            // goal's volume type, then is rounded by roundMillisToFifty like the goal.
            TrackDailyData(
                hasTodayWeightRecords = googleFitStatus.second,
                currentDayStepCount = stepsData.toInt(),
                goalStepCount = stepsGoal,
                currentWaterValue = LiquidValue(
                    waterGoalData.liquidVolumeType,
                    (waterData * 1000).roundToInt()
                )
                    .roundMillisToFifty(),
                goalWaterValue = waterGoalData.roundMillisToFifty()
            )
        }
    }

}
