/*
 * Removes a water volume through the repository on the IO dispatcher and wraps any thrown
 * exception in a failed Result; unlike adding, the volume here is a Float.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.domain

import com.lorbetra.welvolor.ui.dailytracking.DailyRoutineRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class RemoveWaterVolumeUseCase @Inject constructor(
    private val dailyRoutineRepository: DailyRoutineRepository
) {
    suspend operator fun invoke(volume: Float): Result<Unit> = runCatching {
        withContext(Dispatchers.IO) {
            dailyRoutineRepository.removeWaterValue(volume)
        }
    }
}
